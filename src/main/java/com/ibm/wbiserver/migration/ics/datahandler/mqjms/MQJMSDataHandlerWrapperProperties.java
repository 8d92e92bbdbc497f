/*
 * Property bean for the MQ JMS wrapper that adds a default verb to the base data-handler
 * properties; a null or empty value makes the wrapper use "Create".
 */
package com.ibm.wbiserver.migration.ics.datahandler.mqjms;

import com.ibm.wbiserver.migration.ics.datahandler.BaseDataHandlerProperties;

import java.io.Serializable;

public class MQJMSDataHandlerWrapperProperties extends BaseDataHandlerProperties implements Serializable {

	private String defaultVerb;
	
	private static final long serialVersionUID = -8536972177943545243L;
	public static final String COPYRIGHT =
        "(C) Copyright Example Vendor 2004, 2006.";
		
	public String getDefaultVerb() {
		return defaultVerb;
	}
	
	public void setDefaultVerb(String defaultVerb) {
		this.defaultVerb = defaultVerb;
	}
}
