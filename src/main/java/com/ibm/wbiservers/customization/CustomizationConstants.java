/*
 * Holds shared constants, including the resource bundle name Utility's logger is created with.
 */
package com.ibm.wbiservers.customization;

public class CustomizationConstants {

    public static final String RESOURCE_BUNDLE_NAME = "com.ibm.wbiservers.customization.CustomizationPIIMessages";
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

}
