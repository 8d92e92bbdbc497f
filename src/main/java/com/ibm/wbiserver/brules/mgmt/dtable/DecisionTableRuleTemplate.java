package com.ibm.wbiserver.brules.mgmt.dtable;

import com.ibm.wbiserver.brules.mgmt.RuleTemplate;

import java.io.Serializable;

/**
 * A rule template owned by a decision table, which it links back to.
 */
public interface DecisionTableRuleTemplate extends RuleTemplate, Serializable {
    
    static public final String COPYRIGHT = "(C) Copyright Acme Software " +
                                           "2007."; 	
	
	/**
	 * Gets the owning table for this template.
	 * 
	 * @return the owning <code>DecisionTable</code> for this template.
	 */
	public DecisionTable getParentDecisionTable();

}
