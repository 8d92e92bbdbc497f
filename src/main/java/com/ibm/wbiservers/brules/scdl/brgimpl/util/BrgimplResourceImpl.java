package com.ibm.wbiservers.brules.scdl.brgimpl.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.ibm.wbiservers.brules.scdl.brgimpl.util.BrgimplResourceFactoryImpl
 * @generated
 */
public class BrgimplResourceImpl extends XMLResourceImpl {
    
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2004, 2006.";

	/**
	 * <!-- begin-user-doc -->
	 * Creates an instance of the resource.
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public BrgimplResourceImpl(URI uri) {
		super(uri);
	}

} //BrgimplResourceImpl
