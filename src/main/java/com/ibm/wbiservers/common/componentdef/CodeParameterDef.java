package com.ibm.wbiservers.common.componentdef;

import org.eclipse.emf.common.util.EList;

/**
 * A parameter definition given by a Java code snippet and the imports it needs.
 */
public interface CodeParameterDef extends ParameterDef {

	String getCode();

	void setCode(String value);

	/**
	 * There is no setter: the imports are changed through the returned list.
	 */
	EList getImports();

	String getJavaCode();

	void setJavaCode(String newJavaCode);

} // CodeParameterDef
