package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Visitor that puts a new condition node, built from one condition definition, above each visited
 * condition or action node.
 */
public class AddConditionVisitor extends DecisionTreeVisitor
{
    private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
    		"restricted by GSA ADP Schedule Contract with Example Vendor.".intern();

    private TreeCondition conditionDef = null;
    private List createdNodes = new ArrayList();

    /**
     * Fixed from the first visited node, so every insertion goes into that node's tree block.
     */
    private TreeBlock treeBlock = null;
    
    public AddConditionVisitor(TreeCondition cond)
    {
        conditionDef = cond;
    }
    
    @Override
    public boolean visit(ConditionNode conditionNode)
    {
        //add a new condition node
        createConditionNode(conditionNode);

        return true;
    }

    @Override
    public boolean visit(ActionNode actionNode)
    {
        //add a new condition node
        createConditionNode(actionNode);

        return true;
    }

    @Override
    public boolean visit(CaseEdge caseEdge)
    {
        return true;
    }

    /**
     * Creates a new condition node and inserts it into the parent tree block
     * 
     * @param selectedNode The currently selected node
     */
    private void createConditionNode(TreeNode selectedNode)
    {
        // Later nodes reuse this block even if they belong to another one.
        if (treeBlock==null) {
            treeBlock = selectedNode.getTreeBlock();
        }
        
        //create the condition node
        ConditionNode node = DecisionTreeUtil.createConditionNode(conditionDef);

        //insert the node at the currently selected node position
        DecisionTreeUtil.insertConditionNode(treeBlock, selectedNode, node);

        // Kept in insertion order for getConditionNodes.
        createdNodes.add(node);
    }

    /**
     * Returns the condition nodes that have been added by this visitor
     * 
     * @return the condition nodes that have been added by this visitor
     */
    public List getConditionNodes()
    {
        return createdNodes;
    }
}
