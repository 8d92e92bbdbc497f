package com.ibm.wbiservers.brules.scdl.brgimpl;

import com.ibm.wbiservers.brules.scdl.brgimpl.impl.BrgimplFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage
 * @generated
 */
public interface BrgimplFactory extends EFactory {
 public String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";

    /**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	BrgimplFactory eINSTANCE = new BrgimplFactoryImpl();

    /**
	 * Returns a new object of class '<em>Business Rule Group Implementation</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Business Rule Group Implementation</em>'.
	 * @generated
	 */
	BusinessRuleGroupImplementation createBusinessRuleGroupImplementation();

    /**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	BrgimplPackage getBrgimplPackage();

} //BrgimplFactory
