/*
 * Builds selectorimpl model objects for EMF. create looks at an EClass's classifier ID and returns
 * a new SelectorImplementationImpl for ID 0. getSelectorimplPackage casts the factory's package to
 * its typed interface.
 */
package com.ibm.wbiservers.selector.scdl.selectorimpl.impl;

import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplFactory;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The factory of the selectorimpl model.
 */
public class SelectorimplFactoryImpl extends EFactoryImpl implements SelectorimplFactory {

	public SelectorimplFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// Only ID 0 is accepted here; a class with any other ID, such as 1, ends in the exception.
		switch (eClass.getClassifierID()) {
			case 0: return createSelectorImplementation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public SelectorImplementation createSelectorImplementation() {
		return new SelectorImplementationImpl();
	}

	public SelectorimplPackage getSelectorimplPackage() {
		return (SelectorimplPackage) getEPackage();
	}

} //SelectorimplFactoryImpl
