/*
 * Holds the result of one SACL parse: the main machine plus name-keyed tables of composite
 * machines, states, transitions, actions and guards. SaclParser fills the tables and later lookups
 * read them. The target namespace, name and valid-from value identify the definition.
 */
package com.ibm.wbiserver.statemachine.impl;

import com.ibm.wbiserver.statemachine.Action;
import com.ibm.wbiserver.statemachine.CompositeStateMachine;
import com.ibm.wbiserver.statemachine.Guard;
import com.ibm.wbiserver.statemachine.State;
import com.ibm.wbiserver.statemachine.StateMachine;
import com.ibm.wbiserver.statemachine.StateMachineDefinition;
import com.ibm.wbiserver.statemachine.Transition;

import java.util.Hashtable;

/**
 * The runtime definition of a state machine as read from its SACL file: the main state machine and
 * its states, transitions, actions and guards by name.
 */
public class StateMachineDefinitionImpl implements StateMachineDefinition {

  private final String tns;

  private final String name;

  private final String validFrom;

  private StateMachine mainStateMachine;

  /**
   * Every table is a Hashtable keyed by the element's name. A second element with the same name
   * replaces the first, and a null name or element makes put throw NullPointerException.
   */
  private final Hashtable compositeStateMachines = new Hashtable();

  private final Hashtable guards = new Hashtable();

  private final Hashtable actions = new Hashtable();

  private final Hashtable states = new Hashtable();

  private final Hashtable transitions = new Hashtable();

  public StateMachineDefinitionImpl(String tns, String name, String validFrom) {
    this.tns = tns;
    this.name = name;
    this.validFrom = validFrom;
  }

  public String getTns() {
    return tns;
  }

  public String getName() {
    return name;
  }

  public String getValidFrom() {
    return validFrom;
  }

  public StateMachine getMainStateMachine() {
    return mainStateMachine;
  }

  public void setMainStateMachine(StateMachineImpl withParent) {
    mainStateMachine = withParent;
  }

  public void addCompositeStateMachine(CompositeStateMachine csmi) {
    compositeStateMachines.put(csmi.getName(), csmi);
  }

  public CompositeStateMachine getCompositeStateMachineByName(String key) {
    return (CompositeStateMachine) compositeStateMachines.get(key);
  }

  /**
   * Namespace and name must be equal. validFrom matches when both values are null or both are
   * equal, so a definition without validFrom matches only a null argument.
   */
  public boolean isDefinition(String targetNameSpace, String smName, String smValidFrom) {
    return tns.equals(targetNameSpace) && name.equals(smName)
        && (validFrom == null ? smValidFrom == null : validFrom.equals(smValidFrom));
  }

  public Guard getGuardByName(String key) {
    return (Guard) guards.get(key);
  }

  public void putGuard(Guard g) {
    guards.put(g.getName(), g);
  }

  public Action getActionByName(String key) {
    return (Action) actions.get(key);
  }

  public void putAction(Action a) {
    actions.put(a.getName(), a);
  }

  public State getStateByName(String key) {
    return (State) states.get(key);
  }

  public void putState(State s) {
    states.put(s.getName(), s);
  }

  public Transition getTransitionByName(String key) {
    return (Transition) transitions.get(key);
  }

  public void putTransition(Transition t) {
    transitions.put(t.getName(), t);
  }

  /**
   * Prints the namespace in braces before the name, so tns "ns" and name "Order" give "{ns}Order";
   * TransitionActionImpl puts this text into its failure messages.
   */
  public String toString() {
    return "{" + tns + "}" + name;
  }
}
