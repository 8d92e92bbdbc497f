package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;

import java.util.Iterator;

/**
 * Reorders the CaseEdges of a ConditionNode to put the given CaseEdge into the
 * specified index position.
 *
 */
public class ReorderConditionCaseIndexVisitor extends DecisionTreeVisitor
{
    private static final String copyright = "Licensed Material - Property of Acme  5724-I66, 5724-L01 (C) Copyright Acme Software 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Acme Software.";

    /**
     * Target position passed to the edge list's move; it is not range-checked here.
     */
    private int        index;
    private CaseEdge   caseEdge;
    
    /**
     * Constructor
     * 
     * @param caseEdge the CaseEdge that will be set to this index location
     * @param index the new index location
     */
    public ReorderConditionCaseIndexVisitor ( CaseEdge caseEdge, 
                                              int index )
    {
        this.caseEdge = caseEdge;
        this.index = index;
    } // End of ReorderConditionCaseIndexVisitor.constructor ( CaseEdge, int )

   
    /**
     * Finds the value location for the given CaseEdge and re-orders all the
     * CaseEdges in this ConditionNode to set the other given CaseEdge into
     * the new index.
     * 
     * @param conditionNode the ConditionNode whose CaseEdges are to be re-ordered
     * 
     * @return true - always
     */
    public boolean visit ( ConditionNode conditionNode )
    {
        // Look for and move the CaseEdge of the given value
        
        for ( Iterator cases = conditionNode.getEdges().iterator(); cases.hasNext(); )
        {
            // The edges list is assumed to hold only CaseEdge objects; any other element type
            // would fail this cast.
            CaseEdge targetCase = (CaseEdge)cases.next();
            
            // Matching is by identity of the value definition reference, not by the edge object
            // itself, so the given edge may be a different instance that points at the same value
            // definition.
            if ( targetCase.getValueDefinitionRef() == caseEdge.getValueDefinitionRef() )
            {
                // Moving inside the list being iterated is only done because the loop breaks
                // straight after; continuing the iteration after the move would use a stale
                // iterator.
                conditionNode.getEdges().move( index, targetCase );
                
                // Only the first edge with a matching value definition is moved; if none matches,
                // the order is left unchanged.
                break;
            }
        }
        
        // Returning true lets the traversal carry on into child nodes.
        return (true);
        
    } // End of ReorderConditionCaseIndexVisitor.visit ( ConditionNode )
    
    
    /**
     * No action needed - returns true
     * 
     * @param actionNode the ActionNode that will be ignored.
     * 
     * @return true - always
     */
    public boolean visit ( ActionNode actionNode )
    {
        // No action needed 
        
        return (true); // Always visit them
        
    } // End of ReorderConditionCaseIndexVisitor.visit ( ActionNode )


    /**
     * No action needed - returns true
     * 
     * @param caseEdge the CaseEdge that will be not be affected by this method.
     * 
     * @return true - always
     */
    public boolean visit ( CaseEdge caseEdge )
    {
        // No action needed 
        
        return (true); // Always visit them
        
    } // End of ReorderConditionCaseIndexVisitor.visit ( CaseEdge )
    
    
} // End of class
