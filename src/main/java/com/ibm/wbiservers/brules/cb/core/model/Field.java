/*
 * Adds settable, initial-value and direct-access properties to a named, typed element.
 */
package com.ibm.wbiservers.brules.cb.core.model;

public interface Field extends TypedElement
{
  boolean isSettable();

  void setSettable(boolean value);

  String getInitialValue();

  boolean isDirectAccess();

  void setDirectAccess(boolean value);

  void setInitialValue(String value);
}
