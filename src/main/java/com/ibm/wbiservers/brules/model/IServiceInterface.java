/*
 * Declares a thing naming one operation and the qualified name of a port type.
 */
package com.ibm.wbiservers.brules.model;

public interface IServiceInterface extends com.webify.wsf.model.IThing {
	String getOperationName();

	void setOperationName(String operationName);

	javax.xml.namespace.QName getPortTypeQName();

	void setPortTypeQName(javax.xml.namespace.QName portTypeQName);
}
