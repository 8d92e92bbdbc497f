/*
 * Gives each visited condition node a default branch that is a deep copy of the subtree under its
 * last case edge, replacing whatever default it had before. The copy is made by running
 * CloneSubTreeVisitor through a PreorderTraversal from that child node. Action nodes and case
 * edges are left unchanged.
 */
package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeNode;

public class AddConditionDefaultVisitor extends DecisionTreeVisitor
{
    private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
    		"restricted by GSA ADP Schedule Contract with Example Vendor.".intern();

    /**
     * Creates a visitor to create a default clause
     * for the visited condition nodes, cloned from their last case
     */
    public AddConditionDefaultVisitor()
    {
    }

    @Override
    public boolean visit(ConditionNode conditionNode)
    {
        // A node with no case edges is skipped and keeps its current default.
        if (!conditionNode.getEdges().isEmpty()) {
        	// The edge list is cast to CaseEdge, and the last entry is used; for example, with
        	// three cases the one at index 2 is cloned.
        	CaseEdge lastCase = (CaseEdge)conditionNode.getEdges().get(conditionNode.getEdges().size()-1);
            conditionNode.setDefault(cloneSubTree(lastCase.getChildNode()));
        }
        return true;
    }

    @Override
    public boolean visit(ActionNode actionNode)
    {
        //do nothing for action nodes
        return true;
    }

    @Override
    public boolean visit(CaseEdge caseEdge)
    {
        return true;
    }

    private TreeNode cloneSubTree(TreeNode treeNode){
        //create and run the visitor
        CloneSubTreeVisitor cloneSubTreeVisitor = new CloneSubTreeVisitor(true);
        PreorderTraversal preorderTraversal = new PreorderTraversal(cloneSubTreeVisitor);
        // When the last case has no child, a null default is set instead of a clone.
        if (treeNode == null) {
            return null;
        }
        treeNode.accept(preorderTraversal);

        //retrieve the result
        return cloneSubTreeVisitor.getClonedSubTree();        
    }
}
