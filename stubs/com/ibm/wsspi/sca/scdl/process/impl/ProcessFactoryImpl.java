// Stand-in for the host's SCDL (service component definition) model: creates the objects of process implementations.
package com.ibm.wsspi.sca.scdl.process.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.wsspi.sca.scdl.process.*;

public class ProcessFactoryImpl extends EFactoryImpl implements ProcessFactory {

	public static ProcessFactory init() {
		EFactory factory = EPackage.Registry.INSTANCE.getEFactory(ProcessPackage.eNS_URI);
		return factory instanceof ProcessFactory ? (ProcessFactory) factory : new ProcessFactoryImpl();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case ProcessPackage.PROCESS_IMPLEMENTATION: return createProcessImplementation();
		case ProcessPackage.TPROCESS: return createTProcess();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public ProcessImplementation createProcessImplementation() { return new ProcessImplementationImpl(); }
	public TProcess createTProcess() { return new TProcessImpl(); }
}
