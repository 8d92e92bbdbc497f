/*
 * Records every condition and action node passed to it in a map keyed by the node's path from the
 * tree root, so that a caller can later look nodes up by path. The path is a TreePath built from
 * the value definition of each case edge and the term definition of each condition node holding a
 * default, on the way up to the root. Reaching a node whose path is already a key throws, so the
 * map never holds two nodes for one path. Edges are not recorded.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * This visitor will collect and hold all the tree nodes and their path for easy retrieval.
 * The nodes are represented as part of a hash map, with the keys being the path of the node
 * from the root of the tree to the node and the value being the node itself.
 */
public class NodeCollectorVisitor extends DecisionTreeVisitor {

	/**
	 * Maps each TreePath to its TreeNode; getVisitedNodes hands out this same map, so callers that
	 * change it change the collector's contents.
	 */
	private HashMap nodes;
	
	public NodeCollectorVisitor() {
		nodes = new HashMap();
	}

	public boolean visit(ConditionNode conditionNode) {
		TreePath path = new TreePath(conditionNode);
		if (nodes.containsKey(path))
			throw new IllegalStateException("Traversing same part of the tree");
		nodes.put(path, conditionNode);
		return true;
	}

	public boolean visit(ActionNode actionNode) {
		TreePath path = new TreePath(actionNode);
		if (nodes.containsKey(path))
			throw new IllegalStateException("Traversing same part of the tree");
		nodes.put(path, actionNode);
		return true;
	}

	public boolean visit(CaseEdge edge) {
		return true;
	}
	
	public HashMap getVisitedNodes() {
		return nodes;
	}
	
	static final class TreePath {
		private ArrayList path;
		
		TreePath(TreeNode node) {
			this(node, null);
		}
		
		/**
		 * initialEContainer, when given, is added before the walk up, which lets a caller build
		 * the path that a child would have under that edge or default before the child is attached
		 * there.
		 */
		TreePath(TreeNode node, EObject initialEContainer) {
			path = new ArrayList(4);
			if (initialEContainer != null)
				updatePath(initialEContainer);
			// Each step records the node's container and then moves to its parent; the root's
			// TreeBlock container adds nothing to the path.
			while (node != null) {
				updatePath(node.eContainer());
				node = node.getParentNode();
			}
		}
		
		private void updatePath(EObject eContainer) {
			if (eContainer instanceof CaseEdge)
				path.add(((CaseEdge)eContainer).getValueDefinitionRef());
			else if (eContainer instanceof ConditionNode)
				path.add(((ConditionNode)eContainer).getTermDefinitionRef());
			else if (!(eContainer instanceof TreeBlock))
				throw new IllegalStateException("Unknown tree node container");
		}
		
		public boolean equals(Object object) {
			boolean equals = false;
			// The comparison ignores order: two paths are equal when their sizes match and each
			// element of the other path is found in this one.
			if (this == object) {
				equals = true;
			} else if (object instanceof TreePath){
				TreePath p = (TreePath)object;
				if (p.path.size() != path.size())
					return false;
				equals = true;
				Iterator iter = p.path.iterator();
				while (iter.hasNext()) {
					Object o = iter.next();
					if (!path.contains(o)) {
						equals = false;
						break;
					}
				}
			}
			return equals;
		}
		
		public int hashCode() {
			// Summing the element hash codes gives a result that does not depend on order, so
			// paths that are equal under the order-free equals also get equal hashes.
			int hash = 31;
			Iterator iter = path.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();
				hash += o.hashCode();
			}
			return hash;
		}
		
	}
}
