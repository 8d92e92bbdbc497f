/*
 * Marker type with no members; enumeration and expression constraints extend it.
 */
package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

public interface IConstraint extends IThing {
}
