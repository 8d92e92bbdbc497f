package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;
import java.util.List;

/**
 * An instance of a rule using a template and a set of parameter values.
 *
 */
public interface TemplateInstanceRule extends Rule, 
                                              BusinessRuleValidateable, 
                                              BusinessRuleChangeDetector, 
                                              Serializable
{
	  /**
	   * getParameterValues holds the values substituted into the rule's user presentation.
	   * getParameterValue looks one up by parameter name.
	   */
	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";

  /**
   * Returns the template that this rule is an instance of.
   * 
   * @return The template that this rule is an instance of.
   */
  public RuleTemplate getRuleTemplate();

  /**
   * Returns the values provided for by the parameters of this rule.
   * 
   * @return The values provided for by the parameters of this rule.
   */
  public List<ParameterValue> getParameterValues();
  
  /**
   * Returns the value of a parameter identified by name.
   * @param parameterName
   * @return
   */
  public ParameterValue getParameterValue(String parameterName);
  
}
