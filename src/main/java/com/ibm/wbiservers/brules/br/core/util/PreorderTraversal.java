/*
 * Walks a decision tree in preorder. A condition node is visited first, then each of its edges in
 * list order, where each edge is visited before its child subtree, and finally its default
 * subtree. As soon as any visit returns false, the walk stops and false is passed back up through
 * every call.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeNode;

import java.util.Iterator;

/**
 * This class helps the visitor traverse through all the tree nodes, 
 * enpassing through each node including default branches.
 */
public class PreorderTraversal extends DecisionTreeTraversal {
		
	public PreorderTraversal(DecisionTreeVisitor visitor) {
		super(visitor);
	}
	
	public boolean traverse(ConditionNode conditionNode) {
		if (!getVisitor().visit(conditionNode))
			return false;
		// Null entries in the edge list are skipped.
		Iterator iter = conditionNode.getEdges().iterator();
		while (iter.hasNext()) {
			CaseEdge edge = (CaseEdge)iter.next();
			if (edge != null) {
				if (!traverse(edge))
					return false;
			}
		}
		TreeNode node = conditionNode.getDefault();
		if (node != null) {
			boolean visited = false;
			// Any child that is not a ConditionNode is cast to ActionNode.
			if (node instanceof ConditionNode)
				visited = traverse((ConditionNode)node);
			else visited = traverse((ActionNode)node);
			if (!visited)
				return false;
		}
		return true;
	}
	
	public boolean traverse(ActionNode actionNode) {
		return getVisitor().visit(actionNode);
	}
	
	public boolean traverse(CaseEdge edge) {
		if (!getVisitor().visit(edge))
			return false;
		TreeNode node = edge.getChildNode();
		if (node != null) {
			if (node instanceof ConditionNode)
				return traverse((ConditionNode)node);
			else return traverse((ActionNode)node);
		}
		return true;
	}
}
