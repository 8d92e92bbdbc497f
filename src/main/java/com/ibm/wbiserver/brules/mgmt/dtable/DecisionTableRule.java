/*
 * Marks a rule as belonging to a decision table: on top of the general rule and serialization
 * contracts, it adds a way back to the enclosing tree block.
 */
package com.ibm.wbiserver.brules.mgmt.dtable;

import com.ibm.wbiserver.brules.mgmt.Rule;

import java.io.Serializable;

public interface DecisionTableRule extends Rule, Serializable {
    
    static public final String COPYRIGHT = "(C) Copyright Acme Software " +
                                           "2007."; 	
	
	/**
	 * Gets the containing <code>TreeBlock</code>.
	 * 
	 * @return the containing <code>TreeBlock</code>.
	 */
	public TreeBlock getParentTreeBlock();
}
