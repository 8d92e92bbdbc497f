package com.ibm.wbiservers.selector.scdl.selectorimpl;

import com.ibm.wbiservers.selector.scdl.selectorimpl.impl.SelectorimplFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * 
 * @generated
 */
public interface SelectorimplFactory extends EFactory {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	/**
	 * The singleton instance of the factory.
     * 
     * @generated
	 */
	SelectorimplFactory eINSTANCE = new SelectorimplFactoryImpl();

	/**
	 * Returns a new object of class '<em>SELECTOR Implementation</em>'.
	 * 
     * @generated
	 */
	SelectorImplementation createSelectorImplementation();

	/**
	 * Returns the package supported by this factory.
	 * 
     * @generated
	 */
	SelectorimplPackage getSelectorimplPackage();

} //SelectorimplFactory
