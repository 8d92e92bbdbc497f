/*
 * Holds one simple state: its name, display name, parent machine, final and terminate flags, entry
 * and exit actions and outbound transitions. It also fires monitoring events when an instance
 * enters or leaves the state. SaclParser sets the flags and actions after construction.
 */
package com.ibm.wbiserver.statemachine.impl;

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
 * A simple (not composite) state of a state machine.
 */
public class StateImpl implements State {

  private final String name;

  private final String displayName;

  private final StateMachine parent;

  /**
   * Event source under the path "/" plus the state name, for example "/Open"; both event points
   * are requested once at construction and again, by the same names, in stateEntry and stateExit.
   */
  private final CachedEventSource es;

  private boolean finalState;

  private boolean terminateState;

  private EntryAction entryAction;

  private ExitAction exitAction;

  private final List outboundTransitions = new ArrayList();

  public StateImpl(String name, String displayName, StateMachine parent, EventSourceContext esc) {
    this.name = name;
    this.displayName = displayName;
    this.parent = parent;
    es = new CachedEventSource(name, esc.getEventSource("State", "/" + name));
    es.getEventPoint("StateEntry");
    es.getEventPoint("StateExit");
  }

  public String getName() {
    return name;
  }

  public String getDisplayName() {
    return displayName;
  }

  public StateMachine getParent() {
    return parent;
  }

  public String getParentName() {
    return parent.getName();
  }

  /** The enclosing state machines, outermost first. */
  public List getParents() {
    // Copies the parent's own chain and appends the parent. With main machine M holding composite
    // C holding this state, C reports [M] and this method returns [M, C]. The parent must be
    // non-null.
    List parents = new ArrayList(parent.getParents());
    parents.add(parent);
    return parents;
  }

  public boolean isMemberOfState(State state) {
    // True for the state itself or for any machine enclosing it, which counts because composite
    // machines are used as states.
    return state.equals(this) || getParents().contains(state);
  }

  public void stateEntry(String instanceId) {
    EventPoint ep = es.getEventPoint("StateEntry");
    // The event fires only when the point is enabled, carrying the instance ID and the state name.
    if (ep.isEnabled()) {
      ep.fire(new String[] { "instanceID", "name" }, new Object[] { instanceId, name });
    }
  }

  public void stateExit(String instanceId) {
    EventPoint ep = es.getEventPoint("StateExit");
    if (ep.isEnabled()) {
      ep.fire(new String[] { "instanceID", "name" }, new Object[] { instanceId, name });
    }
  }

  public boolean isFinalState() {
    return finalState;
  }

  public boolean isTerminateState() {
    return terminateState;
  }

  public void setFinalState(boolean isFinal) {
    finalState = isFinal;
  }

  public void setTerminateState(boolean isTerminate) {
    terminateState = isTerminate;
  }

  public void addOutboundTransition(Transition t) {
    outboundTransitions.add(t);
  }

  public List getOutboundTransitions() {
    // Returns the list itself, so changes a caller makes show up here.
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

  public String toString() {
    return "State[" + name + "]";
  }
}
