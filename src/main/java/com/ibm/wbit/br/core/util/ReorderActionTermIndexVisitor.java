package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeAction;

import java.util.Iterator;

/**
 * The class <b>ReorderActionTermIndexVisitor</b> moves the position 
 * of the first action having the same term definition to the specified
 * index in each visited action node.
 */
public class ReorderActionTermIndexVisitor extends DecisionTreeVisitor {
	private static final String copyright = "Licensed Material - Property of Example Vendor "  //$NON-NLS-1$
	+ " 5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011" //$NON-NLS-1$
	+ " - All Rights Reserved." //$NON-NLS-1$
	+ " Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
	+ "restricted by GSA ADP Schedule Contract with Example Vendor." //$NON-NLS-1$ 

	.intern();	

	/**
	 * Action index in the list of actions.
	 */
    private int index = 0;

    /**
     * Action to use as the source.
     */
	private TreeAction action = null;

	/**
	 * Constructs a reorder action term index visitor.
	 * @param action action for the term definition
	 * @param index action index in the list of actions
	 */
	public ReorderActionTermIndexVisitor(TreeAction action, int index) {
		super();
		this.action = action;
		this.index = index;		
	}
	
    /**
     * Ignores the node.
     *
     * @param node condition node
     * @return true if traversal must continue; otherwise false
     */
    public boolean visit(ConditionNode node) {
        return true;
    }

    /**
     * Moves the first action for the specified term to the location of
     * the specified index.
     *
     * @param node action node
     * @return true if traversal must continue; otherwise false
     */
    public boolean visit(ActionNode node) {
   		// Only the first action whose term definition matches the given action's, by reference, is
   		// moved.
   		Iterator iterActions = node.getTreeActions().iterator();
   		while (iterActions.hasNext()) {
   			TreeAction currAction = (TreeAction)iterActions.next();
   			if (currAction.getTermDefinitionRef() == this.action.getTermDefinitionRef()) {
				// The index must be valid for this node's action list; move fails when it is out
				// of range.
				node.getTreeActions().move(this.index, currAction);
				break;
			}   			
   		}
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
}
