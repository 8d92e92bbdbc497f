package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.TemplateInstanceRule;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSet;

import java.io.Serializable;

/**
 * The template specified for a new template instance rule being added to a ruleset is not
 * associated with that same ruleset.
 */
public class ProblemTemplateNotAssociatedWithRuleSet extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = 8102875258056820289L;

	/**
	 * The new template instance rule being added to the RuleSet
	 */
	private TemplateInstanceRule ruleBeingAdded = null;

	/**
	 * The ruleset to which the rule is being added
	 */
	private RuleSet ruleSet = null;



	/**
	 * Records a template instance rule whose template does not belong to the ruleset it is being
	 * added to. Neither argument is checked or copied.
	 */
	public ProblemTemplateNotAssociatedWithRuleSet(TemplateInstanceRule ruleBeingAdded, RuleSet ruleSet) {

		// The code is fixed; callers can dispatch on it.
		super(ValidationError.TEMPLATE_NOT_ASSOCIATED_WITH_RULESET);

		this.ruleBeingAdded = ruleBeingAdded;
		this.ruleSet = ruleSet;
	}



	/**
	 * The new rule being added to the RuleSet
	 *
	 * @return a TemplateInstanceRule
	 */
	public TemplateInstanceRule getRuleBeingAdded() {
		return ruleBeingAdded;
	}



	/**
	 * The ruleset to which the rule is being added
	 *
	 * @return a RuleSet
	 */
	public RuleSet getRuleSet() {
		return ruleSet;
	}


	/**
	 * return an informative message describing the error
	 */
	@Override
	public String getErrorMessage() {
		// The message does not name the template or the ruleset; the getters provide the rule and
		// the ruleset.
		return (
			"the template for the new template instance rule being added to a ruleset is not associated with that ruleset.");
	}
}
