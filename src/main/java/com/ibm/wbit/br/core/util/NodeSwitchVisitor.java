package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.TreeNode;

import java.util.HashMap;

/**
 * The class <b>NodeSwitchVisitor</b> replaces the term and value definitions
 * of the visited condition nodes with those of the tree condition. When a
 * map of existing child nodes is given, the existing subtrees are reused
 * as the children of the updated case edges.
 *
 */
public class NodeSwitchVisitor extends DecisionTreeVisitor {
	private static final String copyright = "Licensed Material - Property of Example Vendor "  //$NON-NLS-1$
	+ " 5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011" //$NON-NLS-1$
	+ " - All Rights Reserved." //$NON-NLS-1$
	+ " Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
	+ "restricted by GSA ADP Schedule Contract with Example Vendor." //$NON-NLS-1$ 

	.intern();	

	/**
	 * Hash map containing the existing child nodes with a key based
	 * on the execution path of the node.
	 */
    private HashMap childNodes = null;    

    /**
     * Condition definition to use as a replacement.
     */
 	private TreeCondition condition = null;
 	
 	/**
 	 * Factory for creating condition tree objects.
 	 */
 	private ModelFactory factory = ModelFactory.eINSTANCE;
	
	/**
	 * Constructs a node switch visitor using the condition term definition
	 * as a replacement for the visited condition nodes.
	 * 
	 * @param condition term definition of a node
	 */
	public NodeSwitchVisitor(TreeCondition condition) {
		this(condition, null);
	}
	
	/**
	 * Constructs a node switch visitor using the condition term definition
     * as a replacement for the visited condition nodes. The visitor
     * tries to use the existing subtrees under the previously existing
     * tree to create the new tree.
     * 
	 * @param condition term definition of a node
	 * @param childNodes hash map containing existing tree nodes 
	 */
	public NodeSwitchVisitor(TreeCondition condition, HashMap childNodes) {
		super();
		this.condition = condition;
		this.childNodes = childNodes;
	}

    /**
     * Replaces the term and value definitions for visited condition node.
     *
     * @param node condition node
     * @return true if traversal must continue; otherwise false
     */
    public boolean visit(ConditionNode node) {
    	
    	// The term is replaced first and edges are synced before value definitions are assigned by
    	// index, so edge i always has a matching value definition i.
    	node.setTermDefinitionRef(condition.getTermDefinition());

        syncEdgeCount(node);

		for (int i = 0; i < node.getEdges().size(); i++) {
			CaseEdge currentEdge = (CaseEdge)node.getEdges().get(i);
			// Edges and value definitions are paired by position; syncEdgeCount has already made
			// their counts equal.
			TreeConditionValue currentValueDef = (TreeConditionValue)condition.getValueDefinitions().get(i);
			currentEdge.setValueDefinitionRef(currentValueDef);
			
			if (childNodes != null) {
				// The node retrieved from the hash map is an actual instance
				// of an existing tree model, hence there is no need to
				// clone the node. The same object is simply added as the new
				// child.
				NodeCollectorVisitor.TreePath childPath = new NodeCollectorVisitor.TreePath(node, currentEdge);
				// Entries are removed as they are used, so each existing subtree is attached at
				// most once, and a missing entry means the old tree had no subtree for this path.
				TreeNode child = (TreeNode)childNodes.remove(childPath);
				if (child == null) {
					throw new IllegalStateException("Tree path invalid");
				} else {
					currentEdge.setChildNode(child);
				}
			}
 		}

		// Replace default edge if necessary. Need to ensure that the
		// default case is required because the traversal relies on the
		// getDefault method to return null when a default edge does not exist.
 		if (childNodes != null && condition.isDefaultCaseRequired()) {
			// Passing the node itself as the first container adds its term definition, which is
			// the path of a default child.
			NodeCollectorVisitor.TreePath childPath = new NodeCollectorVisitor.TreePath(node, node);
			TreeNode defaultChild = (TreeNode)childNodes.remove(childPath); 
			if (defaultChild == null) {
				throw new IllegalStateException("Tree path invalid");
			} else {
				node.setDefault(defaultChild);
			}
 		}
        return true;
    }
    
    /**
     * Ignores the action node
     *
     * @param node action node
     * @return true if traversal must continue; otherwise false
     */
    public boolean visit(ActionNode node) {
        return true;
    }
    
    /**
     * Ignores the edge.
     *
     * @param edge case edge
     * @return true if traversal must continue; otherwise false
     */
    public boolean visit(CaseEdge edge) {
        return true;
    }
    

	/**
	 * Method to synchronize the number of edges in the existing tree with the
	 * number of conditions values.
	 * The logic looks at the first edge found in the node being visited, or
	 * the default node when there are no edges, to retrieve the child node.
	 * That subtree is cloned for each edge that needs to be added and for
	 * the default case when it is required and missing. Surplus edges are
	 * removed from the end of the edge list.
	 * @param node condition node to process
	 */
	private void syncEdgeCount(ConditionNode node) {
		// Only the first edge's subtree, or the default when there are no edges, serves as the
		// template for every edge and default that must be created.
		TreeNode childNode = null;
		if (!node.getEdges().isEmpty()) {
			childNode = ((CaseEdge)node.getEdges().get(0)).getChildNode();
		} else if (node.getDefault() != null) {
			childNode = node.getDefault();
		}
		
		// Add new edges to the node if needed.
		while (condition.getValueDefinitions().size() > node.getEdges().size()) {
			CaseEdge currentEdge = factory.createCaseEdge();
			TreeConditionValue parentValueDef = (TreeConditionValue)condition.getValueDefinitions().get(node.getEdges().size());
			currentEdge.setValueDefinitionRef(parentValueDef);
			if (childNode != null) {
				// Each new edge gets its own clone, because one model object can have only one
				// container.
				CloneSubTreeVisitor visitor = new CloneSubTreeVisitor();
				PreorderTraversal traversal = new PreorderTraversal(visitor);
				childNode.accept(traversal);
				currentEdge.setChildNode(visitor.getClonedSubTree());
			}
			node.getEdges().add(currentEdge);
		}

		// Remove edges from the node if needed.
		while (condition.getValueDefinitions().size() < node.getEdges().size()) {
			// Surplus edges are removed from the end, so the edges that remain are the first ones
			// in the list.
			node.getEdges().remove(node.getEdges().size() - 1);
		}

		// Synchronize default edge
		if (condition.isDefaultCaseRequired()) {
			// An existing default is kept as is; the template is cloned only when there is no
			// default yet.
			if (childNode != null && node.getDefault() == null) {
				CloneSubTreeVisitor visitor = new CloneSubTreeVisitor();
				PreorderTraversal traversal = new PreorderTraversal(visitor);
				childNode.accept(traversal);
				node.setDefault(visitor.getClonedSubTree());
			}
		} else {
			// When no default case is required any existing default is dropped, since traversals
			// use a null default to mean there is none.
			node.setDefault(null);
		}
	}
}
