package com.ibm.wbit.sca.scdl.ae.impl;

import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityFactory;
import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation;
import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityPackage;
import com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class AdaptiveEntityFactoryImpl extends EFactoryImpl implements
		AdaptiveEntityFactory {

	public static final String copyright = "Licensed Material - Property of Example Corp.  5724-I66 (C) Copyright Example Corp. 2005, 2010 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public AdaptiveEntityFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION:
			return createAdaptiveEntityImplementation();
		case AdaptiveEntityPackage.TADAPTIVE_ENTITY:
			return createTAdaptiveEntity();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName()
					+ "' is not a valid classifier");
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityFactory#createAdaptiveEntityImplementation()
	 */
	@Override
	public AdaptiveEntityImplementation createAdaptiveEntityImplementation() {
		AdaptiveEntityImplementationImpl adaptiveEntityImplementation = new AdaptiveEntityImplementationImpl();
		return adaptiveEntityImplementation;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityFactory#createTAdaptiveEntity()
	 */
	@Override
	public TAdaptiveEntity createTAdaptiveEntity() {
		TAdaptiveEntityImpl tAdaptiveEntity = new TAdaptiveEntityImpl();
		return tAdaptiveEntity;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityFactory#getAdaptiveEntityPackage()
	 */
	@Override
	public AdaptiveEntityPackage getAdaptiveEntityPackage() {
		return (AdaptiveEntityPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the package
	 * @generated
	 */
	public static AdaptiveEntityPackage getPackage() {
		return AdaptiveEntityPackage.eINSTANCE;
	}

}
