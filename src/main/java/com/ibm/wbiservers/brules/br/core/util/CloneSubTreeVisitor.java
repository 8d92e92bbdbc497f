package com.ibm.wbiservers.brules.br.core.util;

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
 * This visitor can be used by any interested parties to clone/copy
 * a portion of the decision tree definition.  The result of it's visit is 
 * a root TreeNode and can be access through the getClonedSubTree() method 
 * on the visitor.
 *
 */
public class CloneSubTreeVisitor extends DecisionTreeVisitor {
	
	private static final String copyright =
		"Licensed Material - Property of IBM  5724-I66, 5724-L01 (C) Copyright IBM Corporation 2005, 2008 - All Rights Reserved. Note to " +
		"U.S. Government Users Restricted Rights - Use, duplication or disclosure " + 
		"restricted by GSA ADP Schedule Contract with IBM Corp.".intern();

	// whether cloned actions get reset values instead of copied ones:
	private boolean resetActions = false;

	// the clone destination / result:
	private TreeNode rootNode = null;
	private CaseEdge currentEdge = null;
	
	private ModelFactory factory = null;
	private Stack conditionNodeStack = null;
	
	public CloneSubTreeVisitor() {
		this(false);
	}
	
	public CloneSubTreeVisitor(boolean resetClonedActions){
		super();
		
		this.resetActions = resetClonedActions;
		this.factory = ModelFactory.eINSTANCE;
		this.conditionNodeStack = new Stack();
	}
	
	public TreeNode getClonedSubTree(){
		return this.rootNode;
	}
	
	/**
	 * Copies this condition node and adds it to the current case edge
	 * being cloned.
	 */
	public boolean visit(ConditionNode conditionNode) {
		ConditionNode newCondition = factory.createConditionNode();
		newCondition.setTermDefinitionRef(conditionNode.getTermDefinitionRef());
		
		// The first node visited becomes the clone's root, so the visit must start at the top of
		// the subtree being copied.
		if(rootNode == null) {
			rootNode = newCondition;
		} else {
			ConditionNode parent = null;
			if(conditionNode.getParentNode() != null){
				parent = conditionNode.getParentNode();
			}
			
			// A default child is attached as the default of the current clone; any other child
			// fills the pending edge, which is then consumed.
			if(parent != null && parent.getDefault() == conditionNode){
				getCurrentCondition().setDefault(newCondition);
			} else {
				currentEdge.setChildNode(newCondition);
				currentEdge = null;
			}
		}
		
		// Every cloned condition is pushed so later edges and children attach to it; it is popped
		// only once its edge count and default presence match the original.
		conditionNodeStack.push(newCondition);
		
		return true;
	}

	/**
	 * Copies this action node and adds it to the current case edge / default branch
	 */
	public boolean visit(ActionNode actionNode) {
		ActionNode action = factory.createActionNode();
		Iterator it = actionNode.getTreeActions().iterator();
		
		while(it.hasNext()){
			TreeAction tAction = (TreeAction) it.next();
			if(tAction != null){
				TreeAction clonedAct = factory.createTreeAction();
				clonedAct.setTermDefinitionRef(tAction.getTermDefinitionRef());
				
				// If the caller didn't say resetting actions is ok,
				// then we need to copy all he fields
				if(!resetActions){
					clonedAct.setValueWebPresentation(tAction.getValueWebPresentation());
					clonedAct.setValueNotApplicable(tAction.isValueNotApplicable());
					clonedAct.setValueInvocation(cloneInvoke(tAction.getValueInvocation(), factory));
					clonedAct.setValueExpression(clonePartialExpression(tAction.getValueExpression(), factory));
					clonedAct.setValueTemplateInstance(
							cloneTemplateInstanceExpression(tAction.getValueTemplateInstance(), true, factory));
				} else {
					// Reset the value but keep its kind: an empty invoke, the template
					// without parameter values, or an empty partial expression.
					if(tAction.getValueInvocation() != null){
						clonedAct.setValueInvocation(factory.createInvoke());
					} else if (tAction.getValueTemplateInstance() != null){
						clonedAct.setValueTemplateInstance(
								cloneTemplateInstanceExpression(tAction.getValueTemplateInstance(), false, factory));
					} else {
						clonedAct.setValueExpression(factory.createPartialExpression());
					}
				}
				
				action.getTreeActions().add(clonedAct);
			}
		}
		
		if(rootNode == null){
			rootNode = action;
		} else {
			// Assumes a non-root action node always has a parent condition, otherwise this throws
			// a NullPointerException.
			if(actionNode.getParentNode().getDefault() == actionNode){
				getCurrentCondition().setDefault(action);
				// Once an action closes a branch, finished ancestors are popped so the next edge
				// goes on the right clone.
				adjustConditionNodeStack(actionNode.getParentNode());
			} else {
				currentEdge.setChildNode(action);
				currentEdge = null;
				adjustConditionNodeStack(actionNode.getParentNode());
			}
		}	
		
		return true;
	}

	/**
	 * Creates a clone of this edge an adds it to the current tree branch,
	 * may be default or a case edge.  After this edge is cloned, the current
	 * clone edge is set to this edge so that the adding of child nodes / edges
	 * will be built upon this edge's childnode.
	 */
	public boolean visit(CaseEdge caseEdge) {
		// Returning false for an edge seen before any node skips that edge, so a visit that starts
		// on an edge clones nothing.
		if(rootNode == null)
			return false;
		
		CaseEdge edge = factory.createCaseEdge();
		edge.setValueDefinitionRef(caseEdge.getValueDefinitionRef());
		this.currentEdge = edge;
		
		// Add to current condition node
		getCurrentCondition().getEdges().add(currentEdge);
		
		// An edge without a child ends this branch, so pop the condition
		// nodes whose clones are now complete.
		if(caseEdge.getChildNode() == null){
			// An edge with no child is where a branch ends, so completed condition clones are
			// popped here.
			adjustConditionNodeStack(caseEdge.getConditionNode());
		}
		
		return true;
	}
	
	/**
	 * Pops nodes of the node stack until we find the condition we
	 * are visit next; this will correctly set up the link between the 
	 * cloned tree currently being made and the source tree being crawled.
	 * @param originalCondition the original tree condition node being visit
	 */
	private void adjustConditionNodeStack(ConditionNode originalCondition){
		ConditionNode movingCloneNode = getCurrentCondition();
		
		// Walks up the source and clone stacks together and stops at the first clone still missing
		// edges or its default.
		while(originalCondition != null && movingCloneNode != null 
				&& isConditionNodeCloned(originalCondition, movingCloneNode)){
			conditionNodeStack.pop();
			originalCondition = originalCondition.getParentNode();
			movingCloneNode = getCurrentCondition();
		} 
	}
	
	private boolean isConditionNodeCloned(ConditionNode originalCondition, ConditionNode clonedCondition){
		// A clone counts as complete only when its edge count matches the original and it has a
		// default exactly when the original does.
		if(clonedCondition.getEdges().size() != originalCondition.getEdges().size()){
			return false;
		} else {
			if(originalCondition.getDefault() == null){
				return clonedCondition.getDefault() == null;
			} else if(originalCondition.getDefault() != null){
				return clonedCondition.getDefault() != null;
			}
		}
		
		return true;
	}
	
	
	/**
	 * Clones this Invoke using the factory provided
	 * @param invoke to clone
	 * @param modelFactory use to clone
	 * @return the cloned Invoke
	 */
	public static final Invoke cloneInvoke(Invoke invoke, ModelFactory modelFactory){
		if(invoke == null){
			return null;
		}
		
		Invoke cloneInvoke = modelFactory.createInvoke();
		cloneInvoke.setPartnerLink(invoke.getPartnerLink());
		cloneInvoke.setOperation(invoke.getOperation());

		// Make a copy of the expressions
		List list = invoke.getInputExpression();
		List cloneList = cloneInvoke.getInputExpression();
		Iterator it = list.iterator();
		while(it.hasNext()){
			InvokeInputExpression expRef = (InvokeInputExpression)it.next();
			InvokeInputExpression cloneExpRef = modelFactory.createInvokeInputExpression();
			Expression cloneExp = modelFactory.createExpression();
			// Assumes every input entry has an expression, since getExpression() is dereferenced
			// without a check.
			cloneExp.setValue(expRef.getExpression().getValue_2());
			cloneExpRef.setExpression(cloneExp);
			cloneExpRef.setName(expRef.getName());
			cloneList.add(cloneExpRef);
		}
		
		
		// Make a copy of the output variables
		list = invoke.getOutputVariable();
		cloneList = cloneInvoke.getOutputVariable();
		it = list.iterator();
		while(it.hasNext()){
			InvokeOutputVariable outputRef = (InvokeOutputVariable)it.next();
			InvokeOutputVariable refClone = modelFactory.createInvokeOutputVariable();
			refClone.setName(outputRef.getName());
			// The variable reference is shared, not copied.
			refClone.setVariable(outputRef.getVariable());
			cloneList.add(refClone);
		}
		
		return cloneInvoke;
	}
	
	
	/**
	 * Clone this partialExpression
	 * @param expression to clone
	 * @param modelFactory the factory used to clone the object.
	 * @return the cloned PartialExpression
	 */
	public static final PartialExpression clonePartialExpression(PartialExpression expression, ModelFactory modelFactory){
		if(expression == null){
			return null;
		}
		
		PartialExpression clone = modelFactory.createPartialExpression();
		if(expression.getValue_2() != null){
			// A null value stays null on the clone; otherwise the clone gets its own copy of the
			// string.
			clone.setValue(new String(expression.getValue_2()));
		}
		
		return clone;
	}
	
	/**
	 * Clone this TemplateInstanceExpression
	 * @param templateInstanceExpression to clone
	 * @param cloneParamValues clone the values of the parameter too
	 * @param modelFactory the factory used to clone the object.
	 * @return the cloned instance
	 */
	public static final TemplateInstanceExpression cloneTemplateInstanceExpression(
		TemplateInstanceExpression templateInstanceExpression, boolean cloneParamValues, ModelFactory modelFactory){
		
		if(templateInstanceExpression == null)
			return null;
		
		TemplateInstanceExpression clone = modelFactory.createTemplateInstanceExpression();
		clone.setTemplateRef(templateInstanceExpression.getTemplateRef());
		
		if(cloneParamValues){
			Iterator it = templateInstanceExpression.getParameterValue().iterator();
			
			while(it.hasNext()){
				ParameterValue pValue = (ParameterValue)it.next();
				// Assumes every parameter has a name and a value expression; either one being null
				// throws a NullPointerException.
				clone.setParameterValue(new String(pValue.getName()), new String(pValue.getValue_2().getValue_2()));
			}
		}
		
		return clone;
	}
	
	private ConditionNode getCurrentCondition(){
		// An empty stack yields null instead of throwing, and the callers that loop stop on null.
		if(this.conditionNodeStack.size() == 0){
			return null;
		}
		
		// Just peek at the node, we don't want to just get the current node
		// and lose our stack of data.
		return (ConditionNode) this.conditionNodeStack.peek();
	}
}
