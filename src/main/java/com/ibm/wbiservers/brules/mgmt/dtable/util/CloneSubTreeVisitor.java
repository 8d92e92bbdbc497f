package com.ibm.wbiservers.brules.mgmt.dtable.util;

import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.dtable.CaseEdge;
import com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeNode;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.ActionNodeImpl;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.CaseEdgeImpl;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.ConditionNodeImpl;

import java.util.Stack;

/**
 * Rebuilds a subtree from a preorder walk, keeping a stack of cloned condition nodes so that each
 * later node can be attached to the correct cloned parent.
 */
public class CloneSubTreeVisitor extends DecisionTreeVisitor
{

	private Stack<ConditionNode> conditionNodeStack = null;
	private TreeNode rootNode = null;
	private CaseEdge currentEdge = null;

	public CloneSubTreeVisitor(boolean resetActions)
	{
		conditionNodeStack = new Stack<ConditionNode>();
	}

	public TreeNode getClonedSubTree()
	{
		return rootNode;
	}

	/**
	 * The first cloned node becomes the root of the cloned subtree.
	 * A cloned otherwise node with a parent is set as the default of the current cloned condition node;
	 * any other cloned node becomes the child of the current cloned case edge.
	 * Each cloned conditionNode is pushed onto a stack so later nodes can be attached to it.
	 */
	@Override
	public boolean visit(ConditionNodeImpl originalConditionNode)
	{
		TreeNode parent = originalConditionNode.getParentNode();
		ConditionNode clonedConditionNode = new ConditionNodeImpl(originalConditionNode,
						originalConditionNode.getContainingTreeBlock(), parent, true);
		// The first visited node becomes the root whatever its kind, so a later node never reaches
		// this branch.
		if (rootNode == null)
			rootNode = clonedConditionNode;
		else if (parent != null && originalConditionNode.isOtherwiseCase())
		{
			ConditionNode parentClonedNode = getCurrentCondition();
			((ConditionNodeImpl) parentClonedNode).setDefault(clonedConditionNode);
		}
		else
		{
			((CaseEdgeImpl) currentEdge).setChildNode(clonedConditionNode);
			// Each cloned edge takes exactly one child; clearing it here means a second attachment
			// fails rather than silently replacing the child.
			currentEdge = null;
		}
		conditionNodeStack.push(clonedConditionNode);
		return true;
	}

	private ConditionNode getCurrentCondition()
	{
		if (conditionNodeStack.size() == 0)
			return null;
		return conditionNodeStack.peek();
	}

	@Override
	public boolean visit(CaseEdgeImpl caseEdge)
	{
		if (rootNode == null)
		{
			// Edges seen before any node has been cloned have no cloned parent to hang from, so
			// they and their subtrees are skipped.
			return false;
		}
		CaseEdge edge = new CaseEdgeImpl();
		((CaseEdgeImpl) edge).setValueDefinition(caseEdge.getValueDefinition());
		currentEdge = edge;
		// An edge without a child ends a branch, so finished ancestors must be popped here, since
		// no action node will trigger the popping.
		if (caseEdge.getChildNode() == null)
		{
			adjustConditionNodeStack(caseEdge.getContainingConditionNode());
		}

		return true;
	}

	/**
	 * Walks up the original tree starting at the given condition node and pops the cloned condition nodes
	 * off the stack as long as each one on top has been completely cloned.
	 * Only the top of the stack is compared, because the tree branches and the traversal goes back up.
	 **/
	private void adjustConditionNodeStack(ConditionNode originalConditionNode)
	{
		ConditionNode check = getCurrentCondition();
		// Stops at the original root, at an empty stack, or at the first ancestor that still has
		// unfinished edges.
		while (originalConditionNode != null && check != null)
		{
			if (isConditionNodeCloned(originalConditionNode, check))
			{
				conditionNodeStack.pop();
				// Moves the comparison one level up in the original tree, in step with the pop.
				originalConditionNode = (ConditionNode) originalConditionNode.getParentNode();
				check = getCurrentCondition();
			}
			else
			{
				break;
			}

		}
	}

	/**
	 * Checks whether the cloned condition node has as many case edges as the original one
	 * and has an otherwise case exactly when the original one has.
	 * @param originalConditionNode
	 * @param clonedConditionNode
	 * @return <code>true</code> if the cloned condition node is complete
	 */
	private boolean isConditionNodeCloned(ConditionNode originalConditionNode,
					ConditionNode clonedConditionNode)
	{
		// Case edge counts are compared by size only, with no check of their values.
		if (clonedConditionNode.getCaseEdges().size() != originalConditionNode.getCaseEdges().size())
			return false;
		if (originalConditionNode.getOtherwiseCase() == null)
			return clonedConditionNode.getOtherwiseCase() == null;
		if (originalConditionNode.getOtherwiseCase() != null)
			return clonedConditionNode.getOtherwiseCase() != null;

		return true;
	}

	@Override
	public boolean visit(ActionNodeImpl actionNode) throws ValidationException,
					IllegalArgumentException
	{
		TreeNode parent = actionNode.getParentNode();
		ActionNodeImpl clonedNode = new ActionNodeImpl(actionNode, actionNode
						.getContainingTreeBlock(), parent, true, false);

		if (rootNode == null)
			rootNode = clonedNode;
		else if (actionNode.isOtherwiseCase())
		{
			((ConditionNodeImpl) getCurrentCondition()).setDefault(clonedNode);
			// An otherwise action may complete its parent, so finished condition nodes are popped.
			adjustConditionNodeStack((ConditionNode) actionNode.getParentNode());
		}
		else
		{
			((CaseEdgeImpl) currentEdge).setChildNode(clonedNode);
			currentEdge = null;
			adjustConditionNodeStack((ConditionNode) actionNode.getParentNode());
		}
		return true;
	}

}
