// Stand-in for the host's SCDL (service component definition) model: a wire from a reference to a target component, import or export.
package com.ibm.wsspi.sca.scdl;

import org.eclipse.emf.ecore.EObject;

public interface Wire extends EObject {
	String getTargetName();
	void setTargetName(String value);
	/** The port of the part the wire targets in its module; null when it is not there. */
	Port getTargetPort();
}
