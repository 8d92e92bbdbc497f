package com.ibm.wbit.sca.scdl.ae.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 *
 * @see com.ibm.wbit.sca.scdl.ae.util.AdaptiveEntityResourceFactoryImpl
 * @generated
 */
public class AdaptiveEntityResourceImpl extends XMLResourceImpl {
	public static final String copyright = "Licensed Material - Property of Acme Ltd  5724-I66 (C) Copyright Acme Ltd 2005, 2010 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ".intern() + 
    "restricted by GSA ADP Schedule Contract with Acme Ltd.".intern();
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public AdaptiveEntityResourceImpl(URI uri) {
		super(uri);
	}

} //AdaptiveEntityResourceImpl
