/*
 * Decision-tree edge that links a ConditionNode to a child TreeNode under a case value. It also
 * exposes an effective value, which may come from a shared TreeConditionValue definition or from a
 * value set directly.
 */
package com.ibm.wbit.br.core.model;

import com.ibm.wbit.br.core.util.DecisionTreeTraversal;

import org.eclipse.emf.ecore.EObject;

public interface CaseEdge extends EObject {
	
	public TreeConditionValue getValueDefinitionRef();
	
	public void setValueDefinitionRef(TreeConditionValue valueDefinitionRef);
	
	public TreeNode getTreeNode();
	
	public void setTreeNode(TreeNode treeNode);
	
	/**
	 * Entry point for a DecisionTreeTraversal visiting this edge.
	 */
	public boolean accept(DecisionTreeTraversal traversal);
	
	public ConditionNode getConditionNode();

	public PartialExpression getValue_2();

	public TreeNode getChildNode();

	public void setChildNode(TreeNode childNode);

	/**
	 * Returns the effective value of this edge.
	 */
	public PartialExpression getRealValue();

	public TreeCondition getConditionDefinition();

	public void setValue(PartialExpression value);

	public TreeCondition getSharedCondition();

}
