package com.ibm.wbiserver.brules.mgmt;

import com.ibm.wbiserver.brules.mgmt.problem.Problem;

import java.util.List;

/**
 * This exception is thrown when an invalid object is constructed to indicate
 * that there are problems associated with the object that results in it
 * being invalid.
 */
public class ValidationException extends BusinessRuleManagementException 
{
	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";
	
	  private static final long serialVersionUID = 7879181086068391509L;
	  
	  /**
	   * Stored as passed, not copied, so getProblems returns the caller's own list.
	   */
	  private List<Problem> problems = null;

	  /**
	   * Constructor.
	   * 
	   * @param probs List of problems that render the object in question invalid.
	   */
	  public ValidationException(List<Problem> probs)
	  {
	    super();
	    this.problems = probs;
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param probs List of problems that render the object in question invalid.
	   * @param message The problem annotation.
	   */
	  public ValidationException(List<Problem> probs, final String message)
	  {
	    super(message);
	    this.problems = probs;
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param probs List of problems that render the object in question invalid.
	   * @param message The problem annotation.
	   * @param cause The issue that implies invalidity of an object.
	   */
	  public ValidationException(List<Problem> probs, final String message, final Throwable cause)
	  {
	    super(message, cause);
	    this.problems = probs;
	  }
	  
	  /**
	   * Constructor.
	   * 
	   * @param probs List of problems that render the object in question invalid.
	   * @param cause The issue that implies invalidity of an object.
	   */
	  public ValidationException(List<Problem> probs, final Throwable cause)
	  {
	    // Throwable(Throwable) sets the message to cause.toString() when cause is non-null.
	    // getMessage then returns that text instead of listing the problems.
	    super(cause);
	    this.problems = probs;
	  }
	  
	  /**
	   * Returns a list of the problems that render the object in question invalid.
	   * 
	   * @return List of problems that render the object in question invalid.
	   */
	  public List<Problem> getProblems()
	  {
	      return problems;
	  }
	  
	  /**
	   * Returns the message annotation.  If none was supplied a message of the form "Problems occurred"
	   * is used and the error message from each problem is concatenated and appended to it.
	   * 
	   * @return Message annotation.
	   */
	  @Override
	  public String getMessage()
	  {
		  String message = super.getMessage();
		  // The problem text is built only when no message was supplied. With two problems, the
		  // result is "Problems occurred: " followed by a line separator, then a tab, the first
		  // error message and a separator, then the same for the second.
		  if (message == null) {
			  // Uses the platform line separator, so the text differs between systems.
			  String newLine = System.getProperty("line.separator");
			  StringBuffer messageBuf = new StringBuffer("Problems occurred: " + newLine);
			  for (Problem problem : problems) {
			      messageBuf.append("\t" + problem.getErrorMessage() + newLine);
			  }
			  message = messageBuf.toString();
		  }
			  
		  return message; 
	  }
}
