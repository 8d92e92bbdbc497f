package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;

/**
 * Represents a base class for a decision tree visitor. All decision tree visitors extend
 * this base class.
 */
public abstract class DecisionTreeVisitor {
	public DecisionTreeVisitor() {
	}

	/**
	 * Each visit returns a boolean that the traversals use as their result.
	 */
	public abstract boolean visit(ConditionNode conditionNode);

	public abstract boolean visit(ActionNode actionNode);

	public abstract boolean visit(CaseEdge caseEdge);
}
