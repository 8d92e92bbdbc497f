package com.ibm.wbiservers.businessrule.model.brgt.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

/**
 * A bare-bones Factory to create the <code>BrgtResource.</code> 
 * The created resources get default options such as the 
 * EXTENDED_META_DATA option, schema locations and the encoded attribute style. 
 *
 */
public class BrgtResourceFactoryImpl extends XMLResourceFactoryImpl
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	/**
	 * Extended metadata put into the load and save options of created resources
	 */
	protected ExtendedMetaData extendedMetaData = ExtendedMetaData.INSTANCE;

	@Override
	public Resource createResource(URI uri)
	{
		XMLResource result = new BrgtResourceImpl(uri);
		// The same extended metadata goes into both save and load options, so saved files read
		// back with the same XML mapping.
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, this.extendedMetaData);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, this.extendedMetaData);
		// Save only: writes schema location hints into the document.
		result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE,Boolean.TRUE);
    // Load only: the lexical handler lets the parser report lexical events such as comments and
    // CDATA.
    result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER,Boolean.TRUE);
		
		return result;
	}
}
