package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;

/**
 * A class defining how <code>TreeNode</code>s should be traversed.
 * 
 * <p>
 * This class defines a protected <code>DecisionTreeVisitor</code> that will be used to walk 
 * through a Decision Tree found in a Business Rules Module.
 * </p>
 * 
 *
 */
public abstract class DecisionTreeTraversal {	
	private static final String copyright =
		"Licensed Material - Property of Acme Works " +
		" 5724-I66, 5724-L01 (C) Copyright Acme Works 2005, 2011 - All Rights Reserved. " +
		"Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Works.".intern();
	
	/**
	 * The visitor that walks through the tree.
	 */
	private DecisionTreeVisitor visitor;
	
	/**
	 * Crates a new <code>DecisionTreeTraversal</code>
	 * 
	 * @param visitor - the visitor that walks through the tree - cannot be <code>null</code>
	 */
	public DecisionTreeTraversal(DecisionTreeVisitor visitor) {
		// The visitor is fixed at construction and never null, so subclasses can call it without
		// checking.
		if (visitor == null) {
			throw new IllegalArgumentException("visitor cannot be null"); //$NON-NLS-1$
		}
		this.visitor = visitor;
	}

	/**
	 * Returns the visitor that walks through the tree structure of a Business Rule
	 * 
	 * @return the visitor that walks through the tree structure of a Business Rule
	 */
	protected final DecisionTreeVisitor getVisitor() {
		return visitor;
	}
	
	/**
	 * Returns a boolean representing if children of the <code>ConditionNode</code> should be traversed.
	 * 
	 * @param conditionNode a condition node in the tree
	 * @return <code>true</code> if it should visit children of the condition node otherwise <code>false</code>
	 */
	public abstract boolean traverse(ConditionNode conditionNode);
	
	/**
	 * Returns a boolean representing if children of the <code>ActionNode</code> should be traversed.
	 * 
	 * @param actionNode a action node in the tree
	 * @return <code>true</code> if it should visit children of the action node otherwise <code>false</code>
	 */
	public abstract boolean traverse(ActionNode actionNode);

	/**
	 * Returns a boolean representing if children of the <code>CaseEdge</code> should be traversed.
	 * 
	 * @param caseEdge a case edge in the tree
	 * @return <code>true</code> if it should visit children of the case edge otherwise <code>false</code>
	 */
	public abstract boolean traverse(CaseEdge caseEdge);


}
