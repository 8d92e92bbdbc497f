package com.ibm.wbiserver.brules.mgmt;

import com.ibm.wbiserver.brules.mgmt.problem.Problem;

import java.util.List;

/**
 * Represents an object that can be validated.
 */
public interface BusinessRuleValidateable 
{
	  /**
	   * Validation returns problems as a list instead of throwing. ValidationException carries
	   * such a list when a change has to be rejected.
	   */
	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";
	
	  /**
	   * Checks if this object is valid according to runtime representation.  If
	   * the object is a composite then this validates all of the objects
	   * that the composite delegates to boiling the problems into one
	   * resulting problem list that is a binding result.
	   * 
	   * @return A list of problems associated with this object.  If there are
	   *         no problems the list will be empty.
	   */
	  public List<Problem> validate();
	  
}
