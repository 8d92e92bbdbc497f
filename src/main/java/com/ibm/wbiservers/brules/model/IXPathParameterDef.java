/*
 * Declares a parameter definition with a parameter string and an XPath string.
 */
package com.ibm.wbiservers.brules.model;

public interface IXPathParameterDef extends IParameterDef {
	String getParameter();

	void setParameter(String parameter);

	String getXPath();

	void setXPath(String xPath);
}
