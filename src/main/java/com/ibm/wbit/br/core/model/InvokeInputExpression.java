package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Defines expression that should be pass as input to the service invocation
 * for the referenced part name. Modeled after {@link ParameterValue}.
 */
public interface InvokeInputExpression extends EObject {
	
	/**
	 * This is the copyright
	 */
	public static final String copyright = new StringBuilder("Licensed Material - Property of Example Corp  5724-I66 (C) Copyright Example Corp 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ")
			.append("restricted by GSA ADP Schedule Contract with Example Corp.".intern()).toString();
	

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Expression of ParameterValue.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Expression</em>' containment reference.
	 * @see #setExpression(Expression)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getInvokeInputExpression_Expression()
	 * @model containment="true"
	 * @generated
	 */
	public Expression getExpression();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.InvokeInputExpression#getExpression <em>Expression</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Expression of ParameterValue.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Expression</em>' containment reference.
	 * @see #getExpression()
	 * @generated
	 */
	public void setExpression(Expression value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Operation input name
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getInvokeInputExpression_Name()
	 * @model
	 * @generated
	 */
	public String getName();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.InvokeInputExpression#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * Operation input name
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	public void setName(String value);

}
