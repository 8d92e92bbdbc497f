/*
 * Holds the HTTP-specific data handler settings on top of the base properties: whether the binding
 * is an export, true by default, and the transformations string of comma-separated
 * contenttype=mimetype pairs that the wrapper parses into its mime table.
 */
package com.ibm.wbiserver.migration.ics.datahandler.http;

import com.ibm.wbiserver.migration.ics.datahandler.BaseDataHandlerProperties;

public class  HTTPDataHandlerWrapperProperties extends BaseDataHandlerProperties {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
	/**
	 * False selects the import path in handleConnector, which unwraps requests and wraps replies.
	 */
	private boolean isExport = true;
	private String transformations = null;
	
	public boolean isExport() {
		return isExport;
	}
	
	public void setExport(boolean isExport) {
		this.isExport = isExport;
	}
	
	/**
	 * @return Returns the transformations.
	 */
	public String getTransformations() {
		return transformations;
	}
	/**
	 * @param transformations The transformations to set.
	 */
	public void setTransformations(String transformations) {
		this.transformations = transformations;
	}
	
	/**
	 * Adds both fields after the base text, for example ", isExport=true, transformations=(null)".
	 */
	public String toString() {
	    StringBuffer buffer = new StringBuffer();
	    buffer.append(super.toString());
	    buffer.append(", ");
	    buffer.append("isExport=");
	    buffer.append(this.isExport);
	    buffer.append(", ");
	    buffer.append("transformations=(");
	    buffer.append(this.transformations);
	    buffer.append(")");
	    return buffer.toString();
	} 
}
