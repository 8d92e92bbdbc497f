/*
 * Creates model objects for the business rule group implementation model. create dispatches on an
 * EClass's classifier ID to the matching constructor, while the two package accessors return
 * either the package this factory is attached to or the shared static package instance.
 */
package com.ibm.wbiservers.brules.scdl.brgimpl.impl;

import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplFactory;
import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage;
import com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The Factory implementation.
 */
public class BrgimplFactoryImpl extends EFactoryImpl implements BrgimplFactory {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006."; 

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			// Only classifier ID 0 is handled; any other ID falls to the default branch and throws
			// IllegalArgumentException naming the class.
			case 0: return createBusinessRuleGroupImplementation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public BusinessRuleGroupImplementation createBusinessRuleGroupImplementation() {
		BusinessRuleGroupImplementationImpl businessRuleGroupImplementation = new BusinessRuleGroupImplementationImpl();
		return businessRuleGroupImplementation;
	}

	@Override
	public BrgimplPackage getBrgimplPackage() {
		// The cast fails with ClassCastException if this factory's EPackage is not a
		// BrgimplPackage.
		return (BrgimplPackage)getEPackage();
	}

	public static BrgimplPackage getPackage()
	{
		// Needs no factory instance, unlike getBrgimplPackage.
		return BrgimplPackage.eINSTANCE;
	}

} //BrgimplFactoryImpl
