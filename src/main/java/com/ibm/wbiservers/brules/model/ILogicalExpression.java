/*
 * Marker type with no members grouping the And, Or and Not condition expressions.
 */
package com.ibm.wbiservers.brules.model;

public interface ILogicalExpression extends IConditionExpression {
}
