package com.ibm.wbit.br.core.model;

import com.ibm.wbit.br.core.util.DecisionTreeTraversal;

import org.eclipse.emf.ecore.EObject;

/**
 * A node of a decision tree: either a ConditionNode or an ActionNode.
 */
public interface TreeNode extends EObject {

	/**
	 * Only a ConditionNode can be a parent, so an ActionNode never has children.
	 */
	public ConditionNode getParentNode();

	public TreeBlock getTreeBlock();

	public TreeNode getRootNode();

	public int getLevel();

	public boolean isDefaultCase();

	/**
	 * Visitor hook for DecisionTreeTraversal; returns false to stop the walk.
	 */
	public boolean accept(DecisionTreeTraversal traversal);

}
