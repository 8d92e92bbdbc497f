/*
 * Represents the action run on a transition. It builds an event source with ENTRY, EXIT and
 * FAILURE points and chooses between the abort and the continue failure message.
 */
package com.ibm.wbiserver.statemachine.impl;

import com.ibm.wbiserver.statemachine.StateMachineDefinition;
import com.ibm.wbiserver.statemachine.Transition;
import com.ibm.wbiserver.statemachine.TransitionAction;
import com.ibm.wsspi.monitoring.EventSourceContext;

/**
 * The implementation class for the action of a transition.
 */
public class TransitionActionImpl extends ActionImpl implements TransitionAction {

  private CachedEventSource es;

  private Transition transition;

  private static String className = TransitionActionImpl.class.getName();

  public TransitionActionImpl(EventSourceContext esc, Transition parent, String name) {
    super(name);
    // The transition must be set before the event source is built, because getParentName reads the
    // transition's name for the path "/" plus that name.
    transition = parent;
    es = new CachedEventSource(this.getName(), esc.getEventSource("TransitionAction", "/" + getParentName()));
    es.getEventPoint("ENTRY");
    es.getEventPoint("EXIT");
    es.getEventPoint("FAILURE");
  }

  public Transition getTransition() {
    return transition;
  }

  public String getParentName() {
    return getTransition().getName();
  }

  public String getClassName() {
    return className;
  }

  public CachedEventSource getEventSource() {
    return es;
  }

  /**
   * A non-null first argument means the transition is aborted (event-driven action), null means
   * it continues.
   */
  public String getFailureMessage(String executionHistory, StateMachineDefinition template, Object data) {
    // The template is rendered with toString, which for StateMachineDefinitionImpl gives
    // "{tns}name".
    if (executionHistory != null) {
      return StateMachineMessages.getEventDrivenActionFailed(getParentName(), template.toString(), data);
    }
    return StateMachineMessages.getOtherTransitionActionFailed(getParentName(), template.toString(), data);
  }
}
