/*
 * Models one state machine: its states, final states, initial state, transitions and child
 * machines, plus the set of running instance IDs. The public constructor builds a main machine
 * whose event source fires STARTED and ENDED as instances are allocated and released. The
 * protected constructor builds a nested machine with a parent and no event source, so its fire
 * calls do nothing.
 */
package com.ibm.wbiserver.statemachine.impl;

import com.ibm.wbiserver.statemachine.CompositeStateMachine;
import com.ibm.wbiserver.statemachine.State;
import com.ibm.wbiserver.statemachine.StateMachine;
import com.ibm.wbiserver.statemachine.Transition;
import com.ibm.wsspi.monitoring.EventPoint;
import com.ibm.wsspi.monitoring.EventSourceContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A state machine: the main one of a definition, or (through CompositeStateMachineImpl) a composite
 * state nested in a parent machine.
 */
public class StateMachineImpl implements StateMachine {

  private final String name;

  private final StateMachine parent;

  private CachedEventSource es;

  private State initialState;

  /**
   * Final states keyed by name; each is also in states, since addFinalState calls addState.
   */
  private final Map finalStates = new HashMap();

  private final List states = new ArrayList();

  private final List transitions = new ArrayList();

  private final List children = new ArrayList();

  /**
   * IDs of instances allocated and not yet released; only the synchronized allocated and released
   * methods change the set.
   */
  private final Set instances = new HashSet();

  /** The main state machine of a definition; it fires the instance start and end events. */
  public StateMachineImpl(String name, EventSourceContext esc) {
    this.name = name;
    this.parent = null;
    es = new CachedEventSource(name, esc.getEventSource("StateMachine", "/" + name));
    es.getEventPoint("STARTED");
    es.getEventPoint("ENDED");
  }

  protected StateMachineImpl(String name, StateMachine parent) {
    this.name = name;
    this.parent = parent;
  }

  public String getName() {
    return name;
  }

  public StateMachine getParent() {
    return parent;
  }

  public String getParentName() {
    return parent == null ? null : parent.getName();
  }

  /** The enclosing state machines, outermost first. */
  public List getParents() {
    // A main machine has no parent and returns an empty list; a nested machine returns its
    // parent's chain followed by the parent, outermost first.
    List parents = parent == null ? new ArrayList() : new ArrayList(parent.getParents());
    if (parent != null) {
      parents.add(parent);
    }
    return parents;
  }

  public void setInitialState(State firstState) {
    initialState = firstState;
  }

  public State getInitialState() {
    return initialState;
  }

  public void addFinalState(State finalState) {
    finalStates.put(finalState.getName(), finalState);
    addState(finalState);
  }

  public State getFinalState(String stateName) {
    return (State) finalStates.get(stateName);
  }

  public void addState(State state) {
    // A state already present by equals is not added twice.
    if (!states.contains(state)) {
      states.add(state);
    }
  }

  public void addTransition(Transition t) {
    transitions.add(t);
  }

  public boolean isChild(State state) {
    // Counts both the states and the child machines.
    return states.contains(state) || children.contains(state);
  }

  public synchronized void allocated(String instanceId) {
    instances.add(instanceId);
    fire("STARTED", instanceId);
  }

  public synchronized void released(String instanceId) {
    instances.remove(instanceId);
    fire("ENDED", instanceId);
  }

  private void fire(String point, String instanceId) {
    // Machines built with the protected constructor have no event source, so they fire nothing.
    if (es != null) {
      EventPoint ep = es.getEventPoint(point);
      if (ep.isEnabled()) {
        ep.fire(new String[] { "instanceID", "name" }, new Object[] { instanceId, name });
      }
    }
  }

  public void addChildStateMachine(CompositeStateMachine csm) {
    children.add(csm);
  }

  public List getChildStateMachines() {
    return children;
  }

  /** The names of the states of this machine and of all machines nested in it. */
  public List getAllNestedStateNames() {
    List names = new ArrayList();
    for (int i = 0; i < states.size(); i++) {
      names.add(((State) states.get(i)).getName());
    }
    for (int i = 0; i < children.size(); i++) {
      StateMachine child = (StateMachine) children.get(i);
      // A child's name is added only if it is not already listed, since the child may also be a
      // state of this machine: states A and C plus child C holding X give [A, C, X]. Names from
      // deeper levels are appended without this check.
      if (!names.contains(child.getName())) {
        names.add(child.getName());
      }
      names.addAll(child.getAllNestedStateNames());
    }
    return names;
  }

  public String toString() {
    return "StateMachine[" + name + "]";
  }
}
