/*
 * Descriptor for a TLO, which adds an event flag. For each of its four roles (request, response,
 * fault and default fault) it records the name of the child attribute in that role and that
 * attribute's type name. DescriptorFactory sets these from the children's ws_botype tags, and a
 * role with no tagged child stays null.
 */
package com.ibm.wbiserver.migration.ics.datahandler.descriptor;

import PrineVel.BusinessObject;

import java.io.StringWriter;

public class TloDescriptor extends BusObjDescriptor {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	/**
	 * Attribute names within the TLO, one for each role; null when no child carries that tag.
	 */
	private String requestProperty = null;

	private String responseProperty = null;

	private String faultProperty = null;
	
	private String defaultFaultProperty = null;

	/**
	 * Type names of those children; DescriptorFactory also caches a descriptor under each type
	 * name, so buildBODescriptor returns it without reloading.
	 */
	private String requestType = null;

	private String responseType = null;

	private String faultType = null;
	
	private String defaultFaultType = null;

	/**
	 * Taken from the ws_eventtlo ASI property; false unless that value is exactly true.
	 */
	private boolean isEventTlo = false;

	TloDescriptor(BusinessObject bo) {
		super(bo);
	}

	public String getFaultProperty() {
		return faultProperty;
	}

	public void setFaultProperty(String faultProperty) {
		this.faultProperty = faultProperty;
	}

	public String getRequestProperty() {
		return requestProperty;
	}

	public void setRequestProperty(String requestProperty) {
		this.requestProperty = requestProperty;
	}

	public String getResponseProperty() {
		return responseProperty;
	}

	public void setResponseProperty(String responseProperty) {
		this.responseProperty = responseProperty;
	}

	public String getDescriptorType() {
		return TYPE_TLO;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public String getFaultType() {
		return faultType;
	}

	public void setFaultType(String faultType) {
		this.faultType = faultType;
	}

	public String getResponseType() {
		return responseType;
	}

	public void setResponseType(String responseType) {
		this.responseType = responseType;
	}

	public String getRequestType() {
		return requestType;
	}

	public boolean isEventTlo() {
		return isEventTlo;
	}

	public void setEventTlo(boolean eventTlo) {
		isEventTlo = eventTlo;
	}

	public String getDefaultFaultProperty() {
		return defaultFaultProperty;
	}

	public void setDefaultFaultProperty(String defaultFaultProperty) {
		this.defaultFaultProperty = defaultFaultProperty;
	}
	
	public String getDefaultFaultType() {
		return defaultFaultType;
	}
	
	public void setDefaultFaultType(String defaultFaultType) {
		this.defaultFaultType = defaultFaultType;
	}

	/**
	 * Prints each role after the shared fields as property and type, e.g. Request[req is OrderBO].
	 */
	public String toString() {
		StringWriter writer = new StringWriter();

		writer.append(TloDescriptor.class.getCanonicalName());
		writer.append(":(" + super.toString() + ", ");
		writer.append("Request[" + requestProperty + " is " + requestType + "], ");
		writer.append("Response[" + responseProperty + " is " + responseType + "], ");
		writer.append("Fault[" + faultProperty + " is " + faultType + "], ");
		writer.append("DefaultFault[" + defaultFaultProperty + " is " + defaultFaultType + "], ");
		writer.append("isEventTlo=" + isEventTlo + ")");

		return writer.toString();
	}

}
