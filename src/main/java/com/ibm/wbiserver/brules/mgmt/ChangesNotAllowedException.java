package com.ibm.wbiserver.brules.mgmt;

/**
 * Thrown when an attempt to modify a locked object is made.
 */
public class ChangesNotAllowedException extends RuntimeException 
{
	  /**
	   * Unchecked, so setters can throw it without declaring it. Callers only meet it at run time.
	   */
	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";
	
	  private static final long serialVersionUID = 8971055582196443259L;

	  /**
	   * Constructor.
	   */
	  public ChangesNotAllowedException()
	  {
		  // The no-argument and cause-only constructors each repeat this locked-while-publishing
		  // text. Keep the two copies identical.
		  super("This object is locked while changes are being published.  "  +
				  "Further changes cannot be made until the publish completes.");
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param message The message for this exception.
	   */
	  public ChangesNotAllowedException(final String message)
	  {
	    super(message);
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param message The message for this exception.
	   * @param cause The cause for this exception.
	   */
	  public ChangesNotAllowedException(final String message, final Throwable cause)
	  {
	    super(message, cause);
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param cause The cause for this exception.
	   */
	  public ChangesNotAllowedException(final Throwable cause)
	  {
	    super("This object is locked while changes are being published.  "  +
	    		"Further changes cannot be made until the publish completes.", cause);
	  }
	
	
}
