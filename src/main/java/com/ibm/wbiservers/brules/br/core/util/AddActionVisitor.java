package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;

import java.util.ArrayList;
import java.util.List;

/**
 * Add a new action for each action node.
 * Case edges without a child node get a new action node holding the action.
 */
public class AddActionVisitor extends DecisionTreeVisitor {
	private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2008 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.";

	private TreeActionTerm termDef = null; // the action term definition being added
	private int actionIndex = -1; // index of the new action
	
	private List treeActions = null;
	
	/**
	 * Constructor
	 * 
	 * @param termDef  The action term definition being added
	 */
	public AddActionVisitor(TreeActionTerm termDef) {
		// A negative index means every new action is appended to the end of each node's action
		// list.
		this(termDef, -1);
	}
	
	/**
	 * Constructor
	 * 
	 * @param termDef  The action term definition being added
	 * @param actionIndex  Index of the new action, or a negative value to append it
	 */
	public AddActionVisitor(TreeActionTerm termDef, int actionIndex) {
		if (termDef == null)
			throw new IllegalArgumentException("Action term definition cannot be null");
		
		this.termDef = termDef;
		this.actionIndex = actionIndex;
		this.treeActions = new ArrayList();
	}
	
	public boolean visit(ConditionNode conditionNode) {
		return true;
	}
	
	/**
	 * An edge with no child gets a fresh action node, so after the traversal each leaf of the tree
	 * carries the new action.
	 */
	public boolean visit(CaseEdge caseEdge) {
		if (caseEdge.getChildNode() == null) {
			// add an action node to the empty subtree
			ActionNode actionNode = ModelFactory.eINSTANCE.createActionNode();
			// The new node is attached before the action is added, so the edge already owns it
			// when the action goes in.
			caseEdge.setChildNode(actionNode);
			addTreeAction(actionNode);
		}
		
		return true;
	}	
	
	public boolean visit(ActionNode actionNode) {
		addTreeAction(actionNode);	
		return true;
	}
	
	/**
	 * Add an action to the action node
	 * 
	 * @param actionNode
	 */
	private void addTreeAction(ActionNode actionNode) {
		// add an action
		TreeAction action = ModelFactory.eINSTANCE.createTreeAction();

		action.setValueExpression(ModelFactory.eINSTANCE.createPartialExpression());
		action.setTermDefinitionRef(this.termDef);
		// The same index is used at every node. An index greater than a node's action count makes
		// add throw IndexOutOfBoundsException.
		if (this.actionIndex >= 0) {
			actionNode.getTreeActions().add(this.actionIndex, action);
		}
		else
			actionNode.getTreeActions().add(action);
		
		// Every created action is recorded, one for each visited or created action node, so
		// callers can reach them all after the traversal.
		treeActions.add(action);
	}
	
	/**
	 * Get the TreeAction objects created by this visitor
	 */
	public List getTreeActions() {
		return this.treeActions;
	}
}
