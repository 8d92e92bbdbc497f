package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeNode;

/**
 * Add a default under the condition (which will be either action or condition type)
 * by cloning the subtree of the last edge
 *
 */

public class AddConditionDefaultVisitor extends DecisionTreeVisitor {
	private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2009 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.";

	public boolean visit(ConditionNode conditionNode) {
		// A condition with no edges gets no default. Otherwise the last edge's subtree is
		// deep-cloned, and the clone replaces any existing default.
		if (!conditionNode.getEdges().isEmpty()) {
			CaseEdge lastEdge = (CaseEdge) conditionNode.getEdges().get(conditionNode.getEdges().size() - 1);
			conditionNode.setDefault(cloneSubTree(lastEdge.getChildNode()));
		}
		
		return true;
	}
	
	public boolean visit(ActionNode actionNode) {
		return true;
	}
	
	public boolean visit(CaseEdge caseEdge) {
		return true;
	}

	/**
	 * This is the same cloning helper as in AddConditionCaseVisitor. Non-condition nodes are
	 * cast to ActionNode; a null child gives null.
	 */
	private TreeNode cloneSubTree(TreeNode tn) {
		CloneSubTreeVisitor v = new CloneSubTreeVisitor(true);
		PreorderTraversal traverse = new PreorderTraversal(v);
		if (tn == null) {
			return null;
		}
		if(tn instanceof ConditionNode){
			traverse.traverse((ConditionNode)tn);
		}else {
			traverse.traverse((ActionNode)tn);
		}
		return v.getClonedSubTree();
	}

}
