package com.ibm.wbiserver.statemachine.impl;

import com.ibm.wbiserver.statemachine.Guard;
import com.ibm.wbiserver.statemachine.StateMachineDefinition;
import com.ibm.wbiserver.statemachine.Transition;
import com.ibm.wsspi.monitoring.EventSourceContext;

/**
 * The implementation class for a State Machine Transition Guard.
 * 
 */
public class GuardImpl extends ActionImpl implements Guard {

  /** Copyright statement. */
  public static final String COPYRIGHT = "(C) Copyright Sample Works 2003, 2006.";

  private CachedEventSource es;

  private Transition transition;

  private static String className = GuardImpl.class.getName();

  /**
   * parent must be set before the event source is built, since the path comes from the
   * transition's name.
   */
  public GuardImpl(EventSourceContext esc, Transition parent, String name) {
    super(name);
    transition = parent;
    es = new CachedEventSource(this.getName(), esc
        .getEventSource("Guard", "/" + this.getParentName()));
    // Looks up the three points used by ActionImpl now so later firings hit the cache.
    es.getEventPoint("ENTRY");
    es.getEventPoint("EXIT");
    es.getEventPoint("FAILURE");
  }

  public Transition getTransition() {
    return transition;
  }

  /**
   * The monitoring "name" field is the guarded transition's name, not this guard's name.
   */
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
   * Determine the error string to log when an exception is thrown by a guard.
   * 
   * @return 	a string describing the error
   */	 
   public String getFailureMessage(String currentState, StateMachineDefinition template, Object data)
   {
      // The transition name comes first and the current state last, matching the three
      // placeholders of the guard message.
      return StateMachineMessages.getGuardFailureMessage(this.getParentName(),
          		template.toString(), currentState, data);		
   }
}
