// Stand-in for the host's SCDL (service component definition) model: the EMF package of process implementations.
package com.ibm.wsspi.sca.scdl.process;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.wsspi.sca.scdl.process.impl.ProcessPackageImpl;

public interface ProcessPackage extends EPackage {
	String eNAME = "process";
	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0";
	String eNS_PREFIX = "process";
	ProcessPackage eINSTANCE = ProcessPackageImpl.init();

	int PROCESS_IMPLEMENTATION = 0;
	int TPROCESS = 1;
	int PROCESS_IMPLEMENTATION__PROCESS = 4;
	int TPROCESS__NAME = 0;

	EClass getProcessImplementation();
	EReference getProcessImplementation_Process();
	EClass getTProcess();
	EAttribute getTProcess_Name();
}
