package com.ibm.wbiservers.brules.cb.core.model.impl;

import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Map entry that pairs a String key with a Type value; it behaves as EStringToTypeMapEntry_6Impl
 * and differs only in its EClass.
 */
public class EStringToTypeMapEntry_3Impl
		extends EStringToTypeMapEntry_6Impl {

	protected EStringToTypeMapEntry_3Impl() {
		super();
	}

	/**
	 * Only the EClass differs from the superclass, so reflective access reports entry kind 3
	 * rather than 6.
	 */
	protected EClass eStaticClass() {
		return CBModelPackage.eINSTANCE.getEStringToTypeMapEntry_3();
	}

} //EStringToTypeMapEntry_3Impl
