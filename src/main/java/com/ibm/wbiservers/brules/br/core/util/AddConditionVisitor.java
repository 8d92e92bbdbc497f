package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Add a new condition for each node in the tree.
 * <p>
 * The condition is inserted as a new Condition node above the existing node.
 */
public class AddConditionVisitor extends DecisionTreeVisitor {
	private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2008 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.";

	private TreeCondition conditionDef = null; // the condition definition being added
	
	private List createdNodes = new ArrayList();
	private TreeBlock treeBlock = null;
	
	/**
	 * Constructor
	 * 
	 * @param conditionDef  The condition definition being added
	 */
	public AddConditionVisitor(TreeCondition conditionDef) {
		// A null definition is not rejected here, unlike in the other visitors.
		this.conditionDef = conditionDef;
	}
	
	/**
	 * Each visited node, condition or action, gets its own new condition node inserted above it.
	 * One node is created per visit.
	 */
	public boolean visit(ConditionNode conditionNode) {
		createConditionNode(conditionNode);
		return true;
	}
	
	public boolean visit(ActionNode actionNode) {
		createConditionNode(actionNode);
		return true;
	}
	
	public boolean visit(CaseEdge caseEdge) {
		return true;
	}
	
	/**
	 * Create a condition node on top of the selected node
	 * 
	 * @param selectedNode
	 */
	private void createConditionNode(TreeNode selectedNode) {
	
		// The tree block is taken from the first visited node and reused for every later insert,
		// so all nodes are expected to belong to one block.
		if (this.treeBlock == null)
			this.treeBlock = selectedNode.getTreeBlock();
		
		ConditionNode node = DecisionTreeUtil.createConditionNode(this.conditionDef);
		DecisionTreeUtil.insertConditionNode(treeBlock, selectedNode, node);
		
		// The created nodes are listed in visit order, so callers get them in preorder when a
		// preorder traversal is used.
		createdNodes.add(node);
	}
	
	/**
	 * Get the created nodes
	 */
	public List getConditionNodes() {
		return this.createdNodes;
	}
}
