/*
 * Constants and accessors of the mediation package: its name, namespace and prefix, the singleton
 * from MediationPackageImpl.init, and the IDs of its one class and its features.
 */
package com.ibm.wbit.sca.scdl.mediation;

import com.ibm.wbit.sca.scdl.mediation.impl.MediationPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/** The EMF package of the interface mediation implementation of an SCDL component. */
public interface MediationPackage extends EPackage {
	String eNAME = "mediation";
	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/mediation/6.0.0";
	String eNS_PREFIX = "mediation";
	MediationPackage eINSTANCE = MediationPackageImpl.init();
	/**
	 * IDs 0 to 3 name the features inherited from the SCDL Implementation supertype, and ifmFile
	 * follows at 4, so the count is 5. The reflective methods of MediationImplementationImpl test
	 * exactly ID 4.
	 */
	int MEDIATION_IMPLEMENTATION = 0;
	int MEDIATION_IMPLEMENTATION__DESCRIPTION = 0;
	int MEDIATION_IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP = 1;
	int MEDIATION_IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS = 2;
	int MEDIATION_IMPLEMENTATION__COMPONENT = 3;
	int MEDIATION_IMPLEMENTATION__IFM_FILE = 4;
	int MEDIATION_IMPLEMENTATION_FEATURE_COUNT = 5;
	EClass getMediationImplementation();
	EAttribute getMediationImplementation_IfmFile();
	MediationFactory getMediationFactory();
}
