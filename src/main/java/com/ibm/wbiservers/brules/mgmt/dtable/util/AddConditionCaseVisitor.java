/*
 * Appends a new case edge for the held value definition to a condition node, and gives that edge a
 * copy of the subtree under the node's last existing case edge. The copy is made by running a
 * CloneSubTreeVisitor through a PreorderTraversal from that child node. Case edges are accepted
 * unchanged.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.util;

import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.dtable.CaseEdge;
import com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionValueDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeNode;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.CaseEdgeImpl;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.ConditionNodeImpl;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeNodeImpl;

import java.util.List;

public class AddConditionCaseVisitor
{
	private TreeConditionValueDefinition valueDef = null;

	public AddConditionCaseVisitor(TreeConditionValueDefinition valueDef)
	{
		// A null definition is rejected here, so visit never builds an edge without one.
		if (valueDef == null)
			throw new IllegalArgumentException("Condition value definition cannot be null");
		this.valueDef = valueDef;
	}

	//	 adds a new case edge for the value definition, with a clone of the last case edge's subtree
	public boolean visit(ConditionNode conditionNode) throws ValidationException,
			IllegalArgumentException
	{
		CaseEdgeImpl newEdge = new CaseEdgeImpl((ConditionNodeImpl) conditionNode, valueDef);
		List<CaseEdge> cEdges = conditionNode.getCaseEdges();
		// With no case edges this get(-1) throws IndexOutOfBoundsException.
		TreeNode t = cEdges.get(cEdges.size() - 1).getChildNode();
		// The new edge gets its own copy, not a link to the last edge's child.
		newEdge.setChildNode(cloneSubTree(t));
		((ConditionNodeImpl) conditionNode).addCaseEdge(newEdge);

		return true;
	}

	private TreeNode cloneSubTree(TreeNode t) throws ValidationException,
			IllegalArgumentException
	{
		CloneSubTreeVisitor pvisitor = new CloneSubTreeVisitor(true);
		PreorderTraversal prtrav = new PreorderTraversal(pvisitor);
		((TreeNodeImpl) t).accept(prtrav);
		// The first node visited becomes the clone's root, so this returns the copy of t.
		return pvisitor.getClonedSubTree();
	}

	public boolean visit(CaseEdge caseEdge)
	{
		return true;
	}

}
