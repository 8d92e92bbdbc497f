package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeNode;

import java.util.Iterator;

/**
 * This class helps the visitor to traverse the tree, visiting only
 * its leaves: action nodes, childless case edges and condition nodes
 * without edges or default.
 */
public final class LeafNodeTraversal extends DecisionTreeTraversal {

	public LeafNodeTraversal(DecisionTreeVisitor visitor) {
		super(visitor);
	}

	/**
	 * A condition node with neither edges nor a default is a leaf and is handed to the visitor
	 * itself.
	 */
	public boolean traverse(ConditionNode conditionNode) {
		// If the condition node is a leaf in the decision tree, process this node only.
		if (conditionNode.getEdges().size() == 0 && conditionNode.getDefault() == null)
			return getVisitor().visit(conditionNode);
		
		// Inner condition nodes are never visited; only the leaves below them are, edges first and
		// then the default.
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
	
	/**
	 * An edge is visited only when it has no child; otherwise the walk goes on into its child.
	 */
	public boolean traverse(CaseEdge edge) {
		TreeNode node = edge.getChildNode();
		if (node == null)
			return getVisitor().visit(edge);
		else if (node instanceof ConditionNode)
			return traverse((ConditionNode)node);
		else return traverse((ActionNode)node);
	}
}
