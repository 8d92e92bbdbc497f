package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;

/**
 * Interface for a decision tree visitor pattern.
 * 
 * <br>
 * <br>
 * 
 * <B>Clients must not use or implement</B>
 */
public abstract class DecisionTreeVisitor {

    /**
     * Concrete visitors decide, through each return value, whether the traversal goes any further
     * below a node.
     */
    private static final String copyright = 
        "Licensed Material - Property of IBM " + 
        " 5724-I66, 5724-L01" +
        " (C) Copyright IBM Corporation 2005, 2011" + 
        " - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Visit a condition node
	 * @param node The condition node to visit
	 * @return <code>true</code> means continue traversal
	 */
	public abstract boolean visit(ConditionNode node);
	
	/**
	 * Visit an action node
	 * @param node The action node to visit
	 * @return <code>true</code> means continue traversal
	 */
	public abstract boolean visit(ActionNode node);
	
	/**
	 * Visit a case edge
	 * @param edge The case edge to visit
	 * @return <code>true</code> means continue traversal
	 */
	public abstract boolean visit(CaseEdge edge);


}
