package com.ibm.wbiserver.statemachine;

import com.ibm.wbiserver.statemachine.impl.StateMachineImpl;

/**
 * <br>
 * The state machines for one object definition, as described in a SACL document.
 * <br>
 */
public interface StateMachineDefinition
{
  /**
   * @return target namespace
   */
  public String getTns();
  
  /**
   * @return name 
   */
  public String getName();
  
  /**
   * Together with getTns and getName this forms the cache key in StateMachineTemplateFactory,
   * where anything from the first "." onward is removed first.
   */
  public String getValidFrom();

  /**
   * @return the main state machine for this object definition
   */
  public StateMachine getMainStateMachine();

  /**
   * @param withParent the main state machine for this object definition
   */
  public void setMainStateMachine(StateMachineImpl withParent);

  /**
   * Add a state machine treated as a composite state!
   * @param csmi the composite state
   */
  public void addCompositeStateMachine(CompositeStateMachine csmi);

  /**
   * @return the <code>CompositeStateMachine</code> by the given name
   * @param key the name of the requested composite state machine
   */
  public CompositeStateMachine getCompositeStateMachineByName(String key);
  
  /**
   * Returns true of this defnintion has the same properties 
   * targetNamespce, name and validFrom as supplied by the arguments
   */  
  public boolean isDefinition(String targetNameSpace, String name, String validFrom);
  
  /**
   * Returns the guard with the given name
   * @param name the guard's name
   */
  public Guard getGuardByName(String name);
  
  /**
   * Adds the guard to this family.
   * @param g the guard to be added
   */
  public void putGuard(Guard g);
  
  /**
   * Returns the action with the given name
   * @param name the action's name
   */
  public Action getActionByName(String name);
  
  /**
   * Adds the action to this family.
   * @param g the action to be added
   */
  public void putAction(Action g);
  
  /**
   * Returns the state with the given name
   * @param name the state's name
   */
  public State getStateByName(String name);
  
  /**
   * Adds the state to this family.
   * @param g the state to be added
   */
  public void putState(State g);
  
  /**
   * Returns the transition with the given name
   * @param name the transition's name
   */
  public Transition getTransitionByName(String name);
  
  /**
   * Adds the transition to this family.
   * @param g the transition to be added 
   */
  public void putTransition(Transition g);

  /**
   * This constant is only text and has no effect on the contract.
   */
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2003, 2006.";
}
