// Stand-in for the host's SCDL (service component definition) model: the EMF package (classifier ids as the code hard-codes them: Reference 0, Implementation 4, Interface 6, InterfaceSet 18, Transaction 22, ReferenceSet 23, Reliability 29, DeliverAsyncAt 47).
package com.ibm.wsspi.sca.scdl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.wsspi.sca.scdl.impl.SCDLPackageImpl;

public interface SCDLPackage extends EPackage {
	String eNAME = "scdl";
	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0";
	String eNS_PREFIX = "scdl";
	SCDLPackage eINSTANCE = SCDLPackageImpl.init();

	int REFERENCE = 0;
	int AGGREGATE = 1;
	int COMPONENT = 2;
	int DESCRIBABLE = 3;
	int IMPLEMENTATION = 4;
	int IMPORT = 5;
	int INTERFACE = 6;
	int EXPORT = 7;
	int DOCUMENT_ROOT = 8;
	int EXPORT_BINDING = 9;
	int IMPLEMENTATION_QUALIFIER = 10;
	int IMPORT_BINDING = 11;
	int INTERFACE_QUALIFIER = 12;
	int METHOD = 13;
	int MODULE = 14;
	int PART = 15;
	int QUALIFIER = 16;
	int REFERENCE_QUALIFIER = 17;
	int INTERFACE_SET = 18;
	int SCA_EXPORT_BINDING = 19;
	int SCA_IMPORT_BINDING = 20;
	int WIRE = 21;
	int TRANSACTION = 22;
	int REFERENCE_SET = 23;
	int INTERACTION_STYLE = 24;
	int TRANSACTION_ATTRIBUTE = 25;
	int RELIABILITY_ATTRIBUTE = 26;
	int DELIVER_ASYNC_AT_ATTRIBUTE = 27;
	int RELIABILITY = 29;
	int DELIVER_ASYNC_AT = 47;

	int DESCRIBABLE__DESCRIPTION = 0;
	int IMPLEMENTATION__DESCRIPTION = 0;
	int IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP = 1;
	int IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS = 2;
	int IMPLEMENTATION__COMPONENT = 3;
	int IMPLEMENTATION_FEATURE_COUNT = 4;
	int COMPONENT__IMPLEMENTATION = 8;
	int MODULE__NAME = 4;

	EClass getReference();
	EClass getAggregate();
	EClass getComponent();
	EClass getDescribable();
	EClass getImplementation();
	EClass getImport();
	EClass getInterface();
	EClass getExport();
	EClass getDocumentRoot();
	EClass getExportBinding();
	EClass getImplementationQualifier();
	EClass getImportBinding();
	EClass getInterfaceQualifier();
	EClass getMethod();
	EClass getModule();
	EClass getPart();
	EClass getQualifier();
	EClass getReferenceQualifier();
	EClass getInterfaceSet();
	EClass getSCAExportBinding();
	EClass getSCAImportBinding();
	EClass getWire();
	EClass getTransaction();
	EClass getReferenceSet();
	EClass getReliability();
	EClass getDeliverAsyncAt();
	EEnum getInteractionStyle();
	EEnum getTransactionAttribute();
	EEnum getReliabilityAttribute();
	EEnum getDeliverAsyncAtAttribute();
	EReference getComponent_Implementation();
	EReference getImplementation_ImplementationQualifiers();
	EReference getReferenceSet_References();
	SCDLFactory getSCDLFactory();
}
