package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.TreeNode;

/**
 * Adds a new case edge for the given condition value to each condition node.
 * <p>
 * The new edge is inserted at the given index. Its subtree is a clone of the subtree of the
 * preceding edge; when inserted at the first position, the default subtree is cloned if there is one.
 */
public class AddConditionCaseVisitor extends DecisionTreeVisitor {
	private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2009 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.";

	private int valueIndex;
	private TreeConditionValue valueDef;
	
	/**
	 * Constructor
	 * 
	 * @param valueDef  The ValueDef object being added
	 * @param index  Index of the new case edge
	 */
	public AddConditionCaseVisitor(TreeConditionValue valueDef, int index) {
		if (valueDef == null)
			throw new IllegalArgumentException("Condition value definition cannot be null");
		
		this.valueDef = valueDef;
		this.valueIndex = index;
	}
	
	public boolean visit(ConditionNode conditionNode) {
		CaseEdge newEdge = ModelFactory.eINSTANCE.createCaseEdge();
		
		newEdge.setValueDefinitionRef(valueDef);
		
		// -- Clone the subtree of the preceding edge
		
		if( valueIndex > 0 ){
			// This assumes the edge list already holds valueIndex entries. An index past the end
			// throws before any insert happens.
			TreeNode divisionPoint = ((CaseEdge)conditionNode.getEdges().get(valueIndex - 1)).getChildNode();
			// The preceding edge's subtree is deep-cloned so that the two edges never share nodes.
			if (divisionPoint != null) {
				newEdge.setChildNode(cloneSubTree(divisionPoint));
			}
		} 
		else { 
			// -- If valueIndex == 0, check if there is already a default case.
			if( conditionNode.getDefault() != null ) {
				newEdge.setChildNode(cloneSubTree(conditionNode.getDefault()));
			}
		}
		
		// The insert comes after the clone is taken, so the clone source at valueIndex - 1 is not
		// shifted by the new edge.
		conditionNode.getEdges().add(valueIndex, newEdge);
		return true;
	}
	
	public boolean visit(ActionNode actionNode) {
		return true;
	}
	
	public boolean visit(CaseEdge caseEdge) {
		return true;
	}

	/**
	 * @param tn - Decision Tree node
	 * @return - A cloned subtree copy of the given Decision tree node.
	 */
	private TreeNode cloneSubTree(TreeNode tn) {
		CloneSubTreeVisitor v = new CloneSubTreeVisitor(true);
		PreorderTraversal traverse = new PreorderTraversal(v);
		// Any node that is not a ConditionNode is cast to ActionNode. A null child is treated the
		// same way and handed to the traversal as an ActionNode.
		if(tn instanceof ConditionNode){
			traverse.traverse((ConditionNode)tn);
		}else {
			traverse.traverse((ActionNode)tn);
		}
		return v.getClonedSubTree();
	}	
}
