package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeCondition;

import org.eclipse.emf.common.util.EList;

/**
 * This class can be used by any interested parties to easily clear the extra case edges
 * and default branch data off of a condition node.  This visitor only works on the
 * condition nodes of the given condition definition.
 */
public class ClearConditionVisitor extends DecisionTreeVisitor {
	
	private static final String copyright =
		"Licensed Material - Property of IBM  5724-I66, 5724-L01 (C) Copyright IBM Corporation 2005, 2008 - All Rights Reserved. Note to " +
		"U.S. Government Users Restricted Rights - Use, duplication or disclosure " + 
		"restricted by GSA ADP Schedule Contract with IBM Corp.".intern();
	
	/**
	 * Stays null if the constructor is given null, and then only nodes without a condition
	 * definition match.
	 */
	private TreeCondition conditionDef = null;
	
	public ClearConditionVisitor(TreeCondition termDef) {
		conditionDef = termDef;
	}
	

	/**
	 * Clears the default branch and the extra case edges of a matching condition node.
	 */
	public boolean visit(ConditionNode conditionNode) {
		// Matching is by identity, so only nodes whose definition is this exact object are
		// cleared; any other node is left untouched.
		if (conditionDef == conditionNode.getConditionDefinition()) {
			conditionNode.setDefault(null);
			
			// Removes all case edges except the first two.
			EList edges = conditionNode.getEdges();
			
			int idx = edges.size();
			// Removing from the end keeps the indices of the remaining edges stable; with five
			// edges, indices 4, 3 and 2 are removed. With two or fewer edges the loop doesn't run.
			while (idx > 2)
				edges.remove(--idx);
		}
		
		return true;
	}

	/**
	 * Does nothing, this visitor is only for condition nodes
	 */
	public boolean visit(ActionNode actionNode) {
		// Returning true keeps the traversal moving past nodes this visitor leaves alone.
		return true;
	}
	
	/**
	 * Does nothing, this visitor is only for condition nodes
	 */
	public boolean visit(CaseEdge caseEdge) {
		return true;
	}
}
