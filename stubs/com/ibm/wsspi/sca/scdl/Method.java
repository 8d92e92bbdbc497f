// Stand-in for the host's SCDL (service component definition) model: a method entry of an interface, with its qualifiers.
package com.ibm.wsspi.sca.scdl;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface Method extends EObject {
	String getName();
	void setName(String value);
	List getInterfaceQualifiers();
}
