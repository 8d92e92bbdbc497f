package com.ibm.wbiservers.common.selectiontables.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

/**
 * The <b>Resource Factory</b> associated with the package.
 * @see com.ibm.wbiservers.common.selectiontables.util.SelectiontablesResourceImpl
 */
public class SelectiontablesResourceFactoryImpl extends XMLResourceFactoryImpl {
	
	/**
     * The cached copyright string.
    */
	public final static String COPYRIGHT = "Copyright IBM Corporation 2004, 2007."; //$NON-NLS-1$
	
	/**
	 * Creates an instance of the resource factory.
	 */
	public SelectiontablesResourceFactoryImpl() {
		super();
	}

	/**
	 * The Extended Meta Data manager.
	 */
	protected ExtendedMetaData extendedMetaData = ExtendedMetaData.INSTANCE;

	/**
	 * Creates an instance of the resource; always a SelectiontablesResourceImpl.
	 */
	public Resource createResource(URI uri) {
		// Every resource this factory creates gets the same defaults, so callers that pass no
		// options of their own still use extended metadata on both load and save.
		XMLResource result = new SelectiontablesResourceImpl(uri);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, extendedMetaData);
	    result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, extendedMetaData);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
		// Lexical handler on load lets the parser report comments and CDATA sections instead of
		// dropping them silently.
		result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
		return result;
	}
}
