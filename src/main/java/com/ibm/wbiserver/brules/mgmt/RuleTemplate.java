package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;

/**
 * Represents a template of a business rule.
 *
 */
public interface RuleTemplate extends Serializable, Template
{
	  /**
	   * Adds no members to Template. It is the type TemplateInstanceRule.getRuleTemplate returns.
	   */
	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";

}
