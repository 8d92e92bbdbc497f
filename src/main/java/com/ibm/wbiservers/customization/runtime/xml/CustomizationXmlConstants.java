package com.ibm.wbiservers.customization.runtime.xml;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The customization-timestamp.xml file looks like this:
 * 
 * <customization>
 *    <appName>moduleCustApp</appName>
 *    <timestamp>2005-12-06T17:00:58-0500</timestamp>
 * </customization>
 */
public class CustomizationXmlConstants {
	
	public static final String COPYRIGHT =
		"(C) Copyright Acme Software 2005, 2006.";
	
	// The timestamp format for the xml file will always be English,
	// regardless of the locale of the system that this code is running on.
	public static final SimpleDateFormat timestampDateFormatterEnglish = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
	
	public static final String timestampXmlFileName = "customization-timestamp.xml";
	public static final String timestampXmlFileDir  = "CustomizationData";
	public static final String timestampXmlNamespace= "http://www.ibm.com/websphere/appserver/customization-timestamp";
}
