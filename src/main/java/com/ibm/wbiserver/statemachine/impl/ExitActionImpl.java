package com.ibm.wbiserver.statemachine.impl;

import com.ibm.wbiserver.statemachine.ExitAction;
import com.ibm.wbiserver.statemachine.State;
import com.ibm.wbiserver.statemachine.StateMachineDefinition;
import com.ibm.wsspi.monitoring.EventSourceContext;

/**
 * The implementation class for a State Machine State Exit action.
 * 
 */
public class ExitActionImpl extends ActionImpl implements ExitAction {

  /** Copyright statement. */
  public static final String COPYRIGHT = "(C) Copyright Sample Works 2003, 2006.";

  private CachedEventSource es;

  private State state;

  private static String className = ExitActionImpl.class.getName();

  /**
   * parent must be set before the event source is built, since the path comes from the parent
   * state's name.
   */
  public ExitActionImpl(EventSourceContext esc, State parent, String name) {
    super(name);
    state = parent;
    es = new CachedEventSource(this.getName(), esc.getEventSource("ExitAction", "/"
        + this.getParentName()));
    // Looks up the three points used by ActionImpl now so later firings hit the cache.
    es.getEventPoint("ENTRY");
    es.getEventPoint("EXIT");
    es.getEventPoint("FAILURE");
  }

  public State getState() {
    return state;
  }

  /**
   * The monitoring "name" field is the owning state's name, not this action's name.
   */
  public String getParentName() {
    return getState().getName();
  }

  public String getClassName() {
    return className;
  }

  public CachedEventSource getEventSource() {
    return es;
  }


  /**
   * Determine the error string to log when an exception is thrown by an exit action.
   * 
   * @return 	a string describing the error
   */	 
   public String getFailureMessage(String currentState, StateMachineDefinition template, Object data)
   {
      // Takes the state name and template as the two placeholders of the exit action failure
      // message.
      return StateMachineMessages.getExitActionFailed(
          		currentState, template.toString(), data);		
   }
}
