package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;

import java.util.Iterator;

/**
 * Visitor that visits the tree actions of a given def in a tree.
 */
public abstract class TreeActionVisitor extends DecisionTreeVisitor {

	private final static String copyright = "Licensed Material - Property of Example Corp.  5724-I66, 5724-L01 (C) Copyright Example Corp. 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp.";
	
	private TreeActionTerm termDef = null;
	
	/**
	 * Construct a new Tree Action Visitor.
	 * @param termDef
	 * 	The Tree Action Term Definition to match tree actions against
	 */
	public TreeActionVisitor(TreeActionTerm termDef) {
		// Rejected here so the identity match in visit(ActionNode) never compares against null.
		if(termDef == null) {
			throw new IllegalArgumentException("Action term definition cannot be null");
		}
		this.termDef = termDef;
	}
	
	/**
	 * @param node
	 * @return Always returns true, to continue visiting the tree. 
	 */
	@Override
	public final boolean visit(ConditionNode node) {
		// Condition nodes and case edges are always walked through; subclasses cannot override
		// this because the methods are final.
		return true;
	}
	
	@Override
	public final boolean visit(ActionNode node) {
		// The term definition is matched by reference identity, not equality, so only actions
		// pointing at this exact object are visited; at most one action per action node is handed
		// to visit(TreeAction).
		for(Iterator it = node.getTreeActions().iterator(); it.hasNext();) {
			TreeAction action = (TreeAction)it.next();
			// Only the first tree action referencing this visitor's term definition is visited.
			if(action.getTermDefinitionRef() == termDef) {
				// The subclass's answer is returned as is, so returning false stops walking past
				// this node.
				return visit(action);
			}
		}
		
		// No matching action: continue walking.
		return true;
	}
	
	/**
	 * Visit the tree action 
	 * @param node
	 * @return
	 * Returns true to continue walking the rest of the tree.
	 * Returns false to not walk
	 * any more nodes for this one, such as if this visitor finds what
	 * it is intending to find.
	 */
	protected abstract boolean visit(TreeAction node);

	@Override
	public final boolean visit(CaseEdge node) {
		return true;
	}
}
