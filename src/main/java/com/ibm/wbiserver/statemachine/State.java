package com.ibm.wbiserver.statemachine;

import java.util.List;

/**
 * A state represents a period of time during the lifetime of a state machine. While it is active events cause the state
 * machine to undertake specific actions only within this state, and to select an outgoing transition which then takes
 * the state machine to another state. While the state machine is inactive, the object processed by it is waiting for
 * exactly one event to occur.
 */
public interface State extends StateMachineElement
{

  /**
   * Returns the parent state machine.
   */
  public StateMachine getParent();

  /**
   * Returns the name of the parent state machine
   */
  public String getParentName();

  /**
   * Returns a <code>List</code> of state machines this state is defined in.
   * @return a <code>List</code> of state machines this state is defined in
   */
  public List getParents();

  /**
   * Searchs up the state mahcine hierarchy for the state given in the param
   * @param parent the state in question
   * @return <code>true</code> if parent is a direct or indirect parent, <code>false</code> otherwise
   */
  public boolean isMemberOfState(State parent);

  /**
   * Returns this state's name.
   */
  public String getDisplayName();

  /**
   * Performs all necessary actions that occur upon entry into this state.
   */
  public void stateEntry(String processBaseClass);

  /**
   * Performs all necessary actions that occur upon exit from this state.
   */
  public void stateExit(String processBaseClass);

  /**
   * Returns <code>true</code> if this state is marked as being a final state, i.e. when the state machine's
   * <code>getCurrentState()</code> method returns this state, it signals that the business object that owns this state
   * machine will probably be deleted.
   */
  public boolean isFinalState();

  /**
   * Returns <code>true</code> if this state is marked as being a terminate state, i.e. when the state machine's
   * <code>getCurrentState()</code> method returns this state, it signals that the business object that owns this state
   * machine will be deleted immediately.
   */
  public boolean isTerminateState();

  /**
   * Mark this state as being a final state, i.e. when the state machine's <code>getCurrentState()</code> method returns
   * this state, it signals that the business object that owns this state machine will probably be deleted. It will just
   * be set to inactive.
   */
  public void setFinalState(boolean is_final);

  /**
   * Mark this state as being a terminate state. This means that when the state machine's <code>getCurrentState()</code>
   * method returns this state, it signals that the business object that owns this state machine will be deleted
   * immediately together with all its associated child objects.
   */
  public void setTerminateState(boolean is_terminate);

  /**
   * Add an outbound transition, i.e. a transition that has this state as source state.
   * @param t
   */
  public void addOutboundTransition(Transition t);

  /**
   * Get the outbound transitions
   * @return a <code>List</code> of transitions that have this state as source state
   */
  public List getOutboundTransitions();

  /**
   * @return the assigned entry action
   */
  public EntryAction getEntryAction();

  /**
   * @param action set the entry action
   */
  public void setEntryAction(EntryAction action);

  /**
   * @return the assigned exit action
   */
  public ExitAction getExitAction();

  /**
   * @param action set the exit action
   */
  public void setExitAction(ExitAction action);

  /**
   * The state behavior is declared above; this constant only carries notice text.
   */
  public static final String COPYRIGHT =
    "(C) Copyright Example Vendor 2003, 2007.";
}
