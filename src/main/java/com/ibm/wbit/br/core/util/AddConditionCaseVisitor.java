package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.TreeNode;

/**
 * Visitor that inserts one new case, referring to a shared value definition, into every visited
 * condition node.
 */
public class AddConditionCaseVisitor extends DecisionTreeVisitor
{
    private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
    		"restricted by GSA ADP Schedule Contract with Example Vendor.".intern();
    
    private int valueIndex;
    private TreeConditionValue valueDef;

    /**
     * Creates a visitor to add a case to the visited condition nodes
     * The new case refers to an existing value definition
     *
     * @param valueDef The value definition of the case to add
     * @param valueIndex The index where the new value definition should be added
     */
    public AddConditionCaseVisitor(TreeConditionValue valueDef, int valueIndex)
    {
        if (valueDef == null)
        {
            throw new IllegalArgumentException("Condition value definition cannot be null");
        }

        this.valueDef = valueDef;
        this.valueIndex = valueIndex;
    }

    @Override
    public boolean visit(ConditionNode conditionNode)
    {
        CaseEdge newCase = ModelFactory.eINSTANCE.createCaseEdge();
        newCase.setValueDefinitionRef(valueDef);
        // A case inserted after another starts as a copy of its predecessor's subtree; at index 0
        // it copies the default branch instead.
        if (valueIndex>0) {
        	// valueIndex minus one must be a valid edge index, or the get throws.
        	CaseEdge predecessorCase = (CaseEdge)conditionNode.getEdges().get(valueIndex-1);
            if (predecessorCase.getChildNode()!=null) {
                newCase.setChildNode(cloneSubTree(predecessorCase.getChildNode()));
            }
        }
        else if (conditionNode.getDefault()!=null) {        	
            newCase.setChildNode(cloneSubTree(conditionNode.getDefault()));
        }
        // The same index is used in every visited node, so all nodes must have at least valueIndex
        // edges.
        conditionNode.getEdges().add(valueIndex, newCase);

        return true;
    }

    
    @Override
    public boolean visit(ActionNode actionNode)
    {
        return true;
    }

    @Override
    public boolean visit(CaseEdge caseEdge)
    {
        return true;
    }
    
    /**
     * Clones the sub tree
     * 
     * @param treeNode Root node of the sub tree to clone
     * @return a clone of the tree
     * @see CloneSubTreeVisitor
     * @see PreorderTraversal
     */
    private TreeNode cloneSubTree(TreeNode treeNode){
        //create and run the visitor
        CloneSubTreeVisitor cloneSubTreeVisitor = new CloneSubTreeVisitor(true);
        PreorderTraversal preorderTraversal = new PreorderTraversal(cloneSubTreeVisitor);
        treeNode.accept(preorderTraversal);

        //retrieve the result
        return cloneSubTreeVisitor.getClonedSubTree();        
    }
}
