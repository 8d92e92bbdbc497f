package com.ibm.wbiservers.brules.mgmt.ruleset.impl;

import com.ibm.wbiserver.brules.mgmt.ruleset.RuleBlock;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetRule;
import com.ibm.wbiservers.brules.mgmt.impl.RuleImpl;
import com.ibm.wbit.br.core.model.Rule;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * The rule set rule implementation.
 */
public class RuleSetRuleImpl
   extends RuleImpl
   implements RuleSetRule, Serializable {
	/**
	 * The copyright statement for this file.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	private static final long serialVersionUID = 1492507755297560589L;
	
	private static final String CLASS_NAME = RuleSetRuleImpl.class.getName();

    /**
     * The BLA PIIMessage file logger.
     */
    private static Logger logger = Logger.getLogger(CLASS_NAME,
    		"com.ibm.wbiservers.brules.BrulesPIIMessages");
    
    /**
     * The rule block that this rule is inside of.
     */
    protected RuleBlock parentRuleBlock = null;

    /**
     * Creates a new rule set rule, with the parent rule block and the
     * EMF rule.
     * 
     * @param emfRule
     *        The properties to use for the new rule.
     * @param parentRuleBlock
     *        The parent rule block of this rule.
     */
    public RuleSetRuleImpl(Rule emfRule, RuleBlock parentRuleBlock) {
        // The superclass builds the rule from the EMF rule; this class only adds the parent rule
        // block.
        super(emfRule);
        final String methodName = "RuleSetRuleImpl(com.ibm.wbit.br.core.model.Rule, RuleBlock)";
    	logger.entering(CLASS_NAME, methodName);

    	this.parentRuleBlock = parentRuleBlock;

		logger.exiting(CLASS_NAME, methodName);
    }

    /**
     * Copies the rule but attaches it to the given block, which lets a copied rule block own its
     * own copied rules.
     */
    public RuleSetRuleImpl(RuleSetRuleImpl ruleToCopy, RuleBlock parentRuleBlock) {
        super(ruleToCopy);
        final String methodName = "RuleSetRuleImpl(ruleToCopy, RuleBlock)";
    	logger.entering(CLASS_NAME, methodName);

    	this.parentRuleBlock = parentRuleBlock;

		logger.exiting(CLASS_NAME, methodName);
    }

    /**
     * Creates a new rule set rule, with the parent rule block and the
     * rule name.
     * 
     * @param ruleName
     *        The name of this rule.
     * @param parentRuleBlock
     *        The parent rule block of this rule.
     * @param userPresentation
     *        The user presentation string for the new rule.
     */
    public RuleSetRuleImpl(String ruleName, RuleBlock parentRuleBlock, String userPresentation) {
        // Used for rules created from a name and user presentation rather than from an EMF rule.
        super(ruleName, userPresentation);
        final String methodName = "RuleSetRuleImpl(ruleName, RuleBlock, userPresentation)";
    	logger.entering(CLASS_NAME, methodName);

        this.parentRuleBlock = parentRuleBlock;

		logger.exiting(CLASS_NAME, methodName);    	
	}

    /**
     * Returns the rule block, which is this rule's parent.
     * 
     * @return
     *         The rule block, which is this rule's parent.
     */
    public RuleBlock getParentRuleBlock() {
    	// Returns the block passed to the constructor; this class never changes it afterwards.
    	return parentRuleBlock;
    }
	
    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return "[" + CLASS_NAME + ": " + super.toString() + "]";
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        if (obj == null) {
        	return false;
        }

        if (obj instanceof RuleSetRuleImpl) {
            // The parent rule block takes no part in equality, so equal rules in different blocks
            // compare equal.
            boolean result = super.equals(obj);
            return result;
        }

        return false;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Kept equal to the superclass hash so it stays consistent with equals, which also ignores
        // the parent block.
        int result = super.hashCode();

        return result;
    }    	
}
