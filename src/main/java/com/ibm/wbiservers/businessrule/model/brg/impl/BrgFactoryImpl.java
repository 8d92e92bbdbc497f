/*
 * Builds the model objects of the business rule group package. The create method maps the
 * classifier ID of an EClass to one of the typed create methods, and each of those returns a new,
 * empty implementation object. IDs 0 and 5 have no case, so asking for those classes fails the
 * same way as any unknown ID.
 */
package com.ibm.wbiservers.businessrule.model.brg.impl;

import com.ibm.wbiservers.businessrule.model.brg.BrgFactory;
import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.ExceptionReport;
import com.ibm.wbiservers.businessrule.model.brg.Reference;
import com.ibm.wbiservers.businessrule.model.brg.ReferenceGroup;
import com.ibm.wbiservers.businessrule.model.brg.ReferencePortType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Creates the objects of the business rule group package by classifier ID.
 */
public class BrgFactoryImpl extends EFactoryImpl implements BrgFactory {

	public BrgFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// For example, a classifier ID of 4 yields a new ReferenceImpl. An ID of 0, 5 or anything
		// above 6 reaches the default and throws IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case 1: return createBusinessRuleGroup();
			case 2: return createExceptionReport();
			case 3: return createReferenceGroup();
			case 4: return createReference();
			case 6: return createReferencePortType();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public BusinessRuleGroup createBusinessRuleGroup() {
		return new BusinessRuleGroupImpl();
	}

	public ExceptionReport createExceptionReport() {
		return new ExceptionReportImpl();
	}

	public ReferenceGroup createReferenceGroup() {
		return new ReferenceGroupImpl();
	}

	public Reference createReference() {
		return new ReferenceImpl();
	}

	public ReferencePortType createReferencePortType() {
		return new ReferencePortTypeImpl();
	}

	public BrgPackage getBrgPackage() {
		// The cast succeeds only if the package this factory belongs to is a BrgPackage.
		return (BrgPackage) getEPackage();
	}

} //BrgFactoryImpl
