/*
 * Checked exception for state machine failures. It is built from a message alone, or from a
 * message plus the underlying cause, which getCause then returns.
 */
package com.ibm.wbiserver.statemachine;

public class BusinessStateMachineException extends Exception
{

  /**
   * Constructor
   * @param errorMsg
   * @param originalCause
   */
  public BusinessStateMachineException(String errorMsg, Throwable originalCause)
  {
    super(errorMsg, originalCause);
  }

  public BusinessStateMachineException(String string)
  {
    super(string);
  }
  
  public static final String COPYRIGHT =
    "(C) Copyright Example Vendor 2003, 2006.";
}
