package com.ibm.wbiserver.statemachine;

/**
 *  BSM Runtime Exception
 */
public class BusinessStateMachinesRuntimeException extends RuntimeException
{

  /**
   * Constructor
   */
  public BusinessStateMachinesRuntimeException()
  {
    // Creates an exception with neither a message nor a cause.
    super();
  }

  /**
   *  Constructor
   * 
   * @param msg
   */
  public BusinessStateMachinesRuntimeException(String msg)
  {
    super(msg);
  }

  /**
   * Constructor
   * 
   * @param oCause
   */
  public BusinessStateMachinesRuntimeException(Throwable oCause)
  {
    // With only a cause, the message is taken from the cause's toString, or is null when the cause
    // is null.
    super(oCause);
  }

  /**
   * Constructor
   * 
   * @param msg
   * @param oCause
   */
  public BusinessStateMachinesRuntimeException(String msg, Throwable oCause)
  {
    super(msg, oCause);
  }
  
  /**
   * This constant is only text and is not read by the exception logic.
   */
  public static final String COPYRIGHT =
    "(C) Copyright Example Vendor 2003, 2006.";
}
