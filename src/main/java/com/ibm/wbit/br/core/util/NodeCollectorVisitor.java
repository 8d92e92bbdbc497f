package com.ibm.wbit.br.core.util;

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
 * <b>NodeCollectorVisitor</b> is a decision tree visitor for collecting
 * tree nodes for an existing tree.  All visited nodes are stored in
 * a HashMap with a key based on the node's path in the existing
 * decision tree model.
 *
 */
public class NodeCollectorVisitor extends DecisionTreeVisitor {
	private static final String copyright = "Licensed Material - Property of Example Vendor "  //$NON-NLS-1$
	+ " 5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011" //$NON-NLS-1$
	+ " - All Rights Reserved." //$NON-NLS-1$
	+ " Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
	+ "restricted by GSA ADP Schedule Contract with Example Vendor." //$NON-NLS-1$ 

	.intern();	

	/**
	 * HashMap of visited nodes accessed by a key based on the node's tree path.
	 */
	private HashMap nodes = new HashMap();
	
    /**
     * Default constructs a decision tree visitor.
     */
    public NodeCollectorVisitor() {
		super();
	}

	/**
	 * Adds the condition node to the HashMap based on a key computed from
	 * the tree node path.
	 *
	 * @param node condition node
	 * @return visitor status
	 */
	public boolean visit(ConditionNode node) {
		// The key is the chain of value and term definitions above the node, so nodes from
		// different tree instances with the same definitions map to the same key.
		TreePath path = new TreePath(node);
		// Two visited nodes with the same path would silently overwrite each other, so a repeated
		// path is treated as an error instead.
		if (nodes.containsKey(path)) {
			throw new IllegalStateException("Traversing same part of the tree");
		}
		nodes.put(path, node);
		return true;
	}
    
    /**
     * Adds the action node to the HashMap based on a key computed from
     * the tree node path.
     *
     * @param node action node
     * @return visitor status
     */
   	 public boolean visit(ActionNode node) {
		TreePath path = new TreePath(node);
		if (nodes.containsKey(path)) {
			throw new IllegalStateException("Traversing same part of the tree");
		}
		nodes.put(path, node);
		return true;
	}
    
    /**
     * Ignores the case edge.
     *
     * @param edge case edge
     * @return visitor status
     */
    public boolean visit(CaseEdge edge) {
        return true;
    }
    
    /**
     * Returns the visited nodes stored in a map where the key is based on
     * the node's path. The path consists of the value and term definition
     * references of the containers above the node.
     * 
     * @return nodes
     */
    public HashMap getVisitedNodes() {
        // The live map is returned, and callers such as NodeSwitchVisitor remove entries from it.
        return nodes;
    }
 
    /**
     * Key class for storing the decision tree node in a hash map.  The class
     * stores the execution path of the node to produce a hash code
     * and determine equality.
     */
    static final class TreePath {
        
        private ArrayList path = new ArrayList(4);
        
        /**
         * Constructs a node key from the node.
         * @param node tree node
         */
        TreePath(TreeNode node) {
        	this(node, null);
        }
        
        /**
         * Constructs a node key from the node, starting the path with the
         * given container when it is not null.
         * @param node tree node
         * @param initialEContainer first container added to the path
         */
        TreePath(TreeNode node, EObject initialEContainer) {
        	// The extra container lets a caller build the path a child would have under that
        	// container before the child is attached there.
        	if (initialEContainer != null) {
        		updatePath(initialEContainer);
        	}
            // The path runs from the node's own container up to the root, so the nearest container
            // comes first.
            for (; node != null; node = node.getParentNode()) {
                updatePath(node.eContainer());
            }
        }
        
        private void updatePath(EObject nodeContainer) {
            // A case edge adds its value definition and a condition node adds its term definition;
            // a node held as a condition node's default therefore adds the term definition.
            if (nodeContainer instanceof CaseEdge) {
                this.path.add(((CaseEdge)nodeContainer).getValueDefinitionRef());
            }
            else if (nodeContainer instanceof ConditionNode) {
                this.path.add(((ConditionNode)nodeContainer).getTermDefinitionRef());
            }
            else if (nodeContainer instanceof TreeBlock) {
                /* the tree block adds nothing to the path */
            }
            else {
              // Any other container type cannot be turned into a path entry, so it is rejected.
              throw new IllegalStateException("Unknown tree node container");
            }
        }
        
        public boolean equals(Object obj) {

			if (this == obj) {
				return true;
			} else if (obj instanceof NodeCollectorVisitor.TreePath) {

				NodeCollectorVisitor.TreePath path = (TreePath) obj;

				// Equality ignores order: equal size and each entry of the other path being
				// contained in this one. For example, [a, b] equals [b, a].
				if (path.path.size() != this.path.size()) {
					return false;
				}

				Iterator list = path.path.iterator();
				while (list.hasNext()) {
					Object key = list.next();
					if (!this.path.contains(key)) {
						return false;
					}
				}
			} else {
				return false;
			}

			return true;
		}
        
        public int hashCode() {
            // The hash is a sum of entry hashes, so it does not depend on order and stays
            // consistent with equals.
            int result = 31;
            Iterator list = this.path.iterator();
            while (list.hasNext()) {
        		Object key = list.next();
        		result += key.hashCode();
            }
            return result;
        }
    }
}
