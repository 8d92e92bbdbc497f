package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeNode;

/**
 * Visitor that splices every ConditionNode using the given condition definition out of the tree,
 * putting one child subtree in its place.
 */
public class RemoveConditionVisitor extends DecisionTreeVisitor {

    private static final String copyright =
        "Licensed Material - Property of Sample Vendor  5724-I66, 5724-L01 (C) Copyright Sample Vendor 2005, 2008 - All Rights Reserved. " +
        "Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with Sample Vendor.".intern();

    private TreeCondition conditionDef = null;

    /**
     * Constructor to populate fields
     */
    public RemoveConditionVisitor(TreeCondition conditionDef) {
        this.conditionDef = conditionDef;        
    }

    public boolean visit(ConditionNode conditionNode) {    
        
        // Get the condition for this condition node
        TreeCondition condition = conditionNode.getConditionDefinition();
        
        // If, ConditionNode's condition def is same as condition
        // def that is being removed then
        if (conditionDef == condition)
        {
            TreeBlock treeBlock = null;
            TreeNode  childNode = null;
            
            // Find out the block this ConditionNode belongs to
            // in The Tree
            treeBlock = conditionNode.getTreeBlock();
                
            // If ConditionNode has branches, get TreeNode on the
            // first branch
            if (!conditionNode.getEdges().isEmpty())
            {
            	// Only the first case edge's subtree survives; the subtrees on other edges and on
            	// the default branch are dropped.
            	CaseEdge edge = (CaseEdge)conditionNode.getEdges().get(0);
                
            	// Find out which block or ActionNode this ConditionNode
                // has reference to. This block or ActionNode will take
                // the place of this ConditionNode
                childNode = edge.getChildNode();
                
            }
            // If ConditionNode doesn't have branches, get TreeNode on
            // Default branch
            else if (conditionNode.getDefault() != null)
            {
                // Find out the node in Default branch
                // of this ConditionNode
                childNode = conditionNode.getDefault();
            }
            
            // If the root node of the block this ConditionNode
            // belongs to is this ConditionNode then set the
            // property of the block to childNode
            if (treeBlock.getRootNode() == conditionNode)
            {
      
                // With no edges and no default, childNode stays null and the block is left with no
                // root.
                treeBlock.setRootNode(childNode);
                    
            }
            else
            {
                // If ConditionNode is on Default branch and not in CaseEdge
                // Then set Default property of parent ConditionNode to childNode
                if (conditionNode.isDefaultCase())
                {
                    // A default-case node is held by its parent's default slot, not by a CaseEdge,
                    // so the parent is rewired.
                    ConditionNode parentNode = conditionNode.getParentNode();
                    parentNode.setDefault(childNode);
                }        
                else
                {
                    // Get the CaseEdge in which the ConditionNode is in
                    // and set the Child property to childNode TreeNode
                	CaseEdge edge = (CaseEdge)conditionNode.eContainer();   
                    // A non-root, non-default node is assumed to be contained by a CaseEdge; the
                    // cast fails otherwise.
                    edge.setChildNode(childNode);    
                }
            }
            
        }  
        // Always returns true, so traversal continues past a removed node.
        return true;
    }
    
    public boolean visit(ActionNode actionNode)
    {
        return true;
    }

    public boolean visit(CaseEdge caseEdge)
    {
        return true;
    }
    
}
