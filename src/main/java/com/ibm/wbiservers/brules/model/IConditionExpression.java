/*
 * Marker type with no members; boolean and logical condition expressions extend it.
 */
package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

public interface IConditionExpression extends IThing {
}
