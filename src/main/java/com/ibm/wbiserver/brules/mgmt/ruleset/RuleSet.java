package com.ibm.wbiserver.brules.mgmt.ruleset;

import com.ibm.wbiserver.brules.mgmt.BusinessRule;

import java.util.List;

/**
 * A rule set: rule blocks holding rules, and the templates rules can be made from.
 */
public interface RuleSet extends BusinessRule {

	public List<RuleBlock> getRuleBlocks();

	public RuleBlock getFirstRuleBlock();

	/**
	 * Templates belong to the rule set as a whole, not to one block.
	 */
	public List<RuleSetRuleTemplate> getRuleTemplates();
}
