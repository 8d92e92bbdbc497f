/*
 * Holds the selector message resource bundle name as a shared constant.
 */
package com.ibm.wbiservers.selector;

public class SelectorConstants {

	public static final String COPYRIGHT =
	"(C) Copyright Acme Software 2005, 2006.";
	
	public static final String RESOURCE_BUNDLE_NAME = "com.ibm.wbiservers.selector.SelectorPIIMessages";
	
}
