package com.ibm.wbiserver.statemachine;

/**
 * This action gets called on exit from a state.
 */
public interface ExitAction extends Action
{
  /**
   * @return the state this action has been assigned to
   */
  public State getState();
  
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2003, 2006.";
}
