package com.ibm.wbiserver.brules.mgmt.dtable;

import com.ibm.wbiserver.brules.mgmt.BusinessRule;

/**
 * A business rule whose decision logic is stored as a tree in a TreeBlock, alongside an
 * initialization rule and its template.
 */
public interface DecisionTable extends BusinessRule {

	static public final String COPYRIGHT = "Copyright Acme Software 2007.";

	/**
	 * Gets the initialization rule of this decision table.
	 * 
	 * @return the initialization rule of this decision table.
	 */
	public DecisionTableRule getInitRule();

	/**
	 * Gets the initialization rule template of this decision table.
	 * 
	 * @return the initialization rule template of this decision table.
	 */
	public DecisionTableRuleTemplate getInitTemplate();

	/**
	 * Gets the tree block that holds the tree structure of the decision table.
	 * 
	 * @return the tree block that holds the tree structure of the decision
	 *         table.
	 */
	public TreeBlock getTreeBlock();

}
