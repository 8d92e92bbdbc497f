/*
 * Visitor that reorders the case edges of every visited ConditionNode. The first edge whose value
 * definition is the same object as the given edge's is moved to a fixed position in the node's
 * edge list. Action nodes and case edges are passed over, and every visit returns true.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;

import java.util.Iterator;

public class ReorderConditionCaseIndexVisitor extends DecisionTreeVisitor {

    private static final String copyright =
        "Licensed Material - Property of Sample Vendor  5724-I66, 5724-L01 (C) Copyright Sample Vendor 2005, 2008 - All Rights Reserved. " +
        "Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with Sample Vendor.".intern();

    /**
     * Target position in each condition node's edge list. It must lie within that list.
     */
    private int index;
    private CaseEdge caseEdge;

    /**
     * Constructor to populate fields
     */
    public ReorderConditionCaseIndexVisitor(CaseEdge caseEdge, int index) {
        this.caseEdge = caseEdge;        
        this.index = index;
     }

    public boolean visit(ConditionNode conditionNode){ 
	    	
		// Edges are compared by identity of their value definition. With edges [E0, E1, E2], E1
		// matching and index 2, the order becomes [E0, E2, E1].
		for (Iterator iter = conditionNode.getEdges().iterator(); iter.hasNext();)
		{
			CaseEdge targetCase = (CaseEdge) iter.next();
			if (targetCase.getValueDefinitionRef() == caseEdge.getValueDefinitionRef())
			{
				conditionNode.getEdges().move(index, targetCase);
				// Only the first match moves, and iteration ends as soon as the list has changed.
				break;
			}
		}
        return true;
    }


    public boolean visit(ActionNode actionNode){
        return true;
    }

    public boolean visit(CaseEdge caseEdge){
        return true;
    }
}
