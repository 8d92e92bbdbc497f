package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;

import java.util.Iterator;

/**
 * <b>PreorderTraversal</b> is a decision tree traversal scheme that
 * visits the root node in the tree before visiting the children nodes.
 * The default visit order of all the case edges is left-to-right followed
 * by the default edge.
 *
 */
public class PreorderTraversal extends DecisionTreeTraversal {
	private static final String copyright = "Licensed Material - Property of Example Vendor "  //$NON-NLS-1$
	+ " 5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011" //$NON-NLS-1$
	+ " - All Rights Reserved." //$NON-NLS-1$
	+ " Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
	+ "restricted by GSA ADP Schedule Contract with Example Vendor." //$NON-NLS-1$ 

	.intern();	
	
    /**
     * Constructs a traversal scheme with the specified visitor.
     *
     * @param visitor decision tree visitor
     */
    public PreorderTraversal(DecisionTreeVisitor visitor) {
        super(visitor);
    }

    /**
     * Visits the condition node. Iterates through each edge in order from 
     * left-to-right and invokes the accept() method on each of the edges.
     *
     * @param node condition node
     * @return false if the visitor terminates the traversal; 
     * otherwise, true
     */
    public boolean traverse(ConditionNode node) {

        // visit root node first
        if (getVisitor().visit(node)) {

            // iterate through edges from left-to-right
            Iterator iterEdges = node.getEdges().iterator();
            while (iterEdges.hasNext()) {
                CaseEdge currentEdge = (CaseEdge)iterEdges.next();
                if (currentEdge != null) {
                    // A false result anywhere in a subtree stops at once, so no later sibling edge
                    // or default is visited.
                    if (!currentEdge.accept(this)) {
                        return false;
                    }
                }
            }
            // iterate through default edge
            if (node.getDefault() != null) {
                if (!node.getDefault().accept(this)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Visits the action node.
     *
     * @param node action node
     * @return false if the visitor terminates the traversal; 
     * otherwise, true
     */
    public boolean traverse(ActionNode node) {

        // visit the action node
        if (getVisitor().visit(node)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Visits the case edge.
     *
     * @param edge case edge
     * @return false if the visitor terminates the traversal; 
     * otherwise, true
     */
    public boolean traverse(CaseEdge edge) {

        // visit the edge before its child node
        if (getVisitor().visit(edge)) {
        	// An edge without a child node is complete once it is visited.
        	if (edge.getChildNode() != null) {
            	return edge.getChildNode().accept(this);
        	}
            return true;
        } else {
            return false;
        }
    }
}
