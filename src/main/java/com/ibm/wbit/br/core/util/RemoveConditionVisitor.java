package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeNode;

/**
 * <b>RemoveConditionVisitor</b> is a visitor that removes a single
 * condition node column/row in the tree.  The condition is compared to
 * the candidate tree nodes via reference equality.  The subtree is
 * merged to the parent of the condition, or the root node is updated
 * when the root condition node is removed.
 */
public class RemoveConditionVisitor extends DecisionTreeVisitor {
	private static final String copyright = "Licensed Material - Property of Example Vendor "  //$NON-NLS-1$
	+ " 5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011" //$NON-NLS-1$
	+ " - All Rights Reserved." //$NON-NLS-1$
	+ " Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
	+ "restricted by GSA ADP Schedule Contract with Example Vendor." //$NON-NLS-1$ 

	.intern();	

	/**
	 * Condition definition reference.
	 */
    private TreeCondition conditionDef = null;
 	
    /**
     * Constructs a remove condition visitor for the specified
     * condition definition.
     * @param conditionDef condition definition reference
     */
    public RemoveConditionVisitor(TreeCondition conditionDef) {
		super();
		this.conditionDef = conditionDef;
	}

	/**
	 * Removes the visited node with the specified condition definition.
	 * A new subtree is assembled when the condition to be removed is
	 * the result node's root node.
	 * 
     * @param node condition node
     * @return status of whether to continue traversing the tree nodes
     */
    public boolean visit(ConditionNode node) {
		TreeCondition condition = node.getConditionDefinition();
    	// Only nodes whose condition definition is the same object as the one given are removed;
    	// others are left unchanged.
    	if ( this.conditionDef == condition) {
    		
    		// removes the condition from the tree
    		TreeBlock resultNode = node.getTreeBlock();
    		TreeNode subTree = null;

			// the subtree below the first edge replaces the condition node
			// being removed. The default subtree is used when no edges exist.
    		if (!node.getEdges().isEmpty()) {
    			CaseEdge temp = (CaseEdge)node.getEdges().get(0);
    			subTree = temp.getChildNode();
    		} else if (node.getDefault() != null) {
    			subTree = node.getDefault();
    		}
    		
    		// The replacement is attached to whatever held the removed node: the tree block root,
    		// the parent's default slot, or the owning case edge.
    		if (resultNode.getRootNode() == node) {
				resultNode.setRootNode(subTree);
			} else if (node.isDefaultCase()) {
				ConditionNode parent = node.getParentNode();
				parent.setDefault(subTree);
			} else {
				CaseEdge container = (CaseEdge)node.eContainer();
    		    container.setChildNode(subTree);
			}
    	}
        return true;
    }
    
    /**
     * Ignores the action node.
     *
     * @param node action node
     * @return status of whether to continue traversing the tree nodes
     */
    public boolean visit(ActionNode node) {
        return true;
    }
    
    /**
     * Ignores the edge.
     *
     * @param edge case edge
     * @return status of whether to continue traversing the tree nodes
     */
    public boolean visit(CaseEdge edge) {
        return true;
    }
}
