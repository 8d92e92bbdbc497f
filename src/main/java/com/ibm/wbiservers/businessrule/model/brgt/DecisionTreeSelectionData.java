package com.ibm.wbiservers.businessrule.model.brgt;

/**
 * Selection data whose rule logic is a decision table.
 */
public interface DecisionTreeSelectionData extends BusinessRuleSelectionData {

} //DecisionTreeSelectionData
