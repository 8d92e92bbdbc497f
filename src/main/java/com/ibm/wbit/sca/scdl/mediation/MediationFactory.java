/*
 * Factory interface of the mediation package; eINSTANCE is a single MediationFactoryImpl built
 * when the interface first loads.
 */
package com.ibm.wbit.sca.scdl.mediation;

import com.ibm.wbit.sca.scdl.mediation.impl.MediationFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface MediationFactory extends EFactory {
	MediationFactory eINSTANCE = new MediationFactoryImpl();
	MediationImplementation createMediationImplementation();
	MediationPackage getMediationPackage();
}
