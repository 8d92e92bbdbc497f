/*
 * TreeNode kind in a decision tree that holds lists of tree actions.
 */
package com.ibm.wbit.br.core.model;

import org.eclipse.emf.common.util.EList;

public interface ActionNode extends TreeNode {

	public EList getTreeAction();
	
	public EList getTreeActions();
	
}
