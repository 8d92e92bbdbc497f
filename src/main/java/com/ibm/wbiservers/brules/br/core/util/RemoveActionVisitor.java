package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;

/**
 * This visitor is used to remove all actions in a decision tree
 * that are under a specific fact.
 */
public class RemoveActionVisitor extends TreeActionVisitor {

	public RemoveActionVisitor(TreeActionTerm termDef) {
		super(termDef);
	}
	
	/**
	 * Removes the action from its owning action node's list; which actions get here is decided by
	 * TreeActionVisitor.
	 */
	protected boolean visit(TreeAction action) {
		ActionNode node = action.getActionNode();
		node.getTreeActions().remove(action);
		return true;
	}
}
