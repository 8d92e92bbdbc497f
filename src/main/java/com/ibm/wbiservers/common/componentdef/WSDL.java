package com.ibm.wbiservers.common.componentdef;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The WSDL port types a component serves.
 */
public interface WSDL extends EObject {

	/**
	 * Containment list: adding a port type sets its WSDL, and removing it clears the WSDL.
	 */
	EList getPortTypes();

} // WSDL
