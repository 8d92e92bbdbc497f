package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.RuleTemplate;
import com.ibm.wbiserver.brules.mgmt.dtable.DecisionTableTemplateInstanceRule;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbiservers.brules.mgmt.impl.TemplateInstanceRuleImpl;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.TemplateInstanceRule;

import java.io.Serializable;
import java.util.List;
import java.util.logging.Logger;

/**
 * This is the implementation for a template instance rule (rule from a rule template).
 */

public class DecisionTableTemplateInstanceRuleImpl extends DecisionTableRuleImpl implements DecisionTableTemplateInstanceRule, Serializable, ChangeLockable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";

	private static final long serialVersionUID = 6797959768674320695L;

	private static final String CLASS_NAME = DecisionTableTemplateInstanceRuleImpl.class.getName();
	/**
	 * Log messages use the named resource bundle.
	 */
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

	/**
	 * Template-specific state and behaviour are delegated to this shared helper, while
	 * decision-table state stays in the superclass.
	 */
	private TemplateInstanceRuleImpl tiRuleMixin = null;
	public DecisionTableTemplateInstanceRuleImpl(TemplateInstanceRule emfRule, TreeBlock parentTreeBlock, RuleTemplate ruleTemplate) {
		super(emfRule, parentTreeBlock);

		final String methodName = "DecisionTableTemplateInstanceRuleImpl(emfRule, parentTreeBlock, ruleTemplate)";
		logger.entering(CLASS_NAME, methodName);

		// The mixin is created after super() returns, so superclass constructors must not call
		// methods that reach tiRuleMixin, or they will hit null.
		tiRuleMixin = new TemplateInstanceRuleImpl(this, emfRule, ruleTemplate);

		logger.exiting(CLASS_NAME, methodName);
	}

	public DecisionTableTemplateInstanceRuleImpl(DecisionTableTemplateInstanceRuleImpl ruleToCopy, TreeBlock parentTreeBlock, RuleTemplate ruleTemplate) {
		super(ruleToCopy, parentTreeBlock);

		final String methodName = "DecisionTableTemplateInstanceRuleImpl(ruleToCopy, parentTreeBlock, ruleTemplate)";
		logger.entering(CLASS_NAME, methodName);

		// The copy is built from the source's mixin, so parameter values and template state carry
		// over with the given template.
		tiRuleMixin = new TemplateInstanceRuleImpl(this, ruleToCopy.tiRuleMixin, ruleTemplate);

		logger.exiting(CLASS_NAME, methodName);
	}

	public DecisionTableTemplateInstanceRuleImpl(String ruleName, TreeBlock parentTreeBlock, List<ParameterValue> parameterValues, RuleTemplate ruleTemplate) {
		// No EMF rule is passed here. The new rule is built from the name and parameter values
		// alone.
		super(ruleName, parentTreeBlock, null);

		final String methodName = "DecisionTableTemplateInstanceRuleImpl(ruleName, parentTreeBlock, parameterValues, ruleTemplate)";
		logger.entering(CLASS_NAME, methodName);

		tiRuleMixin = new TemplateInstanceRuleImpl(this, parameterValues, ruleTemplate);

		logger.exiting(CLASS_NAME, methodName);
	}

	public ParameterValue getParameterValue(String parameterName) {

		final String methodName = "getParameterValue(String)";
		logger.entering(CLASS_NAME, methodName);

		logger.exiting(CLASS_NAME, methodName);

		return tiRuleMixin.getParameterValue(parameterName);
	}

	public List<ParameterValue> getParameterValues() {

		final String methodName = "getParameterValues()";
		logger.entering(CLASS_NAME, methodName);

		logger.exiting(CLASS_NAME, methodName);

		return tiRuleMixin.getParameterValues();
	}

	public RuleTemplate getRuleTemplate() {

		final String methodName = "getRuleTemplate()";
		logger.entering(CLASS_NAME, methodName);

		logger.exiting(CLASS_NAME, methodName);

		return tiRuleMixin.getRuleTemplate();
	}

	@Override
	public void clearChangeFlag() {

		final String methodName = "clearChangeFlag()";
		logger.entering(CLASS_NAME, methodName);

		tiRuleMixin.clearChangeFlag();

		logger.exiting(CLASS_NAME, methodName);
	}

	@Override
	public String getUserPresentation() {

		final String methodName = "getUserPresentation()";
		logger.entering(CLASS_NAME, methodName);

		logger.exiting(CLASS_NAME, methodName);

		return tiRuleMixin.getUserPresentation();
	}

	/**
	 * Returns the expanded user presentation - that is, the user presentation with the parameters in-line.
	 * 
	 * @return the expanded user presentation for the template instance
	 */
	@Override
	public String getExpandedUserPresentation() {

		final String methodName = "getExpandedUserPresentation()";
		logger.entering(CLASS_NAME, methodName);

		logger.exiting(CLASS_NAME, methodName);

		return tiRuleMixin.getExpandedUserPresentation();
	}

	/**
	 * Returns true if there are changes to this rule.
	 * 
	 * @return true if there are changes to this rule, false if there are none.
	 */
	@Override
	public boolean hasChanges() {

		final String methodName = "hasChanges()";
		logger.entering(CLASS_NAME, methodName);
		// A change made on this rule itself is reported before the mixin's parameter values are
		// checked.
		if (this.hasChangedSinceLastPublish) {
			logger.exiting(CLASS_NAME, methodName);
			return true;
		}
		logger.exiting(CLASS_NAME, methodName);

		return tiRuleMixin.hasChanges();
	}

	/**
	 * Store this object in an EObject, first through the base rule and then through the template instance part.
	 * 
	 * @param emfRule
	 *            the EMF object to store the EMF object inside of.
	 * @return true if the EObject was changed as a result of the store operation
	 */
	@Override
	public boolean storeInEObject(Rule emfRule) {

		final String methodName = "storeInEObject(Rule)";
		logger.entering(CLASS_NAME, methodName);

		boolean result = super.storeInEObject(emfRule);
		// The OR assignment makes sure the mixin store always runs, even when the base store
		// already reported a change.
		result |= tiRuleMixin.storeInEObject(emfRule);

		logger.exiting(CLASS_NAME, methodName);

		return result;
	}

	/**
	 * Returns a list of problems for this rule template instance.
	 * 
	 * @return A list of indicators that describe problems that exist with this rule instance.
	 */
	@Override
	public List<Problem> validate() {

		final String methodName = "validate()";
		logger.entering(CLASS_NAME, methodName);

		logger.exiting(CLASS_NAME, methodName);

		// Only the template instance part is validated; superclass validation is not called here.
		return tiRuleMixin.validate();
	}

	/**
	 * Sets the changeable flag for the decision table template instance rule. Set to false to lock the decision table template instance rule, and set to
	 * true to unlock the decision table template instance rule.
	 * 
	 * @param isChangeable
	 *            the new changeable state.
	 */
	@Override
	public void setChangeable(boolean isChangeable) {

		final String methodName = "setChangeable(boolean)";
		logger.entering(CLASS_NAME, methodName);

		// This sets this rule's flag and the mixin's, so parameter values follow the same lock
		// state and pending parameter changes are kept.
		this.changeable = isChangeable;

		tiRuleMixin.setChangeable(isChangeable);

		logger.exiting(CLASS_NAME, methodName);
	}

	@Override
	public String toString() {
		// The mixin appears through its own toString.
		return "[" + DecisionTableTemplateInstanceRule.class.getSimpleName() + ": " + super.toString() + " " + tiRuleMixin + "]";
	}

}
