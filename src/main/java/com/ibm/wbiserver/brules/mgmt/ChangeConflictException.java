package com.ibm.wbiserver.brules.mgmt;

/**
 * Thrown to indicate that an attempt to save a change that was based on an earlier version
 * of a business rule group.  
 */
public class ChangeConflictException extends BusinessRuleManagementException 
{
	  /**
	   * A BusinessRuleManagementException, so existing catches of that type also receive
	   * conflicts. Catch this one first to handle a save based on a stale version.
	   */
	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";
	  
	  /**
	   * Fixed so serialized instances stay compatible across builds.
	   */
	  private static final long serialVersionUID = -1231843815334993360L;

	  /**
	   * Constructor.
	   */
	  public ChangeConflictException()
	  {
	    super();
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param message The message for this exception.
	   */
	  public ChangeConflictException(final String message)
	  {
	    super(message);
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param message The message for this exception.
	   * @param cause The cause for this exception.
	   */
	  public ChangeConflictException(final String message, final Throwable cause)
	  {
	    super(message, cause);
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param cause The cause for this exception.
	   */
	  public ChangeConflictException(final Throwable cause)
	  {
	    super(cause);
	  }
	
	
}
