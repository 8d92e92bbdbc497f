package com.ibm.wbiservers.brules.mgmt.dtable.util;

import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.dtable.ActionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.CaseEdge;
import com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeNode;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.CaseEdgeImpl;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.ConditionNodeImpl;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeNodeImpl;

import java.util.Iterator;

public class LevelTraversal
{

	private AddConditionCaseVisitor visitor;
	/**
	 * -1 means the target level is still unresolved; it is fixed on the first condition node
	 * traversed.
	 */
	private int level = -1;
	private int offset = 0;

	public LevelTraversal(AddConditionCaseVisitor visitor, int level)
	{
		if (visitor == null)
		{
			throw new IllegalArgumentException("visitor cannot be null");
		}
		this.visitor = visitor;
		if (level < 0)
		{
			throw new IllegalArgumentException("level must be specified by a positive integer.");
		}
		// Level counts relative to the first node traversed. For example, starting at a node of
		// level 2 with level 1 targets absolute level 3.
		offset = level;
		this.level = -1;
	}

	final AddConditionCaseVisitor getVisitor()
	{
		return visitor;
	}

	/**
	 * Algorithm to traverse all nodes at the specified level and apply some logic.
	 * if level == condition node level
	 *    Visit the condition node
	 *    foreach case edge
	 *        Traverse the case edge
	 *    end foreach
	 * else if condition node level < level
	 *    foreach case edge
	 *        if case edge has a child (case edge -> child node)
	 *           traverse the child node
	 *        end if
	 *    end foreach
	 *    if condition node has otherwise
	 *        traverse the  otherwise node
	 *    end if
	 * end if
	 *
	 * @param conditionNode
	 * @throws ValidationException
	 * @throws IllegalArgumentException
	 * @return traversing status
	 */

	public boolean traverse(ConditionNode conditionNode) throws ValidationException,
					IllegalArgumentException
	{
		int conditionNodeLevel = ((ConditionNodeImpl) conditionNode).getLevel();
		// Resolved once only, so reusing this traversal for a second tree keeps the first tree's
		// absolute level.
		if (level == -1)
			level = conditionNodeLevel + offset;
		if (level == conditionNodeLevel)
		{
			// The visitor appends a new case edge during this call, so the iterator below also
			// walks the new edge.
			if (getVisitor().visit(conditionNode) != true)
			{
				return false;
			}

			Iterator<CaseEdge> caseEdges = conditionNode.getCaseEdges().iterator();
			while (caseEdges.hasNext())
			{
					CaseEdge edge = caseEdges.next();
					if (edge != null && !((CaseEdgeImpl) edge).accept(this)) //Traverse case "edge"
						return false;
			}
		}
		else if (conditionNodeLevel < level)
		{
			// Nodes below the target level are never descended into, because nothing deeper is
			// visited.
			Iterator<CaseEdge> iter = conditionNode.getCaseEdges().iterator();
			while (iter.hasNext())
			{
				CaseEdge edge = iter.next();
				TreeNode child = edge.getChildNode();
				if (child != null && !((TreeNodeImpl) child).accept(this)) //Traverse the child node
					return false;
			}
			if (conditionNode.getOtherwiseCase() != null
							&& !((TreeNodeImpl) conditionNode.getOtherwiseCase()).accept(this))
				return false;
		}
		return true;
	}

	/**
	 * Action nodes are leaf nodes, so the traversal stops here.
	 * @param actionNode
	 * @return always <code>true</code>.
	 */
	public boolean traverse(ActionNode actionNode)
	{
		// Returning true lets the traversal go on with the other branches when an action node
		// is reached above the target level.
		return true;
	}

	/**
	 * @param caseEdge
	 * @return <code>true</code> if successful, <code>false</code> otherwise.
	 */
	public boolean traverse(CaseEdge caseEdge)
	{
		int conditionNodeLevel = ((ConditionNodeImpl) caseEdge.getContainingConditionNode())
						.getLevel();
		// Edges of nodes on other levels are passed over with true so that the traversal
		// continues.
		if (conditionNodeLevel == level)
			return getVisitor().visit(caseEdge);
		return true;
	}

}
