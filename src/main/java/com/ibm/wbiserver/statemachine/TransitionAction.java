package com.ibm.wbiserver.statemachine;

/**
 * The action to be executed during a transition. It is called between calling the exit action of the source state and
 * the entry action of the target state.
 */
public interface TransitionAction extends Action
{
  /**
   * This constant is only text and has no effect on the contract.
   */
  public static final String COPYRIGHT =
    "(C) Copyright Example Vendor 2003, 2006.";
  
  /**
   * @return the transition of this action
   */
  public Transition getTransition();
}
