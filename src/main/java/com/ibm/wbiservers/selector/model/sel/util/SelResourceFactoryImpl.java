package com.ibm.wbiservers.selector.model.sel.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource Factory</b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.ibm.wbiservers.selector.model.sel.util.SelResourceImpl
 * 
 */
public class SelResourceFactoryImpl extends XMLResourceFactoryImpl {

    /**
     * The same extended metadata instance is installed for both saving and loading, so the two
     * directions use one element-to-feature mapping.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";
	
	/**
	 * The extended meta data
	 */
	protected ExtendedMetaData extendedMetaData = ExtendedMetaData.INSTANCE;
	
	/**
	 * Creates an instance of the resource factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public SelResourceFactoryImpl() {
		super();
	}

	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	public Resource createResource(URI uri) {
		XMLResource result = new SelResourceImpl(uri);
		// Save and load have to share the same metadata, or a saved file will not read back into
		// the same features.
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, extendedMetaData);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, extendedMetaData);
		
		// Saving writes schema locations and uses the encoded attribute style for references.
		result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
	    result.getDefaultSaveOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
	    
	    // Loading uses a lexical handler, so lexical events such as CDATA sections are reported to
	    // the parser as well.
	    result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
	    
		return result;
	}

} //SelResourceFactoryImpl
