// Stand-in for the host's SCDL (service component definition) model: creates its objects by class.
package com.ibm.wsspi.sca.scdl.impl;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class SCDLFactoryImpl extends EFactoryImpl implements SCDLFactory {

	public static SCDLFactory init() {
		EFactory factory = EPackage.Registry.INSTANCE.getEFactory(SCDLPackage.eNS_URI);
		return factory instanceof SCDLFactory ? (SCDLFactory) factory : new SCDLFactoryImpl();
	}

	public org.eclipse.emf.ecore.EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case SCDLPackage.COMPONENT: return createComponent();
		case SCDLPackage.IMPORT: return createImport();
		case SCDLPackage.EXPORT: return createExport();
		case SCDLPackage.MODULE: return createModule();
		case SCDLPackage.DOCUMENT_ROOT: return createDocumentRoot();
		case SCDLPackage.INTERFACE_SET: return createInterfaceSet();
		case SCDLPackage.REFERENCE_SET: return createReferenceSet();
		case SCDLPackage.REFERENCE: return createReference();
		case SCDLPackage.WIRE: return createWire();
		case SCDLPackage.METHOD: return createMethod();
		case SCDLPackage.SCA_IMPORT_BINDING: return createSCAImportBinding();
		case SCDLPackage.SCA_EXPORT_BINDING: return createSCAExportBinding();
		case SCDLPackage.TRANSACTION: return createTransaction();
		case SCDLPackage.RELIABILITY: return createReliability();
		case SCDLPackage.DELIVER_ASYNC_AT: return createDeliverAsyncAt();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/** The Java enumerator of an enumeration's literal (the SCDL enumerations are Java enums). */
	public Object createFromString(EDataType eDataType, String initialValue) {
		if (eDataType instanceof EEnum) {
			EEnumLiteral literal = ((EEnum) eDataType).getEEnumLiteralByLiteral(initialValue);
			if (literal == null) {
				throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
			}
			return literal.getInstance();
		}
		return super.createFromString(eDataType, initialValue);
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		if (eDataType instanceof EEnum) {
			return instanceValue == null ? null : ((Enumerator) instanceValue).getLiteral();
		}
		return super.convertToString(eDataType, instanceValue);
	}

	public Component createComponent() { return new ComponentImpl(); }
	public Import createImport() { return new ImportImpl(); }
	public Export createExport() { return new ExportImpl(); }
	public Module createModule() { return new ModuleImpl(); }
	public DocumentRoot createDocumentRoot() { return new DocumentRootImpl(); }
	public InterfaceSet createInterfaceSet() { return new InterfaceSetImpl(); }
	public ReferenceSet createReferenceSet() { return new ReferenceSetImpl(); }
	public Reference createReference() { return new ReferenceImpl(); }
	public Wire createWire() { return new WireImpl(); }
	public Method createMethod() { return new MethodImpl(); }
	public SCAImportBinding createSCAImportBinding() { return new SCAImportBindingImpl(); }
	public SCAExportBinding createSCAExportBinding() { return new SCAExportBindingImpl(); }
	public Transaction createTransaction() { return new QualifierImpl.TransactionImpl(); }
	public Reliability createReliability() { return new QualifierImpl.ReliabilityImpl(); }
	public DeliverAsyncAt createDeliverAsyncAt() { return new QualifierImpl.DeliverAsyncAtImpl(); }
}
