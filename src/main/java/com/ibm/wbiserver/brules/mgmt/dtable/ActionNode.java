package com.ibm.wbiserver.brules.mgmt.dtable;

import java.io.Serializable;
import java.util.List;

/**
 * A tree node that holds actions rather than case edges; its actions are reached through the list
 * returned here.
 */
public interface ActionNode extends Serializable, TreeNode {

	static public final String COPYRIGHT = "(C) Copyright Acme Software "
			+ "2007.";

	/**
	 * Gets the list of the <code>TreeAction</code>s contained directly by this
	 * node.
	 * 
	 * @return the list of <code>TreeAction</code>s contained directly by this
	 *         node.
	 */
	public List<TreeAction> getTreeActions();

}
