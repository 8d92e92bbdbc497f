package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeNode;

import java.util.Iterator;

/**
 * <b>LevelTraversal</b> is a traversal scheme that computes the tree
 * operations for a specified level in the decision tree.
 *
 */
public class LevelTraversal extends DecisionTreeTraversal {
	private static final String copyright = "Licensed Material - Property of Example Vendor "  //$NON-NLS-1$
	+ " 5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011" //$NON-NLS-1$
	+ " - All Rights Reserved." //$NON-NLS-1$
	+ " Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
	+ "restricted by GSA ADP Schedule Contract with Example Vendor." //$NON-NLS-1$ 

	.intern();	
	
    /**
     * level of the decision tree to traverse.
     */
	private int level;

    // used to determine level for subtree below the specified node
    private int offset;

    /**
     * Constructs a traversal scheme with the specified visitor and level.
     *
     * @param visitor decision tree visitor
     * @param level level to traverse, relative to the first visited node
     */
    public LevelTraversal(DecisionTreeVisitor visitor, int level) {
        super(visitor);

        // the level must not be negative
        if (level < 0) {
            throw new IllegalArgumentException("level must be specified by a " //$NON-NLS-1$
                + "positive integer.");
        }

        // The requested level is held as an offset until the first node is seen, because the
        // absolute target depends on where traversal starts.
        this.offset = level;
        // A level of -1 marks the target as not yet computed; after the first node sets it, it
        // never changes for this instance.
        this.level = -1;// needs to be computed
    }
    
    /**
     * Visits the condition node if it is in the target level.
     * Iterates through each edge in order from left-to-right and invokes
     * the accept() method on each of the edges.
     *
     * @param node condition node
     * @return visitor traversal status
     */
    public boolean traverse(ConditionNode node) {

        boolean status = true;

        int level = node.getLevel();

        // the target level is computed relative to the first visited node
		if (this.level == -1) {
            // For example, starting at a node of level 2 with offset 1 gives a target of level 3.
            this.level = level + this.offset;
        }

        // At the target level the node is visited and then its edges, but the default is not
        // visited and nothing below this level is traversed.
        if (this.level == level) {
            status = getVisitor().visit(node);
            if (status) {
                // iterate through edges from left-to-right
                Iterator iterEdges = node.getEdges().iterator();
                while (status && iterEdges.hasNext()) {
                    CaseEdge currentEdge = (CaseEdge) iterEdges.next();
                    if (currentEdge != null) {
                        status = currentEdge.accept(this);
                    }
                }
            }
        } else if (level < this.level) {

            // traverse children
            Iterator iterEdges = node.getEdges().iterator();
            while (status && iterEdges.hasNext()) {
                CaseEdge currentEdge = (CaseEdge) iterEdges.next();
                TreeNode currentChild = currentEdge.getChildNode();
                if (currentChild != null) {
                    status = currentChild.accept(this);
                }
            }

            if (status && node.getDefault() != null) {
                status = node.getDefault().accept(this);
            }
        }

        return status;
    }

    /**
     * Visits the action node if it is in the target level.
     *
     * @param node action node
     * @return visitor traversal status
     */
    public boolean traverse(ActionNode node) {

        boolean status = true;

        int level = node.getLevel();

        // the target level is computed relative to the first visited node
		if (this.level == -1) {
            this.level = level + this.offset;
        }

        if (level == this.level) {
            status = getVisitor().visit(node);
        }
        return status;
    }

    /**
     * Visits the case edge if it is in the target level.
     *
     * @param edge case edge
     * @return visitor traversal status
     */
    public boolean traverse(CaseEdge edge) {

        boolean status = true;

		// An edge is counted at the level of the condition node that owns it.
		int level = edge.getConditionNode().getLevel();

		// Edges are only reached through a condition node at the target level, so this check
		// normally passes; nodes deeper than the target are never entered.
		if (level == this.level) {
            status = getVisitor().visit(edge);
        }
        return status;
    }
}
