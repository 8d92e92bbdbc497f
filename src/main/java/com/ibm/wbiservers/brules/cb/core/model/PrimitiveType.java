/*
 * Marks a Type as a primitive type without adding any members.
 */
package com.ibm.wbiservers.brules.cb.core.model;

public interface PrimitiveType extends Type {
}
