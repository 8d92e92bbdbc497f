package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

public interface Interface extends EObject {
	
	/**
	 * This is the copyright
	 */
	public static final String copyright = new StringBuilder("Licensed Material - Property of Example Corp  5724-I66 (C) Copyright Example Corp 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ")
			.append("restricted by GSA ADP Schedule Contract with Example Corp.".intern()).toString();
	
	/**
	 * Returns the value of the '<em><b>Porttype</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Port type of the interface
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Porttype</em>' containment reference.
	 * @see #setPorttype(Object)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getInterface_Porttype()
	 * @model containment="true"
	 * @generated
	 */
	public Object getPorttype();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.Interface#getPorttype <em>Porttype</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Port type of the interface
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Porttype</em>' containment reference.
	 * @see #getPorttype()
	 * @generated
	 */
	public void setPorttype(Object value);

	/**
	 * 
	 * Returns the value of the '<em><b>Operation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Operation being invoked
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Operation</em>' attribute.
	 * @see #setOperation(String)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getInterface_Operation()
	 * @model
	 * @generated
	 */
	public String getOperation();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.Interface#getOperation <em>Operation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * Operation being invoked
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Operation</em>' attribute.
	 * @see #getOperation()
	 * @generated
	 */
	public void setOperation(String value);

}
