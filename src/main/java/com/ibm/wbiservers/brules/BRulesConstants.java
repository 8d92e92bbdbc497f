/*
 * Holds fixed values shared by the rule classes: a message bundle name, an instance namespace and
 * a rule group type marker.
 */
package com.ibm.wbiservers.brules;

import com.webify.wsf.support.uri.CUri;

/**
 * Shared constants across all BRules classes.
 */
public class BRulesConstants {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2008.";
	public static final String RESOURCE_BUNDLE_NAME = "com.ibm.wbiservers.brules.BrulesPIIMessages"; //$NON-NLS-1$
	/**
	 * Built once when the class loads and shared through this static field.
	 */
	public static final CUri INSTANCE_NS = CUri.createUniqueNamespaceUsingScheme("http://www.ibm.com/wbiservers/brules/model/instances/"); //$NON-NLS-1$
	public static final String BRG_TYPE_FOR_SECURITY = "urn:brules:rulegroup";

}
