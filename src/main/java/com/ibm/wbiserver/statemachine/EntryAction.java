package com.ibm.wbiserver.statemachine;

/**
 * This action gets called on entry into a state.
 */
public interface EntryAction extends Action
{
  /**
   * @return the state this action has been assigned to
   */
  public State getState();
  
  /**
   * Constants declared in an interface are implicitly static and final and are inherited by every
   * implementing class.
   */
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2003, 2006.";
}
