package com.ibm.wbiserver.brules.mgmt;

/**
 * Represents a system defined property.  These properties are what
 * define required settings in a business rule group
 */
public interface SystemDefinedProperty 
extends Property
{
	  /**
	   * Adds no members. It only separates system properties from UserDefinedProperty, which alone
	   * has setValue.
	   */
	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";
	
      /* All info for system defined properties is within the Property base interface*/
      
}
