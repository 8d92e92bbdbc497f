/*
 * Keeps the visitor that a concrete traversal applies while walking a decision tree; subclasses
 * set the walking order by implementing the three traverse methods for condition nodes, action
 * nodes and case edges, and reach the visitor through getVisitor. The constructor rejects a null
 * visitor, so getVisitor never returns null.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;

/**
 * This is a helper class for decision tree traversal with visitor.  The traversal 
 * determines the correct walking of the tree.  
 */
public abstract class DecisionTreeTraversal {
	private static final String copyright =
		"Licensed Material - Property of IBM  5724-I66, 5724-L01 (C) Copyright IBM Corporation 2005, 2008 - All Rights Reserved. Note to " +
		"U.S. Government Users Restricted Rights - Use, duplication or disclosure " + 
		"restricted by GSA ADP Schedule Contract with IBM Corp.".intern();

	/**
	 * Assigned only in the constructor, so every traverse call in a subclass uses the same
	 * visitor.
	 */
	private DecisionTreeVisitor visitor;
	
	public DecisionTreeTraversal(DecisionTreeVisitor visitor) {
		super();
		if(visitor == null){
			throw new IllegalArgumentException("visitor cannot be null");
		}
		
		this.visitor = visitor;
	}
	
	protected final DecisionTreeVisitor getVisitor(){
		return this.visitor;
	}
	
	public abstract boolean traverse(ConditionNode node);
	public abstract boolean traverse(ActionNode node);
	public abstract boolean traverse(CaseEdge node);
}
