package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeCondition;

import org.eclipse.emf.common.util.EList;

/**
 * A visitor for clearing the default and all but the first two edges of a valid condition node
 * 
 *
 */
public class ClearConditionVisitor extends DecisionTreeVisitor {

	private static final String copyright =
		"Licensed Material - Property of Acme Works " +
		" 5724-I66, 5724-L01 (C) Copyright Acme Works 2005, 2011 - All Rights Reserved. " +
		"Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Works.".intern();
		
	private TreeCondition conditionDef = null;

	/**
	 * Instantiates a new clear condition visitor.
	 * 
	 * @param conditionDef the condition def
	 */
	public ClearConditionVisitor(TreeCondition conditionDef) {
		this.conditionDef = conditionDef;
	}	
	
	/**
	 * {@inheritDoc}
	 * 
	 * Clears the default and all but the first two edges of a valid condition node
	 * 
	 * @see com.ibm.wbit.br.core.util.DecisionTreeVisitor#visit(ConditionNode)
	 */	
	public boolean visit(ConditionNode conditionNode) {

		// Compares by identity, so only nodes bound to this exact condition definition are
		// trimmed; other nodes are passed through unchanged.
		if (conditionDef == conditionNode.getConditionDefinition()) { // found a node of the condition to clear
			conditionNode.setDefault(null);
			EList edges = conditionNode.getEdges();
		
			int size = edges.size();
			// Removes from the end so the indexes of the remaining edges never shift; lists of two
			// or fewer edges are left as they are.
			while (size > 2) {
				edges.remove(--size); 
			}
		}
		
		// Always returns true so nested nodes of the same condition are reached and cleared too.
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.wbit.br.core.util.DecisionTreeVisitor#visit(ActionNode)
	 */
	public boolean visit(ActionNode actionNode) {
		return true;
	}
	
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.wbit.br.core.util.DecisionTreeVisitor#visit(CaseEdge)
	 */
	public boolean visit(CaseEdge caseEdge) {
		return true;
	}


}
