package com.ibm.wbiservers.common.componentdef;

/**
 * A WSDL port type, named by its QName.
 */
public interface WSDLPortType extends PortType {

	/**
	 * Typed Object, not String; no conversion or check is made on set.
	 */
	Object getName();

	void setName(Object value);

} // WSDLPortType
