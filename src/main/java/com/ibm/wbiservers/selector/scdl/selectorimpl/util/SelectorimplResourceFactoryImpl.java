/*
 * Creates XML resources for selector implementation documents and gives each new resource its
 * default load and save options.
 */
package com.ibm.wbiservers.selector.scdl.selectorimpl.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

public class SelectorimplResourceFactoryImpl extends XMLResourceFactoryImpl {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
	protected ExtendedMetaData extendedMetaData = ExtendedMetaData.INSTANCE;

	public Resource createResource(URI uri) {
		XMLResource result = new SelectorimplResourceImpl(uri);
		// The same extended metadata is set for saving and loading, so the model's annotations
		// govern both directions.
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, extendedMetaData);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, extendedMetaData);
		// Saving writes schema location information into the document.
		result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
		return result;
	}
}
