/*
 * Plain holder that the content handler fills field by field during parsing; each field stays null
 * until its element has been read.
 */
package com.ibm.wbiservers.customization.runtime.xml;

import java.util.Date;

public class CustomizationTimestampInfo {
	
	public static final String COPYRIGHT =
		"(C) Copyright Acme Software 2005, 2006.";
	
	public String  applicationName = null;
	public Date    timeStamp = null;
	
	public CustomizationTimestampInfo () {
	}

	public String toString () {
		return super.toString () + ": applicationName=" + applicationName +
		"timestamp=" + timeStamp;
	}
}
