// Stand-in for the host's SCDL (service component definition) model: the EMF package of process implementations, built in code on the SCDL package.
package com.ibm.wsspi.sca.scdl.process.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

import com.ibm.wsspi.sca.scdl.SCDLPackage;
import com.ibm.wsspi.sca.scdl.impl.SCDLPackageImpl;
import com.ibm.wsspi.sca.scdl.process.*;

public class ProcessPackageImpl extends EPackageImpl implements ProcessPackage {

	private static boolean isInited = false;

	private boolean isCreated = false;

	private boolean isInitialized = false;

	private EClass processImplementationEClass = null;
	private EClass tProcessEClass = null;

	public ProcessPackageImpl() {
		super(eNS_URI, ProcessFactory.eINSTANCE);
	}

	public static ProcessPackage init() {
		if (isInited) {
			return (ProcessPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		ProcessPackageImpl thePackage = registered instanceof ProcessPackageImpl ? (ProcessPackageImpl) registered : new ProcessPackageImpl();
		isInited = true;
		SCDLPackageImpl.init();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		return thePackage;
	}

	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;
		processImplementationEClass = createEClass(PROCESS_IMPLEMENTATION);
		createEReference(processImplementationEClass, PROCESS_IMPLEMENTATION__PROCESS);
		tProcessEClass = createEClass(TPROCESS);
		createEAttribute(tProcessEClass, TPROCESS__NAME);
	}

	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		SCDLPackage scdl = (SCDLPackage) EPackage.Registry.INSTANCE.getEPackage(SCDLPackage.eNS_URI);
		XMLTypePackage xml = XMLTypePackage.eINSTANCE;
		String emd = SCDLPackageImpl.EMD;
		processImplementationEClass.getESuperTypes().add(scdl.getImplementation());
		initEClass(processImplementationEClass, ProcessImplementation.class, "ProcessImplementation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProcessImplementation_Process(), getTProcess(), null, "process", null, 1, 1, ProcessImplementation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(tProcessEClass, TProcess.class, "TProcess", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTProcess_Name(), xml.getString(), "name", null, 1, 1, TProcess.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		addAnnotation(processImplementationEClass, emd, new String[] { "name", "ProcessImplementation", "kind", "elementOnly" });
		addAnnotation(getProcessImplementation_Process(), emd, new String[] { "kind", "element", "name", "process" });
		addAnnotation(tProcessEClass, emd, new String[] { "name", "tProcess", "kind", "elementOnly" });
		addAnnotation(getTProcess_Name(), emd, new String[] { "kind", "attribute", "name", "name" });
		createResource(eNS_URI);
	}

	public EClass getProcessImplementation() { return processImplementationEClass; }

	public EReference getProcessImplementation_Process() { return (EReference) processImplementationEClass.getEStructuralFeatures().get(0); }

	public EClass getTProcess() { return tProcessEClass; }

	public EAttribute getTProcess_Name() { return (EAttribute) tProcessEClass.getEStructuralFeatures().get(0); }

	public ProcessFactory getProcessFactory() {
		return (ProcessFactory) getEFactoryInstance();
	}
}
