package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;

/**
 * A parameter of a template.
 *
 */
public interface Parameter extends Serializable
{
	  /**
	   * getConstraint returns null for an unconstrained parameter, so check it before casting to
	   * EnumerationConstraint or RangeConstraint. createParameterValue throws ValidationException
	   * when the value breaks that constraint.
	   */
	  public static final String COPYRIGHT = 
	        "Copyright IBM Corporation 2007.";

  /**
   * Returns the local name of this parameter.
   * 
   * @return Name of this parameter.
   */
  public String getName();

  /**
   * Returns the free form descriptive comment for this object.
   * 
   * @return Free form comment for this object.
   */
  public String getDescription();
  
  public String getDisplayName();
  
  /**
   * Returns the data type of this parameter.
   * 
   * @return Data type of this parameter.
   */
  public ParameterDataType getDataType();
  
  /**
   * Returns the constraint associated with this parameter.
   * @return null if no constraint exists for this parameter.
   */
  public Constraint getConstraint();
  
  /**
   * Returns the template this parameter is associated with.
   */
  public Template getDefiningTemplate();
  
  /**
   * Creates a new parameter value based off of the supplied value.
   * @param value
   * 
   * @return The new parameter value.
   * @throws ValidationException  If the supplied value does not conform to the
   *                              constraint defined within the parameter.
   */
  public ParameterValue createParameterValue(String value) throws ValidationException;
  
}
