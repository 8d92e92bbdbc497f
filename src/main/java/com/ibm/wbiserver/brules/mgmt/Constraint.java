package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;

/**
 * A constraint limits the values that a ParameterValue may assume.
 *
 */
public interface Constraint extends Serializable
{
	
	 /**
	  * Has no members. Callers cast to EnumerationConstraint or RangeConstraint, and
	  * Parameter.getConstraint returns null when there is no constraint.
	  */
	 public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";

	
}
