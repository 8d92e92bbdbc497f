package com.ibm.wbiservers.common.componentdef;

import org.eclipse.emf.ecore.EObject;

/**
 * An abstract port type of a component.
 */
public interface PortType extends EObject {

	/**
	 * The WSDL that contains this port type in its port type list.
	 */
	WSDL getWSDL();

	void setWSDL(WSDL value);

} // PortType
