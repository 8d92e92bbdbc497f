/*
 * Visitor that reorders the actions inside each action node of a decision tree. Every ActionNode
 * visited moves its first action whose term definition is the same object as the given action's to
 * a fixed position. Condition nodes and case edges are left untouched, and every visit returns
 * true.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeAction;

import java.util.Iterator;

public class ReorderActionTermIndexVisitor extends DecisionTreeVisitor {

    private static final String copyright =
        "Licensed Material - Property of Sample Vendor  5724-I66, 5724-L01 (C) Copyright Sample Vendor 2005, 2008 - All Rights Reserved. " +
        "Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with Sample Vendor.".intern();

    /**
     * Target position in each action node's action list. EMF's move throws
     * IndexOutOfBoundsException when it lies outside that list.
     */
    private int index = 0;
    private TreeAction action = null;

    /**
     * Constructor to populate fields
     */
    public ReorderActionTermIndexVisitor(TreeAction action, int index) {
        this.action = action;        
        this.index = index;
     }

    public boolean visit(ConditionNode conditionNode){     
        return true;
    }


    public boolean visit(ActionNode actionNode){
    		
    		// Matching uses reference identity of the term definition, not equals. For actions [A,
    		// B, C] with C matching and index 0, the list becomes [C, A, B]. A node with no
    		// matching action keeps its order.
    		for (Iterator iter = actionNode.getTreeActions().iterator(); iter.hasNext();)
    		{
    			TreeAction targetAction = (TreeAction) iter.next();
    			if (targetAction.getTermDefinitionRef() == action.getTermDefinitionRef())
    			{
    				actionNode.getTreeActions().move(index, targetAction);
    				// Stop after the first match, so only one action moves per node and the
    				// iterator is not advanced over a list that was just reordered.
    				break;
    			}
    		}
        return true;
    }
    

    public boolean visit(CaseEdge caseEdge) {
        return true;
    }
}
