package com.ibm.wbiservers.businessrule.model.brgt;

/**
 * Selection data whose rule logic is a rule set.
 */
public interface RuleSetSelectionData extends BusinessRuleSelectionData {

} //RuleSetSelectionData
