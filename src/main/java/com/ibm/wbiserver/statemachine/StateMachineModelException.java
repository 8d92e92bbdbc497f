/*
 * Unchecked exception for errors in the state machine model, so it needs no throws clause. Each of
 * its four constructors passes its message, its cause or both straight to
 * BusinessStateMachinesRuntimeException.
 */
package com.ibm.wbiserver.statemachine;

public class StateMachineModelException extends BusinessStateMachinesRuntimeException
{

  /**
   * Constructor
   */
  public StateMachineModelException()
  {
    super();
  }

  /**
   * Constructor
   * @param msg
   */
  public StateMachineModelException(String msg)
  {
    super(msg);
  }

  /**
   * Constructor
   * @param oCause
   */
  public StateMachineModelException(Throwable oCause)
  {
    super(oCause);
  }

  /**
   * Constructor
   * @param msg
   * @param oCause
   */
  public StateMachineModelException(String msg, Throwable oCause)
  {
    super(msg, oCause);
  }

  public static final String COPYRIGHT =
    "(C) Copyright Example Vendor 2003, 2006.";

}
