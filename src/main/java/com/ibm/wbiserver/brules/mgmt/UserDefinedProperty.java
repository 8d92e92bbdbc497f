package com.ibm.wbiserver.brules.mgmt;

/**
 * Interface to represent all property types that are user
 * defined.  These user defined properties allow developers
 * to add custom properties to rule groups
 */
public interface UserDefinedProperty
extends Property
{
	  /**
	   * The only property kind with setValue. PropertyList's addProperty and removeProperty accept
	   * only this type.
	   */
	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";
    
	  /**
	   * Sets this properties value
	   * 
	   * @param value the new value
	   */
	  public void setValue(String value);
}
