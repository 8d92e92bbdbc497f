// Stand-in for the host's SCDL (service component definition) model: the validator of the SCDL package. Each
// SCDL object is dispatched by its classifier id to validateX; the code's validators override these.
package com.ibm.wsspi.sca.scdl.util;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

import com.ibm.wsspi.sca.scdl.Implementation;
import com.ibm.wsspi.sca.scdl.Interface;
import com.ibm.wsspi.sca.scdl.InterfaceSet;
import com.ibm.wsspi.sca.scdl.Reference;
import com.ibm.wsspi.sca.scdl.ReferenceSet;
import com.ibm.wsspi.sca.scdl.Reliability;
import com.ibm.wsspi.sca.scdl.SCDLPackage;

public class SCDLValidator extends EObjectValidator {

	public static final SCDLValidator INSTANCE = new SCDLValidator();

	public static final String DIAGNOSTIC_SOURCE = "com.ibm.wsspi.sca.scdl";

	public SCDLValidator() {
		super();
	}

	protected EPackage getEPackage() {
		return SCDLPackage.eINSTANCE;
	}

	/** Objects of other packages (wsdl, java, own implementation types) are dispatched by their SCDL supertype. */
	public boolean validate(org.eclipse.emf.ecore.EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map context) {
		if (eObject instanceof Implementation) {
			return validate(SCDLPackage.IMPLEMENTATION, eObject, diagnostics, context);
		}
		if (eObject instanceof Interface) {
			return validate(SCDLPackage.INTERFACE, eObject, diagnostics, context);
		}
		if (eClass.getEPackage() == getEPackage()) {
			return validate(eClass.getClassifierID(), eObject, diagnostics, context);
		}
		return super.validate(eClass, eObject, diagnostics, context);
	}

	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map context) {
		switch (classifierID) {
		case SCDLPackage.REFERENCE:
			return validateReference((Reference) value, diagnostics, context);
		case SCDLPackage.IMPLEMENTATION:
			return validateImplementation((Implementation) value, diagnostics, context);
		case SCDLPackage.INTERFACE:
			return validateInterface((Interface) value, diagnostics, context);
		case SCDLPackage.INTERFACE_SET:
			return validateInterfaceSet((InterfaceSet) value, diagnostics, context);
		case SCDLPackage.REFERENCE_SET:
			return validateReferenceSet((ReferenceSet) value, diagnostics, context);
		case SCDLPackage.RELIABILITY:
			return validateReliability((Reliability) value, diagnostics, context);
		default:
			return true;
		}
	}

	public boolean validateReference(Reference reference, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(reference, diagnostics, context);
	}

	public boolean validateImplementation(Implementation implementation, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(implementation, diagnostics, context);
	}

	public boolean validateInterface(Interface intf, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(intf, diagnostics, context);
	}

	public boolean validateInterfaceSet(InterfaceSet interfaceSet, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(interfaceSet, diagnostics, context);
	}

	public boolean validateReferenceSet(ReferenceSet referenceSet, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(referenceSet, diagnostics, context);
	}

	public boolean validateReliability(Reliability reliability, DiagnosticChain diagnostics, Map context) {
		return validate_EveryDefaultConstraint(reliability, diagnostics, context);
	}
}
