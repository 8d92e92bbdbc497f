package com.ibm.wbiserver.brules.mgmt;

/**
 * Thrown to indicate that changes cannot be made to the display name of an object.
 */
public class DisplayNameNotChangeableException extends RuntimeException
{

	  /**
	   * Unchecked. The default message covers the case of a display name that is synchronized to
	   * the name.
	   */
	  public static final String COPYRIGHT = 
		   "Copyright IBM Corporation 2007.";
	
	  private static final long serialVersionUID = 6991936933847262071L;

	  /**
	   * Constructor.
	   */
	  public DisplayNameNotChangeableException()
	  {
		  // The cause-only constructor repeats this text. Keep the two copies identical.
		  super("An attempt was made to change the display name of an object but " +
		  		"the display name is synchronized to the name.");
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param message The message for this exception.
	   */
	  public DisplayNameNotChangeableException(final String message)
	  {
	    super(message);
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param message The message for this exception.
	   * @param cause The cause for this exception.
	   */
	  public DisplayNameNotChangeableException(final String message, final Throwable cause)
	  {
	    super(message, cause);
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param cause The cause for this exception.
	   */
	  public DisplayNameNotChangeableException(final Throwable cause)
	  {
	    super("An attempt was made to change the display name of an object but " +
		  		"the display name is synchronized to the name.", cause);
	  }
	
	
}
