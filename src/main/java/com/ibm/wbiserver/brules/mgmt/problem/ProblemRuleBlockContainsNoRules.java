package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.ruleset.RuleBlock;

import java.io.Serializable;

/**
 * The rule block contains no rules.
 */
public class ProblemRuleBlockContainsNoRules extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = 5135601021277454072L;

	/**
	 * The rule block for which these tests are being run.
	 */
	private RuleBlock ruleBlock = null;



	/**
	 * The rule block is stored as given and may be null.
	 */
	public ProblemRuleBlockContainsNoRules(RuleBlock ruleBlock) {

		// The category is fixed; callers can branch on the code without checking the class.
		super(ValidationError.RULE_BLOCK_CONTAINS_NO_RULES);

		this.ruleBlock = ruleBlock;

	}



	/**
	 * The rule block for which these tests are being run.
	 *
	 * @return a RuleBlock
	 */
	public RuleBlock getRuleBlock() {
		return ruleBlock;
	}



	/**
	 * return an informative message describing the error
	 */
	@Override
	public String getErrorMessage() {
		// The message states the rule being enforced: a rule block needs at least one rule.
		return ("the rule block contains no rules. A rule block must contain at least one rule.");
	}
}
