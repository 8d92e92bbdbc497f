// Stand-in for the host's SCDL (service component definition) model: an element with a description.
package com.ibm.wsspi.sca.scdl;

import org.eclipse.emf.ecore.EObject;

public interface Describable extends EObject {
	String getDescription();
	void setDescription(String value);
}
