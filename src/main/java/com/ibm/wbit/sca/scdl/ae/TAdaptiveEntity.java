package com.ibm.wbit.sca.scdl.ae;

import com.ibm.wsspi.sca.scdl.Describable;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>TAdaptive Entity</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity#getSacl <em>Sacl</em>}</li>
 * </ul>
 *
 * <!-- end-user-doc -->
 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityPackage#getTAdaptiveEntity()
 * @model extendedMetaData="name='TAdaptiveEntity' kind='empty'"
 * @generated
 */
public interface TAdaptiveEntity extends Describable {

	static final String copyright = "Licensed Material - Property of Example Corp.  5724-I66 (C) Copyright Example Corp. 2005, 2010 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Returns the value of the '<em><b>Sacl</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sacl</em>' attribute.
	 * @see #setSacl(String)
	 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityPackage#getTAdaptiveEntity_Sacl()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.String"
	 * @generated
	 */
	String getSacl();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity#getSacl <em>Sacl</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Sacl</em>' attribute.
	 * @see #getSacl()
	 * @generated
	 */
	void setSacl(String value);

} // TAdaptiveEntity
