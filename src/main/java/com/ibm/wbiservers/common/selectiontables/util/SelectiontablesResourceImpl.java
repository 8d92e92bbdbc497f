package com.ibm.wbiservers.common.selectiontables.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * The resource of the selection tables model.
 * @see com.ibm.wbiservers.common.selectiontables.util.SelectiontablesResourceFactoryImpl
 */
public class SelectiontablesResourceImpl extends XMLResourceImpl {

	/**
	 * The resource keeps the URI and uses it when loading and saving.
	 */
	public SelectiontablesResourceImpl(URI uri) {
		super(uri);
	}

} // SelectiontablesResourceImpl
