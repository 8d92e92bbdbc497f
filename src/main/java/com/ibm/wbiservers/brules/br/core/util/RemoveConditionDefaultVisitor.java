package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeCondition;

/**
 * This visitor is used to remove the default case of a specific
 * condition's tree.
 */
public class RemoveConditionDefaultVisitor extends DecisionTreeVisitor {

	private TreeCondition conditionDef;

	public RemoveConditionDefaultVisitor(TreeCondition conditionDef) {
		if (conditionDef == null)
			throw new IllegalArgumentException("Condition definition cannot be null");
		this.conditionDef = conditionDef; 
	}

	public boolean visit(ConditionNode conditionNode) {
		// Only nodes that belong to the given condition definition lose their default; any other
		// node is skipped and the traversal goes on.
		if (conditionNode.getConditionDefinition() != conditionDef)
			return true;
		
		// The default subtree is discarded, not moved elsewhere.
		conditionNode.setDefault(null);
		return true;
	}

	public boolean visit(ActionNode actionNode) {
		return true;
	}

	public boolean visit(CaseEdge caseEdge) {
		return true;
	}
	
}
