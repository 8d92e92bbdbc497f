package com.ibm.wbiserver.statemachine;

/**
 * State machine elements are parts which belong to a state machine, i.e. states, transitions, actions ...
 */
public interface StateMachineElement
{
  /**
   * @return the name of this element.
   */
  public String getName();
  
  /**
   * Each element is found by this name, so names have to be unique within one definition's lookup
   * tables.
   */
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2003, 2006.";
}
