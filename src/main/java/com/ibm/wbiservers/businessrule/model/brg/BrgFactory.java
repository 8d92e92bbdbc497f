/*
 * Creation methods for the five instantiable classes of the business rule group model, with one
 * shared factory instance and access to its package.
 */
package com.ibm.wbiservers.businessrule.model.brg;

import com.ibm.wbiservers.businessrule.model.brg.impl.BrgFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The factory of the business rule group package.
 */
public interface BrgFactory extends EFactory {

	BrgFactory eINSTANCE = new BrgFactoryImpl();

	BusinessRuleGroup createBusinessRuleGroup();

	ExceptionReport createExceptionReport();

	ReferenceGroup createReferenceGroup();

	Reference createReference();

	ReferencePortType createReferencePortType();

	BrgPackage getBrgPackage();

} //BrgFactory
