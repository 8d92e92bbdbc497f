package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;

import java.util.ArrayList;
import java.util.List;

/**
 * Visitor that attaches one new tree action, built from a shared term definition, to every visited
 * action node and to every case edge that has no child yet.
 */
public class AddActionVisitor extends DecisionTreeVisitor
{
    private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
    		"restricted by GSA ADP Schedule Contract with Example Vendor.".intern();

    private TreeActionTerm termDef;
    /**
     * Insertion position in each action node's list; a negative value appends at the end instead.
     */
    private int actionIndex;
    /**
     * Every tree action created by this visitor, in visiting order, one per action node touched.
     */
    private List treeActions;
    
    /**
     * Creates a visitor to add an action to the visited nodes
     * The treeAction is created by adding an existing ActionTerm definition
     * 
     * @param termDef The term definition of the Action (must not be null)
     */
    public AddActionVisitor (TreeActionTerm termDef)
    {
        // A negative index means every new action is appended at the end of the node's list.
        this(termDef, -1);
    }
    /**
     * Creates a visitor to add an action to the visited nodes
     * The treeAction is created by adding an existing ActionTerm definition
     * 
     * @param termDef The term definition of the Action 
     * @param actionIndex The index of the action to add
     */
    public AddActionVisitor (TreeActionTerm termDef, int actionIndex)
    {
        // Rejected here so that no action node is ever given an action without a term definition.
        if (termDef == null)
        {
            throw new IllegalArgumentException("Action term definition cannot be null");
        }
        
        this.termDef = termDef;
        this.actionIndex = actionIndex;
        treeActions = new ArrayList();
    }

    @Override
    public boolean visit(ConditionNode conditionNode)
    {
        // Condition nodes get no action themselves; returning true lets the traversal reach their
        // edges and children.
        return true;
    }

    @Override
    public boolean visit(ActionNode actionNode)
    {
        addTreeAction(actionNode);
        return true;
    }

    @Override
    public boolean visit(CaseEdge caseEdge)
    {
        //the edge does not lead to an action node
        if (caseEdge.getChildNode() == null)
        {
            ActionNode actionNode = ModelFactory.eINSTANCE.createActionNode();
            caseEdge.setChildNode(actionNode);
            addTreeAction(actionNode);
        }
        return true;
    }

    /**
     * Creates a new tree action for the given node and adds it to the action node
     * 
     * @param actionNode The action node as an addition target for the new tree action
     */
    private void addTreeAction (ActionNode actionNode)
    {
        TreeAction treeAction = ModelFactory.eINSTANCE.createTreeAction();
        treeAction.setValueExpression(ModelFactory.eINSTANCE.createPartialExpression());
        treeAction.setTermDefinitionRef(termDef);
        // A non-negative index must not exceed the node's current action count, or the list
        // insertion throws.
        if (actionIndex >= 0)
            actionNode.getTreeActions().add(actionIndex, treeAction);
        else
            actionNode.getTreeActions().add(treeAction);
        // Recorded so callers can reach every action the visitor created, for example to undo or
        // select them.
        treeActions.add(treeAction);
    }
    
    /**
     * Returns the tree action that have been added by this visitor
     * 
     * @return the tree action that have been added by this visitor
     */
    public List getTreeActions()
    {
        return treeActions;
    }
}
