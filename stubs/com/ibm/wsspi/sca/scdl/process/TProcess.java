// Stand-in for the host's SCDL (service component definition) model: the process that a process implementation names.
package com.ibm.wsspi.sca.scdl.process;

import org.eclipse.emf.ecore.EObject;

public interface TProcess extends EObject {
	String getName();
	void setName(String value);
}
