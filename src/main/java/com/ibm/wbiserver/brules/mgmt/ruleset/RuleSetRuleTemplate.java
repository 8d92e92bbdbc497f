/*
 * Template of a rule set: createRuleFromTemplate turns a rule name and parameter values into a
 * rule that RuleBlock.addRule accepts, or fails with ValidationException.
 */
package com.ibm.wbiserver.brules.mgmt.ruleset;

import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.RuleTemplate;
import com.ibm.wbiserver.brules.mgmt.ValidationException;

import java.io.Serializable;
import java.util.List;

/**
 * A rule template of a rule set.
 */
public interface RuleSetRuleTemplate extends RuleTemplate, Serializable {

	public RuleSetTemplateInstanceRule createRuleFromTemplate(String ruleName,
			List<ParameterValue> parameterValues) throws ValidationException;

	public RuleSet getParentRuleSet();
}
