package com.ibm.wbit.sca.scdl.ae;

import com.ibm.wbit.sca.scdl.ae.impl.AdaptiveEntityFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityPackage
 * @generated
 */
public interface AdaptiveEntityFactory extends EFactory {

	static final String copyright = "Licensed Material - Property of Example Corp.  5724-I66 (C) Copyright Example Corp. 2005, 2010 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	AdaptiveEntityFactory eINSTANCE = new AdaptiveEntityFactoryImpl();

	/**
	 * Returns a new object of class '<em>Implementation</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Implementation</em>'.
	 * @generated
	 */
	AdaptiveEntityImplementation createAdaptiveEntityImplementation();

	/**
	 * Returns a new object of class '<em>TAdaptive Entity</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>TAdaptive Entity</em>'.
	 * @generated
	 */
	TAdaptiveEntity createTAdaptiveEntity();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	AdaptiveEntityPackage getAdaptiveEntityPackage();

}
