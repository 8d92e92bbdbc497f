/*
 * Declares a thing wrapping a single XML string value.
 */
package com.ibm.wbiservers.brules.model;

public interface IXMLArtifact extends com.webify.wsf.model.IThing {
	String getXmlString();

	void setXmlString(String xmlString);
}
