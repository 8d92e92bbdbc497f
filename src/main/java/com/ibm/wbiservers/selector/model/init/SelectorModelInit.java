package com.ibm.wbiservers.selector.model.init;

import com.ibm.wbiservers.selector.model.sel.SelPackage;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

/**
 * <p>
 * Used to initialize the packages that are used to build Selector component definitions
 * and Selector selection table definitions.
 * 
 */

public  class SelectorModelInit {

	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2005, 2006.";
    
	/**
	 * Call before loading SEL or SELT resources so both packages are registered and their
	 * documents can be resolved.
	 */
	public static void init()
	{
		/** accessing eINSTANCE initializes the SEL and SELT model packages
		 */
		
		SelPackage selPackageInstance = SelPackage.eINSTANCE;
		// The locals are unused; reading the fields is what forces class initialization.
		SeltPackage selTPackageInstance = SeltPackage.eINSTANCE;
		
	}
}
