/*
 * Counts the condition nodes passed to it whose orientation is ROW or COLUMN, keeping a separate
 * total for each, while nodes with any other orientation add nothing. Every visit returns true, so
 * the traversal is never stopped. The totals are never reset, so reusing an instance adds to the
 * earlier counts.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.Orientation;

/**
 * This visitor is an accumulator that counts the number of conditions
 * with orientations equal to ROW and COLUMN.
 */
public class OrientationCountVisitor extends DecisionTreeVisitor {
	
	private int rowOrientationCount = 0;
	private int colOrientationCount = 0;

	public boolean visit(ConditionNode conditionNode) {
		if (Orientation.ROW_LITERAL.equals(conditionNode.getOrientation()))
			rowOrientationCount++;
		else if (Orientation.COLUMN_LITERAL.equals(conditionNode.getOrientation()))
			colOrientationCount++;
		return true;
	}

	public boolean visit(ActionNode actionNode) {
		return true;
	}

	public boolean visit(CaseEdge caseEdge) {
		return true;
	}
	
	public int getColOrientationCount() {
		return colOrientationCount;
	}

	public int getRowOrientationCount() {
		return rowOrientationCount;
	}
}
