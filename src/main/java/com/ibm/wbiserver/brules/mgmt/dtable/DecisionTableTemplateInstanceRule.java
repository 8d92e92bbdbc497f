/*
 * Joins the template-instance rule contract with the decision-table rule contract, so a single
 * serializable object serves as both.
 */
package com.ibm.wbiserver.brules.mgmt.dtable;

import com.ibm.wbiserver.brules.mgmt.TemplateInstanceRule;

import java.io.Serializable;

public interface DecisionTableTemplateInstanceRule extends
		TemplateInstanceRule, DecisionTableRule, Serializable {
    
    /**
     * Redeclaring the constant hides the one from DecisionTableRule, so an unqualified reference
     * inside this type resolves here without ambiguity.
     */
    static public final String COPYRIGHT = "(C) Copyright Acme Software " +
	                                       "2007."; 	

	/**
	 * Gets the containing <code>TreeBlock</code>.
	 * 
	 * @return the containing <code>TreeBlock</code>.
	 */
	public TreeBlock getParentTreeBlock();

}
