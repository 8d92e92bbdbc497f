/*
 * Holds data handler settings as plain strings, each null until its setter is called.
 * BaseDataHandlerWrapper.setProperties reads the class name, meta object, meta type and BO prefix
 * from it and turns blank values into null. supportedBOs and staticMetaObject are carried here but
 * not read by that method.
 */
package com.ibm.wbiserver.migration.ics.datahandler;

public class BaseDataHandlerProperties {
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";
	
	/**
	 * The fields are protected, so subclasses can assign them directly as well as through the
	 * setters.
	 */
	protected String dataHandlerClassName = null;
	protected String dataHandlerMetaObject = null;
	protected String dataHandlerMetaType   = null;
	protected String dataHandlerBOPrefix   = null;
	protected String staticMetaObject = null;
	protected String supportedBOs = null;
	
	
	//
	// Accessor Methods
	//
	public String getDataHandlerBOPrefix() {
		return dataHandlerBOPrefix;
	}
	public void setDataHandlerBOPrefix(String dataHandlerBOPrefix) {
		this.dataHandlerBOPrefix = dataHandlerBOPrefix;
	}
	public String getDataHandlerClassName() {
		return dataHandlerClassName;
	}
	public void setDataHandlerClassName(String dataHandlerClassName) {
		this.dataHandlerClassName = dataHandlerClassName;
	}
	public String getDataHandlerMetaObject() {
		return dataHandlerMetaObject;
	}
	public void setDataHandlerMetaObject(String dataHandlerMetaObject) {
		this.dataHandlerMetaObject = dataHandlerMetaObject;
	}
	public String getDataHandlerMetaType() {
		return dataHandlerMetaType;
	}
	public void setDataHandlerMetaType(String dataHandlerMetaType) {
		this.dataHandlerMetaType = dataHandlerMetaType;
	}
	public String getStaticMetaObject() {
		return staticMetaObject;
	}
	public void setStaticMetaObject(String staticMetaObject) {
		this.staticMetaObject = staticMetaObject;
	}
	public String getSupportedBOs() {
		return supportedBOs;
	}
	public void setSupportedBOs(String supportedBOs) {
		this.supportedBOs = supportedBOs;
	}
	
	/**
	 * Builds a comma-separated name=value list for logging. A null field prints as the text null,
	 * and staticMetaObject is left out.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("dataHandlerClassName=");
		buffer.append(dataHandlerClassName);
		buffer.append(", ");
			
		buffer.append("dataHandlerMetaObject=");
		buffer.append(dataHandlerMetaObject);
		buffer.append(", ");
			
		buffer.append("dataHandlerMetaType=");
		buffer.append(dataHandlerMetaType);
		buffer.append(", ");
			
		buffer.append("dataHandlerBOPrefix=");
		buffer.append(dataHandlerBOPrefix);
		buffer.append(", ");
			
		buffer.append("supportedBOs=");
		buffer.append(supportedBOs);
		
		return buffer.toString();
	}
	
}
