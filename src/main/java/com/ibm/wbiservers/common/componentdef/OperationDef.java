package com.ibm.wbiservers.common.componentdef;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * One operation of a component definition: its name, the selection algorithm (a class name) and
 * the definitions of its selection parameters.
 */
public interface OperationDef extends EObject {

	String getOperationName();

	void setOperationName(String value);

	String getSelector();

	void setSelector(String value);

	/**
	 * Container of this operation. Each entry of getParameterDefs reaches it back through
	 * ParameterDef.getOperationDef.
	 */
	ComponentDef getComponentDef();

	void setComponentDef(ComponentDef value);

	EList getParameterDefs();

} // OperationDef
