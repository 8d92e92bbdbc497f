/*
 * Wraps a template-instance rule inside a rule set by pairing the inherited rule-set rule state
 * with a TemplateInstanceRuleImpl helper that holds the parameter values and the template
 * reference. Each constructor calls its superclass first and then builds the helper, passing
 * `this` so the helper knows its owning rule. Parameter and template queries, presentation text,
 * EObject creation and validation go entirely to the helper. Change tracking, storing, the
 * changeable flag, equality and hashing combine the inherited state with the helper's state, so
 * both halves must stay in step.
 */
package com.ibm.wbiservers.brules.mgmt.ruleset.impl;

import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.RuleTemplate;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleBlock;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetRuleTemplate;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetTemplateInstanceRule;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbiservers.brules.mgmt.impl.TemplateInstanceRuleImpl;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.TemplateInstanceRule;

import java.io.Serializable;
import java.util.List;
import java.util.logging.Logger;

public class RuleSetTemplateInstanceRuleImpl extends RuleSetRuleImpl implements Serializable, RuleSetTemplateInstanceRule, ChangeLockable {

    public static final String COPYRIGHT =  "(C) Copyright IBM Corporation 2007.";

    private static final long serialVersionUID = -7885588800833292535L;

    private static final String CLASS_NAME = RuleSetTemplateInstanceRuleImpl.class.getName();
    /**
     * The logger is bound to a message resource bundle; the constructors log entering and exiting
     * calls with CLASS_NAME as the source class.
     */
    private static Logger logger =
        Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

    /**
     * Interior conceptual mixin that implements the particulars of fulfillment of the
     * RuleSetTemplateInstanceRule persistent data interface on behalf of this class.
     *
     */
    private TemplateInstanceRuleImpl tiRuleMixin = null;

    /**
     * Constructor which constructs a RuleSetTemplateInstanceRuleImpl from an emf object.
     * @param emfRule The emf object from which data is drawn.
     * @param parentRuleBlock The ibm RuleBlock which is the containment parent of
     * this RuleSetTemplateInstanceRule.
     */
    public RuleSetTemplateInstanceRuleImpl(TemplateInstanceRule emfRule,
                                           RuleBlock parentRuleBlock)
    {
        super(emfRule, parentRuleBlock);
        String methodName = "RuleSetTemplateInstanceRuleImpl(emfRule, parentRuleBlock)";
        logger.entering(CLASS_NAME, "RuleSetTemplateInstanceRuleImpl(emfRule, parentRuleBlock)");
        // Built after super so the inherited fields are already set when the helper receives
        // `this`; the helper reads its data from the same EMF rule passed to super.
        tiRuleMixin = new TemplateInstanceRuleImpl(this, emfRule, parentRuleBlock);
        logger.exiting(CLASS_NAME, "RuleSetTemplateInstanceRuleImpl(emfRule, parentRuleBlock)");
    }

    /**
     * Constructor which supports copy operation.
     * @param ruleToCopy The ibm RuleSetTemplateInstanceRuleImpl object
     * to be copied.
     * @param parentRuleBlock The ibm RuleBlock which will
     * encapsulate the copy.
     */
    public RuleSetTemplateInstanceRuleImpl(RuleSetTemplateInstanceRuleImpl ruleToCopy, RuleBlock parentRuleBlock)
    {
        super(ruleToCopy, parentRuleBlock);
        String methodName = "RuleSetTemplateInstanceRuleImpl(ruleToCopy, parentRuleBlock)";
        logger.entering(CLASS_NAME, "RuleSetTemplateInstanceRuleImpl(ruleToCopy, parentRuleBlock)");
        // The copy's helper is built from the source object's helper, not from an EMF object, so
        // parameter values and template come from ruleToCopy while the parent becomes the new
        // block.
        tiRuleMixin = new TemplateInstanceRuleImpl(this, ruleToCopy.tiRuleMixin, parentRuleBlock);
        logger.exiting(CLASS_NAME, "RuleSetTemplateInstanceRuleImpl(ruleToCopy, parentRuleBlock)");
    }

   /**
     * Convenience constructor which constructs a
     * RuleSetTemplateInstanceRuleImpl programmatically. No emf "back-matter" is
     * supported with this style of construction.
     * @param ruleName The name of the rule being constructed.
     * @param parentRuleBlock The ibm RuleBlock which is to be the
     * parent of this rule.
     */
    public RuleSetTemplateInstanceRuleImpl(String ruleName, RuleBlock parentRuleBlock,
                                           List<ParameterValue> parameterValues,
                                           RuleTemplate ruleTemplate)
    {
        // Super gets a null third argument, so the parameter values and template reach only the
        // helper built below.
        super(ruleName, parentRuleBlock, null);
        String methodName = "RuleSetTemplateInstanceRuleImpl(String, RuleBlock, List<ParameterValue>, RuleTemplate)";
        logger.entering(CLASS_NAME, "RuleSetTemplateInstanceRuleImpl(String, RuleBlock, List<ParameterValue>, RuleTemplate)");
        tiRuleMixin = new TemplateInstanceRuleImpl(this, parameterValues, ruleTemplate);
        logger.exiting(CLASS_NAME, "RuleSetTemplateInstanceRuleImpl(String, RuleBlock, List<ParameterValue>, RuleTemplate)");
    }

    /** {@inheritDoc} */
    public ParameterValue getParameterValue(String parameterName)
    {
        return tiRuleMixin.getParameterValue(parameterName);
    }

    /** {@inheritDoc} */
    public List<ParameterValue> getParameterValues()
    {
        return tiRuleMixin.getParameterValues();
    }

    /** {@inheritDoc} */
    public RuleTemplate getRuleTemplate()
    {
        return tiRuleMixin.getRuleTemplate();
    }

 	public RuleSetRuleTemplate getRuleSetRuleTemplate()
    {
 		// Narrows the helper's template with a cast, which throws ClassCastException if that
 		// template is not a RuleSetRuleTemplate.
 		return (RuleSetRuleTemplate)tiRuleMixin.getRuleTemplate();
    }

    @Override
    public String getUserPresentation ()
    {
        return tiRuleMixin.getUserPresentation();
    }

    @Override
    public String getExpandedUserPresentation ()
    {
        return tiRuleMixin.getExpandedUserPresentation();
    }

    @Override
    public void clearChangeFlag()
	{
        // Both flags are reset; clearing only the inherited one would leave hasChanges returning
        // true from the helper's flag.
        hasChangedSinceLastPublish = false;
    	tiRuleMixin.clearChangeFlag();
    }

    @Override
    public boolean hasChanges()
	{
        // Reports a change if either half changed; the helper is asked only when the inherited
        // flag is false.
        if (hasChangedSinceLastPublish)
            return true;
        return tiRuleMixin.hasChanges();
    }

    @Override
    public Rule createNewEObject(RuleSet emfRuleSet)
	{
    	return tiRuleMixin.createNewEObject(emfRuleSet);
    }

    @Override
    public boolean storeInEObject(Rule emfRule)
    {
        // The non-short-circuit |= makes the helper store always run, even when super already
        // returned true; the result is true if either call returned true.
        boolean result = super.storeInEObject(emfRule);
        result |= tiRuleMixin.storeInEObject(emfRule);

        return result;
    }

    @Override
    public List<Problem> validate()
    {
        // Returns only the helper's problem list; no inherited validation is run here.
        return tiRuleMixin.validate();
    }

    @Override
    public void setChangeable(boolean changeable)
	{
        // The inherited field and the helper are set together so both halves agree on whether
        // edits are allowed.
        this.changeable = changeable;
        tiRuleMixin.setChangeable(changeable);
    }

   @Override
   public String toString()
    {
        return "[" + CLASS_NAME + ": "
        + super.toString()
        + " tiRuleMixin = " + tiRuleMixin
        + "]";
    }

    @Override
    public boolean equals (Object obj)
    {
        if (obj == null)
            return false;
        // The instanceof test admits subclasses of this class as well, and super.equals is applied
        // to the same object.
        if (obj instanceof RuleSetTemplateInstanceRuleImpl)
        {
            RuleSetTemplateInstanceRuleImpl tiRule = (RuleSetTemplateInstanceRuleImpl) obj;
            boolean result = super.equals(obj);
            // Null-safe helper comparison: two null helpers count as equal, a null and a non-null
            // helper do not.
            result = result && (tiRuleMixin != null ?
                    tiRuleMixin.equals(tiRule.tiRuleMixin) :
                        tiRule.tiRuleMixin == null) ;
            return result;
        }
        else
            return false;
    }

    @Override
    public int hashCode ()
    {
        int result = super.hashCode();
        // Folds the helper hash into the inherited one with multiplier 37; for example super hash
        // 2 and helper hash 5 give 37*2+5 = 79, and a null helper adds 0.
        result = 37 * result + (tiRuleMixin != null ? tiRuleMixin.hashCode() : 0);

        return result;
    }

}
