package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeNode;

/**
 * This class allows traversal of the first node of a decision tree level.
 * If the first node exists in the default case, that node will be selected.
 * Node path validity will not be checked.
 */
public final class FirstNodeTraversal extends PreorderTraversal {

	public FirstNodeTraversal(DecisionTreeVisitor visitor) {
		super(visitor);
	}
	
	public boolean traverse(ConditionNode conditionNode) {
		if (!getVisitor().visit(conditionNode))
			return false;
		// Might have edge or default nodes
		if (!conditionNode.getEdges().isEmpty()) {
			// Only the first edge is followed, so sibling edges and the default branch below this
			// node are never visited.
			CaseEdge edge = (CaseEdge)conditionNode.getEdges().get(0);
			if (edge != null) {
				if (!traverse(edge))
					return false;
			}
		} else {
			// The default is reached only when there are no edges; with at least one edge it is
			// skipped even if set.
			TreeNode node = conditionNode.getDefault();
			if (node != null) {
				boolean visited = false;
				if (node instanceof ConditionNode)
					visited = traverse((ConditionNode)node);
				else visited = traverse((ActionNode)node);
				// A false from any visit stops the walk and is passed up to the caller.
				if (!visited)
					return false;
			}
		}
		return true;
	}
}
