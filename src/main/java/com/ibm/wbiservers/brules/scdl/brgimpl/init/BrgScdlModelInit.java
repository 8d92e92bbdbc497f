package com.ibm.wbiservers.brules.scdl.brgimpl.init;

import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage;

/**
 * This class makes sure that the initialization code for the SCDL for the business rule groups
 * has been executed.
 */
public class BrgScdlModelInit {
	
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2005, 2006.";
	
	/**
	 * Init method to force initializing the SCDL for the business rules SCDL extensions.
	 */
	public static void init() {
		//This ensures that the SCDL initialization gets performed.
		@SuppressWarnings("unused")
		BrgimplPackage temp = BrgimplPackage.eINSTANCE;
	}
	
}
