/*
 * Creates mediation model objects: create dispatches on the classifier ID and accepts only
 * MEDIATION_IMPLEMENTATION, ID 0; any other class throws IllegalArgumentException.
 */
package com.ibm.wbit.sca.scdl.mediation.impl;

import com.ibm.wbit.sca.scdl.mediation.MediationFactory;
import com.ibm.wbit.sca.scdl.mediation.MediationImplementation;
import com.ibm.wbit.sca.scdl.mediation.MediationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class MediationFactoryImpl extends EFactoryImpl implements MediationFactory {
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case MediationPackage.MEDIATION_IMPLEMENTATION: return createMediationImplementation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public MediationImplementation createMediationImplementation() {
		return new MediationImplementationImpl();
	}

	/**
	 * Casts the package that took this factory in MediationPackageImpl's constructor.
	 */
	public MediationPackage getMediationPackage() {
		return (MediationPackage) getEPackage();
	}
}
