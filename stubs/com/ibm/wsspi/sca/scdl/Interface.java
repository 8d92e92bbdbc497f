// Stand-in for the host's SCDL (service component definition) model: an interface of a part (see wsdl.WSDLPortType, java.JavaInterface).
package com.ibm.wsspi.sca.scdl;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface Interface extends EObject {
	List getInterfaceQualifiers();
	List getMethods();
	InteractionStyle getPreferredInteractionStyle();
	void setPreferredInteractionStyle(InteractionStyle value);
	/** The run-time type that the interface names; null when it cannot be resolved. */
	InterfaceType getInterfaceType();
}
