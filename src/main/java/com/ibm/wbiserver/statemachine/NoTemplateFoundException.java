package com.ibm.wbiserver.statemachine;

/**
 * The requested template has not been found in the current application
 */
public class NoTemplateFoundException extends RuntimeException
{

  /**
   * Default constructor
   */
  public NoTemplateFoundException()
  {
    // Unchecked, so a lookup failure can travel through callers that do not declare it.
    super();
  }

  /**
   * Constructor taking message
   * @param msg
   */
  public NoTemplateFoundException(String msg)
  {
    // The message is expected to name the namespace, name and validFrom that were asked for.
    super(msg);
  }
  
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2003, 2006.";
}
