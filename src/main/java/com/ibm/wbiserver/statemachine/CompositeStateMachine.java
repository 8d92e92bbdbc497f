/*
 * Joins State and StateMachine, so one object serves as both.
 */
package com.ibm.wbiserver.statemachine;

public interface CompositeStateMachine extends State, StateMachine
{
  public static final String COPYRIGHT ="(C) Copyright Example Vendor 2003, 2006.";
}
