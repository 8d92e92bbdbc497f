package com.ibm.wbiservers.brules.mgmt.dtable.util;

import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.ActionNodeImpl;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.CaseEdgeImpl;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.ConditionNodeImpl;

/**
 * Each visit returns false to stop the traversal; the traversals propagate that result straight
 * back up without visiting the remaining nodes.
 */
public abstract class DecisionTreeVisitor {

	/**
	 * @param conditionNode
	 * @return <code>true</code> if successful, <code>false</code> otherwise.
	 */
	public abstract boolean visit(ConditionNodeImpl conditionNode);

	/**
	 * @param actionNode
	 * @return <code>true</code> if successful, <code>false</code> otherwise.
	 * @throws ValidationException
	 * @throws IllegalArgumentException
	 */
	public abstract boolean visit(ActionNodeImpl actionNode) throws ValidationException,
					IllegalArgumentException;

	/**
	 * @param caseEdge
	 * @return <code>true</code> if successful, <code>false</code> otherwise.
	 */
	public abstract boolean visit(CaseEdgeImpl caseEdge);

}
