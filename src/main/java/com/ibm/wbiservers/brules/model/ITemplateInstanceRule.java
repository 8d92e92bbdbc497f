/*
 * Declares a rule, extending IRule, that refers to one rule template and holds a raw collection of
 * parameter values.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface ITemplateInstanceRule extends IRule {
	void addParameterValues(IParameterValue parameterValue);

	Collection getParameterValues();

	void removeParameterValues(IParameterValue parameterValue);

	void setParameterValues(Collection parameterValues);

	IRuleTemplate getRuleTemplate();

	void setRuleTemplate(IRuleTemplate ruleTemplate);
}
