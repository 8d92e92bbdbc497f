package com.ibm.wbit.br.core.model;

import org.eclipse.emf.common.util.EList;

public interface LogicalAndExpression extends LogicalExpression {
	
	/**
	 * Returns the value of the '<em><b>Condition Expression</b></em>'
	 * containment reference list. <!-- begin-user-doc --> An array of
	 * subordinate ConditionExpressions for the AND.
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Condition Expression</em>' containment
	 *         reference list.
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getLogicalAndExpression_ConditionExpression()
	 * @model type="com.ibm.wbit.br.core.model.ConditionExpression"
	 *        containment="true" lower="2"
	 * @generated
	 */
	public EList getConditionExpression();
	
}
