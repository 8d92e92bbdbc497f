package com.ibm.wbit.br.core.model;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * The block of a decision table: the condition and action term definitions and the root node.
 */
public interface TreeBlock extends AbstractBlock {

	public EList getConditionDefinition();

	public EList getActionTermDefinition();

	/**
	 * The decision tree's root. TreeNode.getTreeBlock leads back from a node to its block.
	 */
	public TreeNode getTreeNode();

	public void setTreeNode(TreeNode treeNode);

	public TreeNode getRootNode();

	public void setRootNode(TreeNode node);

	public EList getConditionDefinitions();

	public EList getActionTermDefinitions();

	public EList getSharedConditions();

	public EList getSharedCondition();

	public List getSharedActionTerms();

	public List getSharedActionTerm();

}
