// Stand-in for the host's SCDL (service component definition) model: the factory of its objects.
package com.ibm.wsspi.sca.scdl;

import org.eclipse.emf.ecore.EFactory;

import com.ibm.wsspi.sca.scdl.impl.SCDLFactoryImpl;

public interface SCDLFactory extends EFactory {
	SCDLFactory eINSTANCE = SCDLFactoryImpl.init();

	Component createComponent();
	Import createImport();
	Export createExport();
	Module createModule();
	DocumentRoot createDocumentRoot();
	InterfaceSet createInterfaceSet();
	ReferenceSet createReferenceSet();
	Reference createReference();
	Wire createWire();
	Method createMethod();
	SCAImportBinding createSCAImportBinding();
	SCAExportBinding createSCAExportBinding();
	Transaction createTransaction();
	Reliability createReliability();
	DeliverAsyncAt createDeliverAsyncAt();
}
