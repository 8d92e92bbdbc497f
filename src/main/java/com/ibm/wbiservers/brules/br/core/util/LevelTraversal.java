/*
 * Visits the condition nodes, case edges and action nodes lying on one level of a decision tree,
 * where the level is chosen relative to the first node traversed. The condition-node method
 * descends through edge children and defaults while it is above the target level. On the target
 * level it visits the node and its edges and goes no deeper, and it ignores nodes below that
 * level. The action-node and edge methods call the visitor only when their level matches. The
 * target level is fixed once and kept in the instance, so later traversals with the same object
 * reuse it.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeNode;

import java.util.Iterator;

/**
 * This class allows the visitor to traverse one level of the tree;
 * a level being one column or row in the decision table.
 */
public class LevelTraversal extends DecisionTreeTraversal {
	
	/**
	 * Absolute target level, or -1 until the first condition or action node is traversed.
	 */
	private int level;
	private int offset;

	public LevelTraversal(DecisionTreeVisitor visitor, int levelOffset) {
		super(visitor);
		if (levelOffset < 0)
			throw new IllegalArgumentException("level must be specified by a positive integer.");
		offset = levelOffset;
		// -1 marks the level as not yet resolved; the first node reached sets it to its own level
		// plus the offset, so a start node at level 2 with offset 1 gives level 3.
		level = -1;
	}
	
	public boolean traverse(ConditionNode conditionNode) {
		int currentLevel = conditionNode.getLevel();
		if (level == -1)
			level = currentLevel+offset;
		
		if (level == currentLevel) {
			// Visit all nodes along this level only
			if (!getVisitor().visit(conditionNode))
				return false;
			Iterator iter = conditionNode.getEdges().iterator();
			while (iter.hasNext()) {
				CaseEdge edge = (CaseEdge)iter.next();
				if (edge != null) {
					if (!traverse(edge))
						return false;
				}
			}
		} else if (currentLevel < level) {
			// Above the target level nothing is visited here: edges are passed over without
			// calling the visitor, and only their child nodes and the default are followed down.
			Iterator iter = conditionNode.getEdges().iterator();
			while (iter.hasNext()) {
				TreeNode node = ((CaseEdge)iter.next()).getChildNode();
				if (node != null) {
					boolean visited = false;
					if (node instanceof ConditionNode)
						visited = traverse((ConditionNode)node);
					else visited = traverse((ActionNode)node);
					if (!visited)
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
		}
		return true;
	}
	
	public boolean traverse(ActionNode actionNode) {
		int currentLevel = actionNode.getLevel();
		if (level == -1)
			level = currentLevel+offset;
		
		if (currentLevel == level)
			return getVisitor().visit(actionNode);
		return true;
	}

	public boolean traverse(CaseEdge edge) {
		// An edge counts as being on the level of the condition node it leaves.
		if (edge.getConditionNode().getLevel() == level)
			return getVisitor().visit(edge);
		else return true;
	}
	
}
