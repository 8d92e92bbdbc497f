package com.ibm.wbiserver.brules.mgmt;

/**
 * Enumeration of the types of business rules supported.
 */
public enum BusinessRuleType 
{

	  /**
	   * The business rule is of type ruleset.
	   */
	  RULE_SET,
	  /**
	   * The business rule is a decision table.
	   */
	  DECISION_TABLE;

	  /**
	   * Enum constants must come first in the body, so this field follows them.
	   */
	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";
}
