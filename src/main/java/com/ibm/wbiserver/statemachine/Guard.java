/*
 * An Action bound to one transition, which getTransition returns.
 */
package com.ibm.wbiserver.statemachine;

public interface Guard extends Action
{
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2003, 2006.";

  public Transition getTransition();
}
