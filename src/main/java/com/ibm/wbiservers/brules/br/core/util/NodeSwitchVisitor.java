/*
 * Rebuilds each visited condition node to match a TreeCondition. It sets the node's term
 * definition, grows or shrinks its edges to one per value definition, and adds or drops its
 * default as the condition requires. When a map from NodeCollectorVisitor is given, each edge and
 * the default then receive the node stored under their TreePath, and that entry is removed from
 * the map as it is taken, so no stored node is attached twice. Action nodes and edges pass through
 * unchanged.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.TreeNode;

import java.util.HashMap;

/**
 * This visitor is used for condition migration. It's job is to setup the node for migration.
 * The node is reset and initialized with nodes specified by a previous tree of nodes from another
 * condition.
 */
public class NodeSwitchVisitor extends DecisionTreeVisitor {

	/**
	 * Path-to-node map from a collector; when it is null, edges keep their current children or the
	 * clones added by syncEdgeCount.
	 */
	private HashMap childNodes = null;
	private TreeCondition condition = null;
	private ModelFactory factory = ModelFactory.eINSTANCE;
	
	public NodeSwitchVisitor(TreeCondition condition) {
		this(condition, null);
	}
	
	public NodeSwitchVisitor(TreeCondition condition, HashMap nodes) {
		this.condition = condition;
		this.childNodes = nodes;
	}

	public boolean visit(ConditionNode conditionNode) {
		conditionNode.setTermDefinitionRef(condition.getTermDefinition());
		syncEdgeCount(conditionNode);
		
		// Edge i is bound to value definition i; syncEdgeCount has already made the two lists the
		// same length.
		for (int i = 0; i < conditionNode.getEdges().size(); i++) {
			CaseEdge edge = (CaseEdge)conditionNode.getEdges().get(i);
			TreeConditionValue valueDef = (TreeConditionValue)condition.getValueDefinitions().get(i);
			edge.setValueDefinitionRef(valueDef);
			
			if (childNodes != null) {
				// The edge is passed as the first container, so the path is the one a child under
				// this edge would have; if no entry matches, an IllegalStateException is thrown.
				NodeCollectorVisitor.TreePath path = new NodeCollectorVisitor.TreePath(conditionNode, edge);
				TreeNode childNode = (TreeNode)childNodes.remove(path);
				if (childNode == null)
					throw new IllegalStateException("Tree path invalid");
				edge.setChildNode(childNode);
			}
		}
		
		if (childNodes != null && condition.isDefaultCaseRequired()) {
			// Passing the node itself as the first container gives the path of its default child.
			NodeCollectorVisitor.TreePath path = new NodeCollectorVisitor.TreePath(conditionNode, conditionNode);
			TreeNode childNode = (TreeNode)childNodes.remove(path);
			if (childNode == null)
				throw new IllegalStateException("Tree path invalid");
			conditionNode.setDefault(childNode);
		}
		
		return true;
	}

	public boolean visit(ActionNode actionNode) {
		return true;
	}

	public boolean visit(CaseEdge caseEdge) {
		return true;
	}
	
	private void syncEdgeCount(ConditionNode conditionNode) {
		TreeNode leftChild = null;
		
		// The model subtree that is copied into new edges and into a new default is the first
		// edge's child, or else the existing default when there are no edges.
		if(!conditionNode.getEdges().isEmpty()) {
			leftChild = ((CaseEdge)conditionNode.getEdges().get(0)).getChildNode();
		} else if (conditionNode.getDefault() != null) {
			leftChild = conditionNode.getDefault();
		}
		
		// For example, with 2 edges and 4 value definitions, edges for definitions 2 and 3 are
		// appended, and each one holds its own preorder clone of the model subtree.
		while (condition.getValueDefinitions().size() > conditionNode.getEdges().size()) {
			CaseEdge edge = null;
			edge = factory.createCaseEdge();
			TreeConditionValue valueDef = (TreeConditionValue)condition.getValueDefinitions().get(conditionNode.getEdges().size());
			edge.setValueDefinitionRef(valueDef);
			if (leftChild != null) {
				
				CloneSubTreeVisitor v = new CloneSubTreeVisitor();
				PreorderTraversal traversal = new PreorderTraversal(v);
				if (leftChild instanceof ConditionNode) {
					traversal.traverse((ConditionNode)leftChild);
				} else {
					traversal.traverse((ActionNode)leftChild);
				}
				edge.setChildNode(v.getClonedSubTree());
			}
			conditionNode.getEdges().add(edge);
		}
		
		// Surplus edges are dropped from the end, not the front.
		while (condition.getValueDefinitions().size() < conditionNode.getEdges().size()) {
			// This assumes edges in the same order as their Value defs
			conditionNode.getEdges().remove(conditionNode.getEdges().size() - 1);
		}
		
		if (condition.isDefaultCaseRequired()) {
			// A default is cloned only if the node has none, so an existing default is kept.
			if (leftChild != null && conditionNode.getDefault() == null) {
				CloneSubTreeVisitor v = new CloneSubTreeVisitor();
				PreorderTraversal traversal = new PreorderTraversal(v);
				if (leftChild instanceof ConditionNode) {
					traversal.traverse((ConditionNode)leftChild);
				} else {
					traversal.traverse((ActionNode)leftChild);
				}
				conditionNode.setDefault(v.getClonedSubTree());
			}
		} else {
			// When the condition does not require a default case, any existing default is cleared.
			conditionNode.setDefault(null);
		}
	}
}
