package com.ibm.wbiservers.common.runtimedata.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * The resource of the runtime data model.
 * @see com.ibm.wbiservers.common.runtimedata.util.RuntimedataResourceFactoryImpl
 */
public class RuntimedataResourceImpl extends XMLResourceImpl {

	/**
	 * Adds nothing to XMLResourceImpl; it gives the runtime data model its own resource class.
	 */
	public RuntimedataResourceImpl(URI uri) {
		super(uri);
	}

} // RuntimedataResourceImpl
