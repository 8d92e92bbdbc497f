package com.ibm.wbiserver.statemachine;

/**
 * Describe a Transition of one of the StateMachines.
 *      
 */
public interface Transition extends StateMachineElement
{

  /**
   * @return {@code true} if this is a self transition.
   */
  public boolean isSelfTransition();
  
  /**
   * The action run between the source state's exit action and the target state's entry action.
   */
  public TransitionAction getAction();
  public void setAction(TransitionAction taction);

  // A guard is an expression which is associated with a transition.
  // It is evaluated dynamically, and only if it is found to be true can the
  // transition can be used to initiate a state change.
  public void setGuard(Guard guardExpr);
  /**
   * Null means the transition has no guard.
   */
  public Guard getGuard();

  // *** support for expiration handling

  /**
   * Sets the expiration of this transition.
   */
  public void setExpiration(String expiration);

  // Administrative Properties

  // Sets the duration of this transition.
  public void setDuration(String duration);

  /**
   * @return the source state
   */
  public State getSourceState();
  /**
   * Sets the state this transition leaves.
   */
  public void setSourceState(State sourceState);
  
  /**
   * @return the target state
   */
  public State getTargetState();

  /**
   * @param targetState the target state
   */
  public void setTargetState(State targetState);

  /**
   * Notifies this transition that its timer has been started.
   * @param scheduleId id of the scheduled timer
   * @param timeExpr time when the alarm should be started
   */
  public void timerStarted(String scheduleId, String timeExpr);
  
  /**
   * Notifies this transition that its timer has been stopped.
   * @param scheduleId id of the scheduled timer
   * @param timeExpr time when the alarm was expected
   */
  public void timerStopped(String scheduleId, String timeExpr);

  /**
   * Called as the transition starts; name and context come from the caller.
   */
  public void transitionEntry(String name, Object context);
  /**
   * Called once the transition has finished.
   */
  public void transitionExit(String name, Object context);
  /**
   * The business action this transition stands for failed at runtime.
   */
  public void transitionFailure(String name, Object context);
  
  /** Marks this transition as automatic or not. */
  public void setAutomatic(final boolean b);
  
  /**
   * @return {@code true} if this is an automatic transition
   */
  public boolean isAutomatic();

  /** return <code>true</code> if this transition is set to internal. */
  public boolean isInternal();

  /**
   * Return the operatin name of this transition
   * @return String
   */
  public String getOperationName();

  /**
   * Set the operation name for this transition
   * @param operationName String
   */
  public void setOperationName(String operationName);

  /**
   * Tells whether this transition fires on a timer instead of an event; the timer value is read
   * and set below.
   */
  public boolean isTimedTransition();
  public String getTimerValue();
  /**
   * The timer value is a string and is not checked here.
   */
  public void setTimerValue(String value);
  
  /**
   * This constant is only text and has no effect on the contract.
   */
  public static final String COPYRIGHT =
    "(C) Copyright Example Vendor 2003, 2007.";
}
