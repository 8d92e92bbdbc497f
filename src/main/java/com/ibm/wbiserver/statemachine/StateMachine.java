package com.ibm.wbiserver.statemachine;

import java.util.List;

/**
 * Interface description for a state machine.
 */
public interface StateMachine
{

  /**
   * Set the state to be entered first when a state machine object becomes active.
   */
  public void setInitialState(State firstState);

  /**
   * Return the state to be entered first when a state machine object becomes active.
   */
  public State getInitialState();

  /**
   * Set a state to be used as a final state.
   */
  public void addFinalState(State finalState);

  /**
   * Return the final state with the given name.
   */
  public State getFinalState(String name);

  /**
   * Add a state to this state machine.
   */
  public void addState(State state);

  /**
   * Add a transition to this state machine.
   */
  public void addTransition(Transition t);

  /**
   * Returns true if the given state is an internal state of this state machine. The given state may not be this state
   * machine itself.
   */
  public boolean isChild(State state);

  /**
   * Returns the parent of this state machine.
   * @return parent state machine
   */
  public StateMachine getParent();

  /**
   * Return a <code>List</code> containing all parent of this state machine
   * @return <code>List</code>
   */
  public List getParents();

  /**
   * This method is called on the definition state machine when one instance of it is known.
   * @param instanceId business object id of current instance
   */
  public void allocated(String instanceId);

  /**
   * This method is called on the definition state machine when one instance of it has been deleted.
   * @param instanceId business object id of deleted instance
   */
  public void released(String instanceId);

  /**
   * @return the statemachine's name.
   */
  public String getName();

  /**
   * Add a composite state machine
   * @param csm the composite state machine to be added
   */
  public void addChildStateMachine(CompositeStateMachine csm);

  /**
   * @return the <code>List</code> of child state machines of this state machine
   */
  public List getChildStateMachines();

  /**
   * Returns the names of states nested at every level below this machine, not only its direct
   * states.
   */
  public List getAllNestedStateNames();

  /**
   * This constant is only text and has no effect on the contract.
   */
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2003, 2006.";
}
