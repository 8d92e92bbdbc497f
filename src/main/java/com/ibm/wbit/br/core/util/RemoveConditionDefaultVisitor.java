package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeCondition;

/**
 * <b>RemoveConditionDefaultVisitor</b> is a visitor that removes the 
 * default case for each visited node that has the defined condition
 * definition.
 */
public class RemoveConditionDefaultVisitor extends DecisionTreeVisitor {
	private static final String copyright = "Licensed Material - Property of Example Vendor "  //$NON-NLS-1$
	+ " 5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011" //$NON-NLS-1$
	+ " - All Rights Reserved." //$NON-NLS-1$
	+ " Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
	+ "restricted by GSA ADP Schedule Contract with Example Vendor." //$NON-NLS-1$ 

	.intern();	

	/**
	 * Condition definition reference.
	 */
    private TreeCondition conditionDef = null;
 	
    /**
     * Constructs a remove condition default visitor using the 
     * specified condition definition.
     * @param conditionDef condition definition reference
     */
    public RemoveConditionDefaultVisitor(TreeCondition conditionDef) {
		super();
		if (conditionDef == null) {
			throw new IllegalArgumentException("Condition definition cannot be null");
		}
		this.conditionDef = conditionDef;
	}

	/**
	 * Removes the default edge for the visited node.
	 *
	 * @param node condition node
	 * @return visitor status
	 */
    public boolean visit(ConditionNode node) {
    	// Only nodes that use the given condition definition lose their default; any other node
    	// is skipped and the traversal goes on.
    	if (node.getConditionDefinition() != this.conditionDef) {
    		return true;
    	} else {
	    	node.setDefault(null);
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
