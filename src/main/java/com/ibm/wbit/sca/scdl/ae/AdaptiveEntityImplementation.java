package com.ibm.wbit.sca.scdl.ae;

import com.ibm.wsspi.sca.scdl.process.ProcessImplementation;

/**
 * 
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Implementation</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation#getAdaptiveEntity <em>Adaptive Entity</em>}</li>
 * </ul>
 *
 * <!-- end-user-doc -->
 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityPackage#getAdaptiveEntityImplementation()
 * @model extendedMetaData="name='ImplementationType' kind='elementOnly'"
 * @generated
 */
public interface AdaptiveEntityImplementation extends ProcessImplementation {

	static final String copyright = "Licensed Material - Property of Example Corp.  5724-I66 (C) Copyright Example Corp. 2005, 2010 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Returns the value of the '<em><b>Adaptive Entity</b></em>' containment reference.
	 * <!-- begin-user-doc -->
 	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Adaptive Entity</em>' containment reference.
	 * @see #setAdaptiveEntity(TAdaptiveEntity)
	 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityPackage#getAdaptiveEntityImplementation_AdaptiveEntity()
	 * @model containment="true" resolveProxies="false" required="true"
	 * @generated
	 */
	TAdaptiveEntity getAdaptiveEntity();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation#getAdaptiveEntity <em>Adaptive Entity</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * @param value the new value of the '<em>Adaptive Entity</em>' containment reference.
	 * <!-- end-user-doc -->
	 * @see #getAdaptiveEntity()
	 * @generated
	 */
	void setAdaptiveEntity(TAdaptiveEntity value);

} // AdaptiveEntityImplementation
