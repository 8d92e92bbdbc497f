package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;

/**
 * An enumeration item is an item in an enumeration constraint.
 *
 */
public interface EnumerationItem extends Serializable
{

	  /**
	   * Serializable because constraints, which are Serializable, hand out lists of these items.
	   */
	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";

  /**
   * Returns the user presentation for this enumeration item.
   * 
   * @return User presentation for this enumeration item.
   */
  public String getUserPresentation();

  /**
   * Returns the value for this enumeration item.
   * 
   * @return The value for this enumeration item.
   */
  public String getValue();
}
