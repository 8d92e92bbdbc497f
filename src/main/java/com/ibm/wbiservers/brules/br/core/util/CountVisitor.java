package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;

/**
 * This class can be used by any interested parties to easily count 
 * all elements of a decision tree.
 */
public class CountVisitor extends DecisionTreeVisitor {
	
	private static final String copyright =
		"Licensed Material - Property of IBM  5724-I66, 5724-L01 (C) Copyright IBM Corporation 2005, 2008 - All Rights Reserved. Note to " +
		"U.S. Government Users Restricted Rights - Use, duplication or disclosure " + 
		"restricted by GSA ADP Schedule Contract with IBM Corp.".intern();

	private int conditionNodeTotal = 0;
	private int caseEdgeTotal = 0;
	private int defaultTotal = 0;
	private int actionNodeTotal = 0;
	private int actionTotal = 0;
	
	/**
	 * All totals start at zero and accumulate, so a reused instance adds the counts of each new
	 * traversal.
	 */
	public CountVisitor(){}

	/**
	 * Counts the condition nodes of the decision tree
	 */
	public boolean visit(ConditionNode conditionNode) {
		conditionNodeTotal++;
		// Defaults are counted alongside their condition node; a default that is an action node is
		// also counted as an action node when it is visited.
		if (conditionNode.getDefault() != null) {
			defaultTotal++;
		}
		
		return true;
	}

	/**
	 * Counts the action nodes of the decision tree
	 */
	public boolean visit(ActionNode actionNode) {
		actionNodeTotal++;
		// Adds the tree actions in each node, so with nodes of 2 and 3 actions the action total is
		// 5 while the node total is 2.
		actionTotal += actionNode.getTreeActions().size();
		
		return true;
	}
	
	/**
	 * Counts the case edges of the decision tree
	 */
	public boolean visit(CaseEdge caseEdge) {
		// Counts every case edge that is visited, including edges that have no child node.
		this.caseEdgeTotal++;
		
		return true;
	}
	
	public int getActionNodeTotal() {
		return actionNodeTotal;
	}
	public int getActionTotal() {
		return actionTotal;
	}
	public int getCaseEdgeTotal() {
		return caseEdgeTotal;
	}
	public int getConditionNodeTotal() {
		return conditionNodeTotal;
	}
	public int getDefaultTotal() {
		return defaultTotal;
	}
}
