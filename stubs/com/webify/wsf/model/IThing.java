// Stand-in for the governance repository's base type of every stored thing (the rule vocabulary's I* types extend it).
package com.webify.wsf.model;

public interface IThing {
}
