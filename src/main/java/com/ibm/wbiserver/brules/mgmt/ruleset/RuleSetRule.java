package com.ibm.wbiserver.brules.mgmt.ruleset;

import com.ibm.wbiserver.brules.mgmt.Rule;

import java.io.Serializable;

/**
 * A rule of a rule block.
 */
public interface RuleSetRule extends Rule, Serializable {

	/**
	 * Each rule belongs to one block, and that block's parent is its rule set.
	 */
	public RuleBlock getParentRuleBlock();
}
