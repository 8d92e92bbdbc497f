/*
 * Declares a port type identified by a WSDL port type qualified name.
 */
package com.ibm.wbiservers.brules.model;

public interface IWSDLPortType extends IPortType {
	javax.xml.namespace.QName getWsdlPortTypeName();

	void setWsdlPortTypeName(javax.xml.namespace.QName wsdlPortTypeName);
}
