package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.Rule;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleBlock;

import java.io.Serializable;

/**
 * The new rule name is already in use for another rule, in this rule block.
 */
public class ProblemRuleNameAlreadyInUse extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = -117192311348444819L;

	/**
	 * The new rule name
	 */
	private String newRuleName = null;

	/**
	 * The existing rule that already uses the specified name
	 */
	private Rule existingRuleUsingName = null;

	/**
	 * The rule block containing both rules
	 */
	private RuleBlock ruleBlock = null;



	/**
	 * Records a name clash inside one rule block. The new name is kept apart from the existing
	 * rule because the new rule may not exist yet.
	 */
	public ProblemRuleNameAlreadyInUse(String newRuleName, Rule existingRuleUsingName, RuleBlock ruleBlock) {

		// The code is fixed, so callers can dispatch on it.
		super(ValidationError.RULE_NAME_ALREADY_IN_USE);

		this.newRuleName = newRuleName;
		this.existingRuleUsingName = existingRuleUsingName;
		// All three arguments are stored as given with no null checks, so any getter may return
		// null.
		this.ruleBlock = ruleBlock;


	}



	/**
	 * The existing rule that already uses the specified name
	 *
	 * @return a Rule
	 */
	public Rule getExistingRuleUsingName() {
		return existingRuleUsingName;
	}



	/**
	 * the new rule name
	 *
	 * @return a new rule name
	 */
	public String getNewRuleName() {
		return newRuleName;
	}



	/**
	 * The rule block containing both rules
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
		// The text is constant and does not include the clashing name; getNewRuleName supplies it.
		return ("the new rule name is already in use for another rule in the rule block.");
	}
}
