package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Defines partner link's output name and variable name
 */
public interface InvokeOutputVariable extends EObject {
	
	/**
	 * This is the copyright
	 */
	public static final String copyright = new StringBuilder("Licensed Material - Property of Example Corp  5724-I66 (C) Copyright Example Corp 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ")
			.append("restricted by GSA ADP Schedule Contract with Example Corp.".intern()).toString();
	
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Operation output name
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getInvokeOutputVariable_Name()
	 * @model
	 * @generated
	 */
	public String getName();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.InvokeOutputVariable#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * Operation output name
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	public void setName(String value);

	/**
	 * Returns the value of the '<em><b>Variable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Variable that stores the return value
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Variable</em>' attribute.
	 * @see #setVariable(String)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getInvokeOutputVariable_Variable()
	 * @model
	 * @generated
	 */
	public String getVariable();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.InvokeOutputVariable#getVariable <em>Variable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * Variable that stores the return value
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Variable</em>' attribute.
	 * @see #getVariable()
	 * @generated
	 */
	public void setVariable(String value);

}
