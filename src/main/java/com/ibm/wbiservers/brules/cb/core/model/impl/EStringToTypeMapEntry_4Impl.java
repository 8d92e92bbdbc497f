package com.ibm.wbiservers.brules.cb.core.model.impl;

import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * Map entry that pairs a String key with a Type value; it behaves as EStringToTypeMapEntry_6Impl
 * and differs only in its EClass.
 */
public class EStringToTypeMapEntry_4Impl
		extends EStringToTypeMapEntry_6Impl {

	protected EStringToTypeMapEntry_4Impl() {
		super();
	}

	/**
	 * Only the EClass differs from the superclass, so reflective access reports entry kind 4
	 * rather than 6.
	 */
	protected EClass eStaticClass() {
		return CBModelPackage.eINSTANCE.getEStringToTypeMapEntry_4();
	}

} //EStringToTypeMapEntry_4Impl
