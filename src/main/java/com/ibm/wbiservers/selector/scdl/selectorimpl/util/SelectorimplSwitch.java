/*
 * Dispatches on a model object's class. doSwitch follows first supertypes until it reaches a class
 * of the selectorimpl package, then picks the case by that class's classifier ID and returns the
 * first non-null case result. The case methods here all return null, so this base switch yields
 * null unless a subclass overrides them.
 */
package com.ibm.wbiservers.selector.scdl.selectorimpl.util;

import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplPackage;
import com.ibm.wsspi.sca.scdl.Describable;
import com.ibm.wsspi.sca.scdl.Implementation;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> of the selectorimpl model: calls the case method of the object's class, then
 * those of its supertypes (Implementation, Describable), until one returns a non-null result.
 * @see com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplPackage
 */
public class SelectorimplSwitch {

	/**
	 * Static, so every switch shares it; the first constructor call fills it from the package
	 * singleton.
	 */
	protected static SelectorimplPackage modelPackage;

	public SelectorimplSwitch() {
		if (modelPackage == null) {
			modelPackage = SelectorimplPackage.eINSTANCE;
		}
	}

	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		// A class belongs to this package when its container is the shared package object itself.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List eSuperTypes = theEClass.getESuperTypes();
			// Only the first supertype is followed; a class with none ends in defaultCase.
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass) eSuperTypes.get(0), theEObject);
		}
	}

	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 0: {
			SelectorImplementation selectorImplementation = (SelectorImplementation) theEObject;
			Object result = caseSelectorImplementation(selectorImplementation);
			if (result == null)
				result = caseImplementation(selectorImplementation);
			if (result == null)
				result = caseDescribable(selectorImplementation);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	public Object caseSelectorImplementation(SelectorImplementation object) {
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

} // SelectorimplSwitch
