package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;

/**
 * A visitor for clearing all of the data of a valid tree action
 * 
 *
 */
public class ClearActionVisitor extends TreeActionVisitor {

	private static final String copyright =
		"Licensed Material - Property of Acme Works " +
		" 5724-I66, 5724-L01 (C) Copyright Acme Works 2005, 2011 - All Rights Reserved. " +
		"Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Works.".intern();
	
	/**
	 * Creates a new instance of ClearActionVisitor
	 * @param termDef 
	 */
	public ClearActionVisitor(TreeActionTerm termDef) {
		super(termDef);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * Clears all the data of the tree action
	 * @see com.ibm.wbit.br.core.util.TreeActionVisitor#visit(com.ibm.wbit.br.core.model.TreeAction)
	 */
	protected boolean visit(TreeAction treeAction) {
		// Resets every value kind of the action; the expression is replaced with a new empty
		// partial expression rather than null, so the action always keeps an editable expression.
		treeAction.setValueTemplateInstance(null);
		treeAction.setValueInvocation(null);
		treeAction.setValueExpression(ModelFactory.eINSTANCE.createPartialExpression());
		treeAction.setValueNotApplicable(false);
		treeAction.setValueWebPresentation(null);
		// Returning true lets the traversal go on to the other actions of the same term.
		return true;
	}
}
