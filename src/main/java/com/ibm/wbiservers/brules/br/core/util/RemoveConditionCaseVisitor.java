/*
 * Removes from each visited condition node every case edge bound to one value definition, compared
 * by identity rather than by equals. Action nodes and edges are left untouched, and every visit
 * returns true.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeConditionValue;

/**
 * This visitor is used to remove all case edges in a decision tree
 * that are under a specific condition value.
 */
public class RemoveConditionCaseVisitor extends DecisionTreeVisitor {

	private TreeConditionValue valueDef = null;

	public RemoveConditionCaseVisitor(TreeConditionValue valueDef) {
		if (valueDef == null)
			throw new IllegalArgumentException("Condition value definition cannot be null");
		this.valueDef = valueDef; 
	}

	public boolean visit(ConditionNode conditionNode) {
		// i advances only when an edge stays, because each removal shifts the later edges down;
		// for edges [A, X, X, B] with X being removed, i stays at 1 twice and then moves past B.
		int i = 0;
		while (i < conditionNode.getEdges().size()) {
			CaseEdge edge = (CaseEdge)conditionNode.getEdges().get(i);
			if (edge.getValueDefinitionRef() == valueDef)
				conditionNode.getEdges().remove(edge);
			else i++;
		}
		return true;
	}

	public boolean visit(ActionNode actionNode) {
		return true;
	}

	public boolean visit(CaseEdge caseEdge) {
		return true;
	}
}
