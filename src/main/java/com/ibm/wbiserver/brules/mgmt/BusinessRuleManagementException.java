package com.ibm.wbiserver.brules.mgmt;

/**
 * This exception is thrown in the event that a business rule management task cannot be successfully 
 * run.
 */
public class BusinessRuleManagementException extends Exception 
{
	  /**
	   * Checked base for management failures. ValidationException and ChangeConflictException
	   * extend it, so a catch of this type also receives them unless they are caught first.
	   */
	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";
	
	  /**
	   * Kept fixed so serialized instances stay readable across builds. Change it only when the
	   * serialized form changes incompatibly.
	   */
	  static final long serialVersionUID = 7301152212778747097L;

	  /**
	   * Constructor.
	   */
	  public BusinessRuleManagementException()
	  {
	    super();
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param message The message for this exception.
	   */
	  public BusinessRuleManagementException(final String message)
	  {
	    super(message);
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param message The message for this exception.
	   * @param cause The cause for this exception.
	   */
	  public BusinessRuleManagementException(final String message, final Throwable cause)
	  {
	    super(message, cause);
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param cause The cause for this exception.
	   */
	  public BusinessRuleManagementException(final Throwable cause)
	  {
	    super(cause);
	  }
}
