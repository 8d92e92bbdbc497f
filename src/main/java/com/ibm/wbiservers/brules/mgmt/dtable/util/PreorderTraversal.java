/*
 * Walks a decision tree depth-first in preorder. At each condition node it calls the visitor, then
 * visits each case edge followed by that edge's child subtree, and finally the otherwise node. A
 * false from the visitor or from a nested accept stops the walk and passes false back up.
 * CloneSubTreeVisitor relies on this order, because each edge is seen just before the node it
 * points to.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.util;

import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.dtable.ActionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.CaseEdge;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.ActionNodeImpl;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.CaseEdgeImpl;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.ConditionNodeImpl;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeNodeImpl;

import java.util.Iterator;

public class PreorderTraversal extends DecisionTreeTraversal
{

	public PreorderTraversal(CloneSubTreeVisitor visitor)
	{
		super(visitor);
	}

	public boolean traverse(ConditionNodeImpl conditionNode) throws ValidationException,
					IllegalArgumentException
	{
		if (getVisitor().visit(conditionNode) != true)
			return false;
		// Traverse the case edges, then the otherwise case
		Iterator<CaseEdge> iter = conditionNode.getCaseEdges().iterator();
				while (iter.hasNext())
				{
					CaseEdge edge = iter.next();
					// Null edges are skipped rather than passed to the visitor.
					if (edge != null && !((CaseEdgeImpl) edge).accept(this)) //Traverse case "edge"
						return false;
				}

			// The otherwise node comes after every case edge.
			if (conditionNode.getOtherwiseCase() != null
					&& !((TreeNodeImpl) conditionNode.getOtherwiseCase()).accept(this))
				return false;

		return true;
	}

	public boolean traverse(ActionNode actionNode) throws ValidationException,
					IllegalArgumentException
	{		
		return getVisitor().visit((ActionNodeImpl) actionNode);
	}

	public boolean traverse(CaseEdgeImpl caseEdge) throws ValidationException,
					IllegalArgumentException
	{
		if (getVisitor().visit(caseEdge) != true)
			return false;
		// A childless edge ends its branch with the visitor's result.
		if (caseEdge.getChildNode() != null)
			return ((TreeNodeImpl) caseEdge.getChildNode()).accept(this);
		return true;
	}

}
