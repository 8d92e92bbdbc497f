package com.ibm.wbiservers.common.componentdef;

/**
 * A parameter definition given by an XPath into a named input parameter.
 */
public interface XPathParameterDef extends ParameterDef {

	String getParameter();

	void setParameter(String value);

	/**
	 * XPathParameterDefImpl also returns this from getParameterDef.
	 */
	String getXPath();

	void setXPath(String value);

} // XPathParameterDef
