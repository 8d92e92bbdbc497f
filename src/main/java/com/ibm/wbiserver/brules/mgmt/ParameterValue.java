package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;

/**
 * The instance of the value of a parameter.
 *
 */
public interface ParameterValue extends Serializable, BusinessRuleValidateable, BusinessRuleChangeDetector
{
	
	  /**
	   * setValue can throw ValidationException when the string breaks the parameter's constraint.
	   * Booleans follow XSD lexical rules, so "1" and "true" both mean true, and "0" and "false"
	   * both mean false.
	   */
	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";

	/**
	 * Returns the parameter associated with this value.
	 * 
	 * @return Parameter associated with this value.
	 */
	public Parameter getParameter();
	
	/**
	 * Returns the string representation of parameter value.
	 * 
	 * @return The string representation.
	 */
	public String getValue();
	
	/**
	 * Sets the value of the constraint.  The string format is a standard
	 * Java string with the exception of boolean values.  Boolean values
	 * are interpreted according to the XSD rules for Boolean.
	 * 
	 * @param value The string representation of the data value.
	 * @throws ValidationException  If the supplied value does not conform to the
	 *                              constraint defined within the parameter.
	 */
	public void setValue(String value) throws ValidationException;
	
}
