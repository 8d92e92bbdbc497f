package com.ibm.wbiservers.selector.scdl.selectorimpl.init;

import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplPackage;

/**
 * Used to ensure the SelectorImplementation meta model has been initialized
 */
public class SelectorScdlModelInit {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	/**
	 * Sole constructor
	 */
	public SelectorScdlModelInit() {
		super();
	}

	/**
	 * Accessing the package instance causes the model to be initialized.
	 */
	public static void init() {
		//  touch the model to ensure it's initialized
		SelectorimplPackage modelPackage = SelectorimplPackage.eINSTANCE;
	}
}
