/*
 * Dispatches on an EObject's class in the brgimpl model. A class of this package goes by
 * classifier ID to its case methods, and any other class climbs to its first supertype until it
 * reaches one that belongs here or runs out. Each case method here returns null; subclasses
 * override the ones they need, and the first non-null result ends the chain.
 */
package com.ibm.wbiservers.brules.scdl.brgimpl.util;

import com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation;
import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage;
import com.ibm.wsspi.sca.scdl.Describable;
import com.ibm.wsspi.sca.scdl.Implementation;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> of the brgimpl model: calls the case method of the object's class, then
 * those of its supertypes (Implementation, Describable), until one returns a non-null result.
 * @see com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage
 */
public class BrgimplSwitch {

	/**
	 * Shared by all instances and set to the package instance by the first constructor call.
	 */
	protected static BrgimplPackage modelPackage;

	public BrgimplSwitch() {
		if (modelPackage == null) {
			modelPackage = BrgimplPackage.eINSTANCE;
		}
	}

	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List eSuperTypes = theEClass.getESuperTypes();
			// Only the first supertype is followed, and a class with no supertypes goes to
			// defaultCase.
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass) eSuperTypes.get(0), theEObject);
		}
	}

	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 0: {
			BusinessRuleGroupImplementation businessRuleGroupImplementation = (BusinessRuleGroupImplementation) theEObject;
			Object result = caseBusinessRuleGroupImplementation(businessRuleGroupImplementation);
			if (result == null)
				result = caseImplementation(businessRuleGroupImplementation);
			if (result == null)
				result = caseDescribable(businessRuleGroupImplementation);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			// Any other classifier ID of this package goes straight to defaultCase.
			return defaultCase(theEObject);
		}
	}

	public Object caseBusinessRuleGroupImplementation(BusinessRuleGroupImplementation object) {
		return null;
	}

	public Object caseDescribable(Describable object) {
		return null;
	}

	public Object caseImplementation(Implementation object) {
		return null;
	}

	public Object defaultCase(EObject object) {
		return null;
	}

} // BrgimplSwitch
