package com.ibm.wbiserver.statemachine.impl;

import com.ibm.wbiserver.statemachine.CompositeStateMachine;
import com.ibm.wbiserver.statemachine.EntryAction;
import com.ibm.wbiserver.statemachine.ExitAction;
import com.ibm.wbiserver.statemachine.State;
import com.ibm.wbiserver.statemachine.StateMachine;
import com.ibm.wbiserver.statemachine.Transition;
import com.ibm.wsspi.monitoring.EventPoint;
import com.ibm.wsspi.monitoring.EventSourceContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The implementation class for a composite state.
 * 
 */
public class CompositeStateMachineImpl extends StateMachineImpl implements CompositeStateMachine, State, StateMachine {

  /** Copyright statement. */
  public static final String COPYRIGHT = "(C) Copyright Sample Works 2003, 2007.";

  private CachedEventSource es;

  private String displayName;

  private EntryAction entryAction;

  private ExitAction exitAction;

  /**
   * A state machine has a list of the transitions which have this state as a source -- it doesn't
   * have a list of the states which are in its child machines.
   */
  private List outboundTransitions = new ArrayList();

  /**
   * Registers itself with the parent in the constructor, so parent must not be null and the parent
   * sees this object before its fields are set.
   */
  public CompositeStateMachineImpl(String name, String displayName, StateMachine parent,
      EventSourceContext esc) {
    super(name, parent);
    parent.addChildStateMachine(this);
    this.displayName = displayName;
    // The event source path is "/" plus the state name; for a state "Open" that is "/Open".
    es = new CachedEventSource(name, esc.getEventSource("State", "/" + name));
    // Looks up the entry and exit points now so later firings hit the cache.
    es.getEventPoint("StateEntry");
    es.getEventPoint("StateExit");
  }

  public String getDisplayName() {
    return displayName;
  }

  public String toString() {
    return "CompositeStateMachine[" + getName() + "]";
  }

  /**
   * Entry event point.
   */
  public void stateEntry(final String instanceId) {
    EventPoint ep = es.getEventPoint("StateEntry");
    if (ep.isEnabled()) {
      ep.fire(new String[] { "instanceID", "name" }, new Object[] { instanceId, getName() });
    }
  }

  /**
   * Exit event point.
   */
  public void stateExit(final String instanceId) {
    EventPoint ep = es.getEventPoint("StateExit");
    if (ep.isEnabled()) {
      ep.fire(new String[] { "instanceID", "name" }, new Object[] { instanceId, getName() });
    }
  }

  /**
   * Answers whether the state is this composite or this composite is one of its parent state
   * machines.
   */
  public boolean isMemberOfState(State state) {
    /**
     * If they're the same object, return true.
     */
    if (state.equals(this)) {
      return true;
    }

    /**
     * Is this a parent of the state.
     */
    List parents = state.getParents();
    for (int i = 0; i < parents.size(); i++) {
      StateMachine sm = (StateMachine) parents.get(i);
      if (sm.equals(this)) {
        return true;
      }
    }
    return false;
  }

  /**
   * isFinalState is not supported for a composite state.
   */
  public boolean isFinalState() {
    return false;
  }

  /**
   * isTerminateState is not supported for a composite state.
   */
  public boolean isTerminateState() {
    return false;
  }

  /**
   * setFinalState is not supported for a composite state.
   */
  public void setFinalState(boolean newState) {
  }

  /**
   * setTerminateState is not supported for a composite state.
   */
  public void setTerminateState(boolean newState) {
  }

  /**
   * add a new transition to the list of those transitions which leave this state or that of a child.
   */
  public void addOutboundTransition(Transition tran) {
    outboundTransitions.add(tran);
  }

  /**
   * get a list of the transitions whose source or source of parent is this state machine.
   */
  public List getOutboundTransitions() {
    return outboundTransitions;
  }

  public EntryAction getEntryAction() {
    return entryAction;
  }

  public void setEntryAction(EntryAction action) {
    entryAction = action;
  }

  public ExitAction getExitAction() {
    return exitAction;
  }

  public void setExitAction(ExitAction action) {
    exitAction = action;
  }
}
