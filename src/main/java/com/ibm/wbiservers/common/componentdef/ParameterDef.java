package com.ibm.wbiservers.common.componentdef;

import org.eclipse.emf.ecore.EObject;

/**
 * The definition of one selection parameter of an operation.
 */
public interface ParameterDef extends EObject {

	OperationDef getOperationDef();

	void setOperationDef(OperationDef value);

	/**
	 * Text defining the parameter; for an XPath parameter this is its XPath.
	 */
	String getParameterDef();

} // ParameterDef
