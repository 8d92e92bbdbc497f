package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;

import java.util.Iterator;

/**
 * <p>
 * A subclass of <code>DecisionTreeVisitor</code> that intercepts visits to
 * non leaf nodes, and implements just one visit method, i.e. {@link #visit(TreeAction)},
 * for the leaf action nodes.
 * </p>
 */
public abstract class TreeActionVisitor extends DecisionTreeVisitor {
    private static final String copyright = "Licensed Material - Property of Example Corp  5724-I66, 5724-L01 (C) Copyright Example Corp 2005, 2008 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Corp.";
    
	/**
	 * Fixed at construction and never null; visit(ActionNode) compares against it by reference, so
	 * it must be the same term definition instance held by the tree actions, not an equal copy.
	 */
	private TreeActionTerm termDef = null;
    
    public TreeActionVisitor(TreeActionTerm termDef) {
        // Rejecting null here keeps a visitor from matching tree actions that carry no term
        // definition reference.
        if (termDef == null) {
            throw new IllegalArgumentException("Action term definition cannot be null");
        }
        
        this.termDef = termDef;
    }    
    

	/**
	 * <p>
	 * Non visit method for the condition node. Simply return true so as
	 * to continue the traversal of the tree.
	 * </p>
	 * 
	 * @param conditionNode
	 *            a <code>ConditionNode</code>
	 * @return <code>true</code> to continue traversal.
	 */
	public final boolean visit(ConditionNode conditionNode) {
		// Condition nodes carry no actions for this term, so traversal always continues past them.
		return true;
	}

	/**
	 * <p>
	 * Visit method for the action node.  The visit method is invoked only
     * if the tree actions specify the action for the correct term definition.
	 * </p>
	 * 
	 * @param actionNode
	 *            a <code>ActionNode</code>
	 * @return <code>visit(TreeAction)</code>.
	 */
    public final boolean visit(ActionNode actionNode) {
        // Only the first tree action whose term matches is passed on; any later action for the
        // same term on this node is never visited.
        Iterator i = actionNode.getTreeActions().iterator();
        while (i.hasNext()) {
            TreeAction ta = (TreeAction) i.next();

            // Identity comparison, not equals(): a structurally equal but distinct term object
            // does not match.
            if (ta.getTermDefinitionRef() == termDef) {
                return visit(ta);
            }           
        }
        
        // A node with no action for this term, including one with no tree actions at all, is
        // skipped and traversal goes on.
        return true;
	}

	/**
	 * <p>
	 * Non visit method for the case edge. Simply return true so as
	 * to continue the traversal of the tree.
	 * </p>
	 * 
	 * @param caseEdge
	 *            a <code>CaseEdge</code>
	 * @return <code>true</code> to continue traversal
	 */
    public final boolean visit(CaseEdge caseEdge) {
		// Edges carry nothing to visit, so the walk always continues into the case's subtree.
		return true;
	}
    
    
    /**
     * <p>
     * Visit method for action node.
     * 
     * @param ta the <code>TreeAction</code> for which the visitor is being
     * paid a visit.
     * 
     * @return <code>true</code> if the tree traversal is to continue.
     */
    protected abstract boolean visit(TreeAction ta);
}
