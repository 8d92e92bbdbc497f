package com.ibm.wbiservers.common.runtimedata.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

/**
 * <!-- begin-user-doc --> The <b>Resource Factory</b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.ibm.wbiservers.common.runtimedata.util.RuntimedataResourceImpl
 * @generated
 */
public class RuntimedataResourceFactoryImpl extends XMLResourceFactoryImpl {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007."; //$NON-NLS-1$

	/**
	 * <!-- begin-user-doc --> A field for the meta object interface for the
	 * <em>ExtendedMetaData</em> handler. <!-- end-user-doc -->
	 */
	protected ExtendedMetaData extendedMetaData = ExtendedMetaData.INSTANCE;

	/**
	 * <!-- begin-user-doc --> Creates an instance of the resource factory. <!--
	 * end-user-doc -->
	 */
	public RuntimedataResourceFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> Creates an instance of the resource. <!-- end-user-doc -->
	 */
	@Override
	public Resource createResource(URI uri) {
		XMLResource result = new RuntimedataResourceImpl(uri);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA,
				extendedMetaData);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA,
				extendedMetaData);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE,
				Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
		return result;
	}
} //RuntimedataResourceFactoryImpl
