package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeConditionValue;

/**
 * <b>RemoveConditionCaseVisitor</b> is a visitor that removes a case edge
 * for each visited node that has the matching value definition.
 */
public class RemoveConditionCaseVisitor extends DecisionTreeVisitor {
	private static final String copyright = "Licensed Material - Property of Example Vendor "  //$NON-NLS-1$
	+ " 5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011" //$NON-NLS-1$
	+ " - All Rights Reserved." //$NON-NLS-1$
	+ " Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
	+ "restricted by GSA ADP Schedule Contract with Example Vendor." //$NON-NLS-1$ 

	.intern();	

	/**
	 * Value definition reference for matching the case edge for removal.
	 */
    private TreeConditionValue valueDef = null;
    
    /**
     * Constructs a remove condition case visitor for the specified
     * value definition.
     * @param valueDef value definition of the case edges to remove
     */
    public RemoveConditionCaseVisitor(TreeConditionValue valueDef) {
		super();
		if (valueDef == null) {
			throw new IllegalArgumentException("Condition value definition cannot be null");
		}
		this.valueDef = valueDef;
	}

	/**
	 * Removes the case edge for the defined value definition.
	 *
	 * @param node condition node
	 * @return visitor status
	 */
    public boolean visit(ConditionNode node) {
    	// remove all case edges referencing the value definition
		int index = 0;
    	// The index moves forward only when nothing is removed, because a removal shifts the next
    	// edge into the current slot.
    	while (index < node.getEdges().size()) {
    		CaseEdge edge = (CaseEdge)node.getEdges().get(index);
    		// Edges are matched by reference to the value definition, not by equality.
    		if (edge.getValueDefinitionRef() == valueDef) {
    			node.getEdges().remove(edge);
    		} else {
    			index++;
    		}
    	}
        return true;
    }
    
    /**
     * Ignores the action node.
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
    
}
