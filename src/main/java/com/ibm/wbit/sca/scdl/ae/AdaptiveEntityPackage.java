package com.ibm.wbit.sca.scdl.ae;

import com.ibm.wbit.sca.scdl.ae.impl.AdaptiveEntityPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityFactory
 * @model kind="package"
 * @generated
 */
public interface AdaptiveEntityPackage extends EPackage {

	static final String copyright = "Licensed Material - Property of Example Corp.  5724-I66 (C) Copyright Example Corp. 2005, 2010 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "ae";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/scdl/ae/6.0.0";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "ae";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	AdaptiveEntityPackage eINSTANCE = AdaptiveEntityPackageImpl
			.init();

	/**
	 * The meta object id for the '<em>Implementation</em>' class.
	 * @generated
	 */
	int ADAPTIVE_ENTITY_IMPLEMENTATION = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * @generated
	 */
	int ADAPTIVE_ENTITY_IMPLEMENTATION__DESCRIPTION = 0;

	/**
	 * The feature id for the '<em><b>Implementation Qualifier Group</b></em>' attribute list.
	 * @generated
	 */
	int ADAPTIVE_ENTITY_IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP = 1;

	/**
	 * The feature id for the '<em><b>Implementation Qualifiers</b></em>' containment reference list.
	 * @generated
	 */
	int ADAPTIVE_ENTITY_IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS = 2;

	/**
	 * The feature id for the '<em><b>Component</b></em>' container reference.
	 * @generated
	 */
	int ADAPTIVE_ENTITY_IMPLEMENTATION__COMPONENT = 3;

	/**
	 * The feature id for the '<em><b>Process</b></em>' containment reference.
	 * @generated
	 */
	int ADAPTIVE_ENTITY_IMPLEMENTATION__PROCESS = 4;

	/**
	 * The feature id for the '<em><b>Adaptive Entity</b></em>' containment reference.
	 * @generated
	 */
	int ADAPTIVE_ENTITY_IMPLEMENTATION__ADAPTIVE_ENTITY = 5;

	/**
	 * The number of structural features of the '<em>Implementation</em>' class.
	 * @generated
	 */
	int ADAPTIVE_ENTITY_IMPLEMENTATION_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '<em>TAdaptive Entity</em>' class.
	 * @generated
	 */
	int TADAPTIVE_ENTITY = 1;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * @generated
	 */
	int TADAPTIVE_ENTITY__DESCRIPTION = 0;

	/**
	 * The feature id for the '<em><b>Sacl</b></em>' attribute.
	 * @generated
	 */
	int TADAPTIVE_ENTITY__SACL = 1;

	/**
	 * The number of structural features of the '<em>TAdaptive Entity</em>' class.
	 * @generated
	 */
	int TADAPTIVE_ENTITY_FEATURE_COUNT = 2;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation <em>Implementation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Implementation</em>'.
	 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation
	 * @generated
	 */
	EClass getAdaptiveEntityImplementation();

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation#getAdaptiveEntity <em>Adaptive Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Adaptive Entity</em>'.
	 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation#getAdaptiveEntity()
	 * @see #getAdaptiveEntityImplementation()
	 * @generated
	 */
	EReference getAdaptiveEntityImplementation_AdaptiveEntity();

	/**
	 * Returns the meta object for class '{@link com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity <em>TAdaptive Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>TAdaptive Entity</em>'.
	 * @generated
	 */
	EClass getTAdaptiveEntity();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity#getSacl <em>Sacl</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Sacl</em>'.
	 * @see com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity#getSacl()
	 * @see #getTAdaptiveEntity()
	 * @generated
	 */
	EAttribute getTAdaptiveEntity_Sacl();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	AdaptiveEntityFactory getAdaptiveEntityFactory();

}
