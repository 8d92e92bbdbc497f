package com.ibm.wbiserver.brules.mgmt;

/**
 * Represents a composite of objects that has the ability to check if any change has been made
 * to the object or it's constituent objects.  Composites delegate to their objects decendents
 * and the result is a bindiing results.
 */
public interface BusinessRuleChangeDetector 
{
	public static final String COPYRIGHT = 
        "(C) Copyright IBM Corporation 2007.";
	  
	/**
	 * Indicates if any change has been made to the object or any of it's objects in the case
	 * of an composite.
	 * 
	 * @return True if a change has been made.  False otherwise.
	 */
	public boolean hasChanges();
	
}
