package com.ibm.wbit.br.core.model;

import org.eclipse.emf.common.util.EList;

public interface LogicalExpression extends ConditionExpression {
	
	/**
	 * Returns the value of the '<em><b>Condition Expression</b></em>'
	 * containment reference list. <!-- begin-user-doc --> An array of
	 * subordinate ConditionExpressions of this expression.
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Condition Expression</em>' containment
	 *         reference list.
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getLogicalExpression_ConditionExpression()
	 * @model type="com.ibm.wbit.br.core.model.ConditionExpression"
	 *        containment="true" lower="2"
	 * @generated
	 */
	public EList getExpressions();
	
	/**
	 * Convenience method for adding {@link ConditionExpression} to the end of
	 * {@link #getExpressions()} call.
	 */
	public void addCondition(ConditionExpression condition);
	
	public void addCondition(int index, ConditionExpression condition);
	
	/**
	 * Convenience method for removing {@link ConditionExpression} from
	 * {@link #getExpressions()} call.
	 */
	public void removeCondition(ConditionExpression condition);
}
