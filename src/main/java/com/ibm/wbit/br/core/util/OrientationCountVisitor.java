package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.Orientation;

/**
 * <b>OrientationCountVisitor</b> is a decision tree visitor for computing
 * the number of nodes with a row and column orientation.
 *
 */
public class OrientationCountVisitor extends DecisionTreeVisitor {
	private static final String copyright = "Licensed Material - Property of Example Vendor "  //$NON-NLS-1$
	+ " 5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011" //$NON-NLS-1$
	+ " - All Rights Reserved." //$NON-NLS-1$
	+ " Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
	+ "restricted by GSA ADP Schedule Contract with Example Vendor." //$NON-NLS-1$ 

	.intern();	

	/**
	 * Number of visited nodes with a row orientation.
	 */
    private int rowOrientationCount = 0;
    
    /**
     * Number of visited nodes with a column orientation.
     */
    private int colOrientationCount = 0;
    
	/**
	 * Visits a condition node and increments the row or column orientation
	 * counters.
	 *
	 * @param node condition node
	 * @return visitor status
	 */
    public boolean visit(ConditionNode node) {
    	// Nodes with neither a row nor a column orientation are in neither count, so the two
    	// counts can add up to less than the number of visited nodes.
    	if (Orientation.ROW_LITERAL.equals(node.getOrientation())) {
    		rowOrientationCount++;
    	} else if (Orientation.COLUMN_LITERAL.equals(node.getOrientation())) {
    		colOrientationCount++;
    	}
        // The visitor never stops traversal, so every reached condition node is counted.
        return true;
    }
    
	/**
	 * Ignores the action node
	 *
	 * @param node action node
	 * @return visitor status
	 */
	public boolean visit(ActionNode node) {
		return true;
	}
    
	/**
	 * Ignores the edge.
	 *
	 * @param edge case edge
	 * @return visitor status
	 */
	public boolean visit(CaseEdge edge) {
		return true;
	}
    

    /**
     * Returns the number of condition nodes with column orientation.
     * 
     * @return node count
     */
    public int getColOrientationCount() {
        return colOrientationCount;
    }
    
    /**
     * Returns the number of condition nodes with row orientation.
     * 
     * @return node count
     */
    public int getRowOrientationCount() {
        return rowOrientationCount;
    }
}
