package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.InvokeInputExpression;
import com.ibm.wbit.br.core.model.InvokeOutputVariable;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeNode;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * A tree vistor that clones a subtree with an option to optionally reseting the actions without
 * an values (without templates)
 *
 */
public class  CloneSubTreeVisitor extends DecisionTreeVisitor {

	private static final String copyright =
		"Licensed Material - Property of Acme Works " +
		" 5724-I66, 5724-L01 (C) Copyright Acme Works 2005, 2011 - All Rights Reserved. " +
		"Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Works.".intern();
		
	/** should the actions be reset. */
	private boolean resetActions = false;
	
	/** The root node. */
	private TreeNode rootNode = null;
	
	/** The current edge. */
	private CaseEdge currentEdge = null;
	
	/** The factory used to build new elements. */
	private ModelFactory factory = null;
	
	/** The condition node stack for tracking the current parent node. */
	private Stack conditionNodeStack = null;
	
	/**
	 * Default visitor constructor. Creates new visitor and does not reset
	 * the actions in the clone.
	 */
	public CloneSubTreeVisitor() {
		this(false);
	}
	
	/**
	 * Creates a new instance of CloneSubTreeVisitor
	 * @param resetActions - true if the actions without values should be
	 * cloned
	 */
	public CloneSubTreeVisitor(boolean resetActions) {
		this.resetActions = resetActions;
		factory = ModelFactory.eINSTANCE;
		conditionNodeStack = new Stack();
	}
	
	/**
	 * Returns the root of the cloned subtree.
	 * @return
	 */
	public TreeNode getClonedSubTree() {
		return rootNode;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * Clones the conditionNode and recursivly walks through all it's child nodes.
	 * </p>
	 * - clones enabled cases of the condition nodke
	 * 
	 * @see com.ibm.wbit.br.core.util.DecisionTreeVisitor#visit(ConditionNode)
	 */
	public boolean visit(ConditionNode conditionNode) {
		ConditionNode newConditionNode = factory.createConditionNode();
		newConditionNode.setTermDefinitionRef(conditionNode.getTermDefinitionRef());
		
		// The first node visited becomes the root of the clone; later nodes are attached under the
		// condition on top of the stack.
		if (rootNode == null) { // Cloning a sub tree
			rootNode = newConditionNode;
		} else { // This a deeply nested tree
			// A node is a default child when its parent's default is this same node; otherwise it
			// hangs off the edge set by the last visited case edge.
			if (conditionNode.getParentNode() != null && conditionNode.getParentNode().getDefault() == conditionNode) {
				// we are going down the Default subTree
				ConditionNode cur = getCurrentCondition();
				cur.setDefault(newConditionNode);
			} else { // are down the valid Case Edges part of the tree
				currentEdge.setChildNode(newConditionNode);
				// The edge is consumed once its child is set, so a stale edge is never reused for
				// the next node.
				currentEdge = null;
			}
		}
		// Pushed after attaching, so the following case edges and the default are added to this
		// clone.
		conditionNodeStack.push(newConditionNode);
		
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * Clones the ActionNode and there actions
	 * </p>
	 * - IF the resetActions flag is not set THEN clones the action data as well
	 * - ELSE action data becomes an empty data of whatever type it was
	 * requires that the visitor is currently in a valid Case Edge in the tree
	 * 
	 * @see com.ibm.wbit.br.core.util.DecisionTreeVisitor#visit(ActionNode)
	 */
	public boolean visit(ActionNode actionNode) {

		ActionNode action = factory.createActionNode();
		TreeAction clone;
		for (Iterator actions = actionNode.getTreeActions().iterator(); actions.hasNext();) {
			TreeAction treeAction = (TreeAction) actions.next();
			if (treeAction != null) {
				clone = factory.createTreeAction();
				clone.setTermDefinitionRef(treeAction.getTermDefinitionRef());
				if (!resetActions) {
					clone.setValueWebPresentation(treeAction.getValueWebPresentation());
					clone.setValueNotApplicable(treeAction.isValueNotApplicable());
					clone.setValueInvocation(CloneSubTreeVisitor.cloneInvoke(treeAction.getValueInvocation(), factory));
					clone.setValueExpression(CloneSubTreeVisitor.clonePartialExpression(treeAction.getValueExpression(), factory));
					clone.setValueTemplateInstance(CloneSubTreeVisitor.cloneTemplateInstanceExpression(treeAction.getValueTemplateInstance(), true, factory));
				} else {
					// With reset, only the kind of value is kept: an empty invoke, a template
					// without parameter values, or an empty partial expression, checked in that
					// order.
					if (treeAction.getValueInvocation() != null) {
						clone.setValueInvocation(factory.createInvoke());
					} else if (treeAction.getValueTemplateInstance() != null) {
						// template is kept, parameter values are not copied
						clone.setValueTemplateInstance(CloneSubTreeVisitor.cloneTemplateInstanceExpression(treeAction.getValueTemplateInstance(), false, factory));
					} else {
						clone.setValueExpression(factory.createPartialExpression());
					}
				}
				action.getTreeActions().add(clone);
			}
		}
		
		if (rootNode == null) { // A subTree that is the cloned tree
			rootNode = action;
		} else {
			// Unlike the condition case, this assumes the parent is not null; a non-root action
			// node is expected to sit under a condition.
			if (actionNode.getParentNode().getDefault() == actionNode) {
				// we are going down the Default subTree
				ConditionNode cur = getCurrentCondition();
				cur.setDefault(action);
				// After an action leaf is placed, completed condition clones are popped so the
				// next edge goes to the right parent.
				adjustConditionNodeStack(actionNode.getParentNode());
			} else { // are down the valid Case Edges part of the tree (not going down to the default)
				currentEdge.setChildNode(action);
				currentEdge = null;
				adjustConditionNodeStack(actionNode.getParentNode());
			}
		}
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * Clones the CaseEDge. Does not clone the value, rather just makes a pointer to it
	 * </p>
	 * - if the edge has no child node, then this edge is at the end of a tree and needs to update the condition stack
	 * 
	 * @see com.ibm.wbit.br.core.util.DecisionTreeVisitor#visit(CaseEdge)
	 */
	public boolean visit(CaseEdge caseEdge) {
		// Edges are only cloned under a root that is already set; returning false stops walking
		// below an edge visited first.
		if (rootNode==null) { // did no start out with a non null tree
			return false;
		}
		CaseEdge clone = factory.createCaseEdge();
		clone.setValueDefinitionRef(caseEdge.getValueDefinitionRef());
		currentEdge = clone;
		getCurrentCondition().getEdges().add(currentEdge);
		
		// An edge without a child ends a branch, so the stack is unwound here as it would be after
		// an action node.
		if (caseEdge.getChildNode()==null) {
			adjustConditionNodeStack(caseEdge.getConditionNode());
		}
		
		return true;
	}
	
	
	/**
	 * As we traverse the original tree, check to see if it is the same moving up. If so, then pop down the condition stack.
	 * This method pops the node nonstop until two condition (currentNode and clone node) are not the same in structual composite.
	 * 
	 * @param originalConditionNode
	 */
	private void adjustConditionNodeStack(ConditionNode originalConditionNode) {
		ConditionNode clonedConditionNode = getCurrentCondition();  
		// Walks up the original and the clone stack together, popping each clone whose edge count
		// and default presence already match its original; stops at the first incomplete one or at
		// the top.
		while (originalConditionNode!=null && clonedConditionNode!=null && isConditionNodeCloned(originalConditionNode, clonedConditionNode)) {
			conditionNodeStack.pop();  		// Step 1: pop the stack							
			originalConditionNode = originalConditionNode.getParentNode();  	
			clonedConditionNode = getCurrentCondition();
		}
	}

	/**
	 * Tests if Condition Node is the same structually.
	 * 
	 * Only the number of edges and the presence of a default are compared (ie. no matching of cases)
	 * 
	 * @param originalConditionNode
	 * @param clonedConditionNode
	 * @return
	 */
	private boolean isConditionNodeCloned(ConditionNode originalConditionNode, ConditionNode clonedConditionNode) {

		// Edges are cloned one by one, so a lower count on the clone means that branch is still
		// being built.
		if (clonedConditionNode.getEdges().size()!=originalConditionNode.getEdges().size()) { 
			return false; // not the same number of edges
		}
		
		// A clone only counts as finished when it has a default exactly when the original does.
		if (originalConditionNode.getDefault() == null) {
			if (clonedConditionNode.getDefault()==null) { // both have no default
				return true;
			} else { // cloned has default, and not original
				return false;
			}
		} else { 
			if (originalConditionNode.getDefault() != null) {   // both have default
				if (clonedConditionNode.getDefault()!=null) {
				return true;					
				} else { // cloned has no default, but original does
					return false;					
				}
			} else {
				return true;					
			}
		}
	}


	/**
	 * - Make a copy of invoke
	 * 
	 * @param invoke
	 *            the invoke to be cloned.
	 * @return
	 */
	public final static Invoke cloneInvoke(final Invoke invoke, ModelFactory factory) {
		if (invoke == null) {
			return null;
		}

		Invoke cloneInvoke = factory.createInvoke();
		cloneInvoke.setPartnerLink(invoke.getPartnerLink());
		cloneInvoke.setOperation(invoke.getOperation());
		List list = invoke.getInputExpression();
		List cloneList = cloneInvoke.getInputExpression();
		InvokeInputExpression expRef, cloneExpRef;
		Expression cloneExp;
		InvokeOutputVariable ref, refClone;
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			expRef = (InvokeInputExpression) iter.next();
			cloneExpRef = factory.createInvokeInputExpression();
			cloneExp = factory.createExpression();
			// Only the expression value is copied into a new expression; the partner link,
			// operation and output variables are shared references.
			cloneExp.setValue(expRef.getExpression().getValue_2());
			cloneExpRef.setExpression(cloneExp);
			cloneExpRef.setName(expRef.getName());
			cloneList.add(cloneExpRef);
		}
		list = invoke.getOutputVariable();
		cloneList = cloneInvoke.getOutputVariable();
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			ref = (InvokeOutputVariable) iter.next();
			refClone = factory.createInvokeOutputVariable();
			refClone.setName(ref.getName());
			refClone.setVariable(ref.getVariable());
			cloneList.add(refClone);
		}

		return cloneInvoke;
	}

	/**
	 * - Make a copy of value of partial expression
	 * 
	 * @param expression
	 *            the expression to be cloned.
	 * @return a clone expression
	 */
	public final static PartialExpression clonePartialExpression(final PartialExpression expression, ModelFactory factory) {
		if (expression == null) {
			return null;
		}

		PartialExpression clone = factory.createPartialExpression();
		if (expression.getValue_2() != null) {
			// Copies the text into a new string; a null value leaves the clone's value unset.
			clone.setValue(new String(expression.getValue_2()));
		}
		return clone;
	}
	
	public final static TemplateInstanceExpression cloneTemplateInstanceExpression(final TemplateInstanceExpression templateInstance, boolean copyParamValues, ModelFactory factory) {
		if (templateInstance == null) {
			return null;
		}
		
		TemplateInstanceExpression clone = factory.createTemplateInstanceExpression();
		clone.setTemplateRef(templateInstance.getTemplateRef());
		// Copy the parameter values if requested
		Iterator paramValues;
		// When false, only the template reference is kept and the parameters stay empty.
		if (copyParamValues) {
			paramValues = templateInstance.getParameterValue().iterator();
			while (paramValues.hasNext()) {
				ParameterValue paramValue = (ParameterValue) paramValues.next();
				// Each name and value is copied into a new string, so a parameter with a null name
				// or value is not handled here.
				clone.setParameterValue(new String(paramValue.getName()), new String(paramValue.getValue_2().getValue_2()));
			}
		}

		return clone;
	}
	
	
	/**
	 * Returns the current branch that we are walking down. If we have no stack yet,
	 * then it returns null
	 * @return
	 */
	private ConditionNode getCurrentCondition() {
		// Returns null before any condition node has been pushed, for example when the root is an
		// action node.
		if (conditionNodeStack.size()==0) {
			return null;
		} else {
			return (ConditionNode) conditionNodeStack.peek();
		}
	}

}
