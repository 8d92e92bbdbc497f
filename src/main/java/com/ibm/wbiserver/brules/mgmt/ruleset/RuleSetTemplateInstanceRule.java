package com.ibm.wbiserver.brules.mgmt.ruleset;

import com.ibm.wbiserver.brules.mgmt.TemplateInstanceRule;

import java.io.Serializable;

/**
 * A rule of a rule block made from a rule set template.
 */
public interface RuleSetTemplateInstanceRule extends TemplateInstanceRule,
		RuleSetRule, Serializable {

	/**
	 * The rule set template this rule was created from.
	 */
	public RuleSetRuleTemplate getRuleSetRuleTemplate();
}
