package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;

/**
 * A visitor for counting nodes in a tree
 * 
 *
 */
public class CountVisitor extends DecisionTreeVisitor {
	private static final String copyright =
		"Licensed Material - Property of Acme Works " +
		" 5724-I66, 5724-L01 (C) Copyright Acme Works 2005, 2011 - All Rights Reserved. " +
		"Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Works.".intern();

	/** The number of condition nodes in the tree. */
	private int conditionNodeTotal = 0;
	
	/** The number of case edges in the tree. */
	private int  caseEdgeTotal = 0;
	
	/** The number of defaults in the tree. */
	private int  defaultTotal = 0;
	
	/** The number of action nodes in the tree. */
	private int  actionNodeTotal = 0;
	
	/** The number of actions in the tree. */
	private int  actionTotal = 0;
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.wbit.br.core.util.DecisionTreeVisitor#visit(ConditionNode)
	 */
	public boolean visit(ConditionNode conditionNode) {

		// Each condition node adds one, and one more to the default count when it has a default
		// child.
		conditionNodeTotal++; 
		
		if (conditionNode.getDefault() != null) {
			defaultTotal++;
		}
		
		return true;
	}
	
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.wbit.br.core.util.DecisionTreeVisitor#visit(ActionNode)
	 */
	public boolean visit(ActionNode actionNode) {
		actionNodeTotal++;
		// Counts every entry in the action list, including null entries.
		actionTotal += actionNode.getTreeActions().size();
	
		return true;
	}
	
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.wbit.br.core.util.DecisionTreeVisitor#visit(CaseEdge)
	 */
	public boolean visit(CaseEdge caseEdge) {
		// Every case edge visited is counted, with or without a child node.
		caseEdgeTotal++;
		return true;
	}

	/**
	 * Gets the number of action nodes in the tree.
	 * 
	 * @return the action node total
	 */
	public int getActionNodeTotal() {
		return actionNodeTotal;
	}

	/**
	 * Gets the number of actions in the tree.
	 * 
	 * @return the action total
	 */
	public int getActionTotal() {
		return actionTotal;
	}

	/**
	 * Gets the number of case edges in the tree.
	 * 
	 * @return the case edge total
	 */
	public int getCaseEdgeTotal() {
		return caseEdgeTotal;
	}

	/**
	 * Gets the number of condition nodes in the tree.
	 * 
	 * @return the condition node total
	 */
	public int getConditionNodeTotal() {
		return conditionNodeTotal;
	}

	/**
	 * Gets the number of default children in the tree.
	 * 
	 * @return the default total
	 */
	public int getDefaultTotal() {
		return defaultTotal;
	}


}
