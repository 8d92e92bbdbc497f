package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;

/**
 * This class can be used by any interested parties to easily clear all
 * fields set on an action. This visited can only be applied to a single 
 * action element.
 */
public class ClearActionVisitor extends TreeActionVisitor {
	
	private static final String copyright =
		"Licensed Material - Property of IBM  5724-I66, 5724-L01 (C) Copyright IBM Corporation 2005, 2008 - All Rights Reserved. Note to " +
		"U.S. Government Users Restricted Rights - Use, duplication or disclosure " + 
		"restricted by GSA ADP Schedule Contract with IBM Corp.".intern();

	public ClearActionVisitor(TreeActionTerm termDef){
		super(termDef);
	}
	
	/**
	 * Resets the action's value to an empty partial expression.
	 */
	protected boolean visit(TreeAction treeAction) {
		// All value kinds are cleared together so that no template instance or invocation survives
		// alongside the new empty expression.
		treeAction.setValueTemplateInstance(null);
		treeAction.setValueInvocation(null);
		// A fresh empty partial expression replaces any existing value, so the action ends up
		// holding an expression rather than no value at all.
		treeAction.setValueExpression(ModelFactory.eINSTANCE.createPartialExpression());
		treeAction.setValueNotApplicable(false);
		treeAction.setValueWebPresentation(null);
		// Returning true lets the traversal keep going after the reset.
		return true;
	}
}
