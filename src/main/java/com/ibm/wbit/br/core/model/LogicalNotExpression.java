package com.ibm.wbit.br.core.model;

public interface LogicalNotExpression extends LogicalExpression {

	/**
	 * Returns the value of the '<em><b>Inner Expression</b></em>' containment
	 * reference. <!-- begin-user-doc --> A single ConditionExpression to negate
	 * for the NOT.
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Inner Expression</em>' containment
	 *         reference.
	 * @see #setInnerExpression(ConditionExpression)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getLogicalNotExpression_InnerExpression()
	 * @model containment="true" required="true"
	 * @generated
	 */
	public ConditionExpression getInnerExpression();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.wbit.br.core.model.LogicalNotExpression#getInnerExpression
	 * <em>Inner Expression</em>}' containment reference. <!-- begin-user-doc
	 * --> A single ConditionExpression to negate for the NOT.
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Inner Expression</em>' containment
	 *            reference.
	 * @see #getInnerExpression()
	 * @generated
	 */
	public void setInnerExpression(ConditionExpression value);
}
