package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;

import java.util.Iterator;

/**
 * <b>LeafNodeTraversal</b> is a traversal scheme that computes the tree
 * operations statically, left-to-right as they appear in the tree.  Visitor
 * is invoked only for condition nodes with no children, case edges with
 * no child node and action nodes.
 *
 */
public final class LeafNodeTraversal extends DecisionTreeTraversal {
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
    public LeafNodeTraversal(DecisionTreeVisitor visitor) {
        super(visitor);
    }

    /**
     * Visits the condition node if it has no edges and no default.
     * Otherwise iterates through each edge in order from left-to-right and
     * invokes the accept() method on each of the edges, followed by the
     * default node.
     *
     * @param node condition node
     * @return visitor traversal status
     */
    public boolean traverse(ConditionNode node) {

		boolean status = true;
		
		// A condition node with neither edges nor a default is itself a leaf, so it is the only
		// case where the visitor sees a condition node.
		if (node.getEdges().size() == 0 && node.getDefault() == null) {
			status = getVisitor().visit(node);
		} else {
			Iterator iterEdges = node.getEdges().iterator();

			// A false status from any edge stops the loop, so later edges and the default are
			// skipped and false is returned.
			while (status && iterEdges.hasNext()) {
				CaseEdge currentEdge = (CaseEdge) iterEdges.next();
				if (currentEdge != null) {
					status = currentEdge.accept(this);
				}
			}

			// The default subtree is visited last, after every case edge, which keeps the
			// left-to-right order of the tree.
			if (status && node.getDefault() != null) {
				status = node.getDefault().accept(this);
			}
		}
		return status;
    }

    /**
     * Visits the action node.
     *
     * @param node action node
     * @return visitor traversal status
     */
    public boolean traverse(ActionNode node) {
        return getVisitor().visit(node);
    }

    /**
     * Visits the case edge if it has no child node; otherwise traverses
     * the child node.
     *
     * @param edge case edge
     * @return visitor traversal status
     */
    public boolean traverse(CaseEdge edge) {
    	// An edge with no child node is a leaf and goes to the visitor; otherwise the edge itself
    	// is never visited and only its subtree is traversed.
    	if (edge.getChildNode() == null) {
    		return getVisitor().visit(edge);
    	} else {
		    return edge.getChildNode().accept(this);
    	}
    }
}
