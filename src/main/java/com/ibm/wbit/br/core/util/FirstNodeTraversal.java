package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;

/**
 * A preorder traversal of the tree that uses the visitor
 * pattern to perform a desired operation along the way.
 * <p>
 * This traversal only visits the first node from the root down (that is,
 * only traverses the left-most branch of the tree)
 */
public final class FirstNodeTraversal extends PreorderTraversal {

    /**
     * This class changes only how condition nodes are walked; action nodes and edges keep the
     * preorder behaviour.
     */
    private static final String copyright = 
        "Licensed Material - Property of IBM " + 
        " 5724-I66, 5724-L01" +
        " (C) Copyright IBM Corporation 2005, 2011" + 
        " - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Constructor for FirstNodeTraversal.
	 * @param visitor The visitor to use
	 */
	public FirstNodeTraversal(DecisionTreeVisitor visitor) {
		// The visitor is stored by PreorderTraversal and read back with getVisitor.
		super(visitor);
	}

	
	/**
	 * Conditionally traverse a condition node in the tree.  If 
	 * the visitor implementation returns <code>true</code> during
	 * the condition node's <code>visit</code> method then the first
	 * edge, or the default case if there are no edges, will be visited.
	 * 
	 * @param condNode
	 * @return boolean Determines whether or not to continue traversal
	 */
	@Override
	public boolean traverse(ConditionNode condNode) {
		// Visit the current node
		if(!getVisitor().visit(condNode)){
			// Do not traverse children
			return false;
		}
		
		
		// Traverse the first edge from the current node
		if(!condNode.getEdges().isEmpty()){
		    // Only edge 0 is followed; the other edges and the default branch are skipped when
		    // edges exist.
		    CaseEdge edge = (CaseEdge)condNode.getEdges().get(0);
			// The null check guards against a null entry in the edge list.
			if(edge != null)
				// Visit the next edge
				if(!edge.accept(this))
					return false;
		}else{
			// Traverse down the default edge
			if(condNode.getDefault() != null)
				// Visit the next edge
				if(!condNode.getDefault().accept(this))
					return false;
		}
		
		
		// Returning true lets a caller keep going even though only one path was walked.
		return true;
	}
}
