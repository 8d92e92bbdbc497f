/*
 * A plain XML resource for the selector model that adds nothing to XMLResourceImpl beyond taking
 * the URI.
 */
package com.ibm.wbiservers.selector.scdl.selectorimpl.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class SelectorimplResourceImpl extends XMLResourceImpl {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
	public SelectorimplResourceImpl(URI uri) {
		super(uri);
	}
}
