/*
 * Sends an object of the sel model to the case method for its class, then to supertype cases, then
 * to defaultCase. Subclasses override the case methods they need, and the first non-null result
 * ends the search. Every case method returns null unless overridden.
 */
package com.ibm.wbiservers.selector.model.sel.util;

import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.selector.model.sel.SelPackage;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> of the sel model: calls the case method of the object's class, then those of
 * its supertypes, until one returns a non-null result.
 * @see com.ibm.wbiservers.selector.model.sel.SelPackage
 */
public class SelSwitch {

	/**
	 * Static and set by the first constructor call, then shared by every instance.
	 */
	protected static SelPackage modelPackage;

	public SelSwitch() {
		if (modelPackage == null) {
			modelPackage = SelPackage.eINSTANCE;
		}
	}

	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		// A class from another package is replaced by its first supertype only, so later
		// supertypes are never tried. A class with no supertypes goes to defaultCase.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass) eSuperTypes.get(0), theEObject);
		}
	}

	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 0: {
			SelectorComponentDef selectorComponentDef = (SelectorComponentDef) theEObject;
			// For classifier 0, the specific case is tried first, then the ComponentDef case, and
			// defaultCase only if both return null.
			Object result = caseSelectorComponentDef(selectorComponentDef);
			if (result == null)
				result = caseComponentDef(selectorComponentDef);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			// Any other classifier ID goes straight to defaultCase.
			return defaultCase(theEObject);
		}
	}

	public Object caseSelectorComponentDef(SelectorComponentDef object) {
		return null;
	}

	public Object caseComponentDef(ComponentDef object) {
		return null;
	}

	public Object defaultCase(EObject object) {
		return null;
	}

} // SelSwitch
