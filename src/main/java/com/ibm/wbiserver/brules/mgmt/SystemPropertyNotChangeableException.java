package com.ibm.wbiserver.brules.mgmt;

/**
 * Thrown to indicate an attempt was made to change a system property which is an operation that is not allowed.
 */
public class SystemPropertyNotChangeableException extends RuntimeException
{

	  public static final String COPYRIGHT = 
		  "(C) Copyright IBM Corporation 2007.";
	
	  /**
	   * Same value as in ChangesNotAllowedException. Serialization identifies each class by name
	   * as well, so the shared number causes no clash.
	   */
	  private static final long serialVersionUID = 8971055582196443259L;

	  /**
	   * Constructor.
	   */
	  public SystemPropertyNotChangeableException()
	  {
		  // The cause-only constructor repeats this text. Keep the two copies identical.
		  super("An attempt was made to change a system property.  System properties cannot be changed.");
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param message The message for this exception.
	   */
	  public SystemPropertyNotChangeableException(final String message)
	  {
	    super(message);
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param message The message for this exception.
	   * @param cause The cause for this exception.
	   */
	  public SystemPropertyNotChangeableException(final String message, final Throwable cause)
	  {
	    super(message, cause);
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param cause The cause for this exception.
	   */
	  public SystemPropertyNotChangeableException(final Throwable cause)
	  {
	    super("An attempt was made to change a system property.  System properties cannot be changed.", cause);
	  }
	
	
}
