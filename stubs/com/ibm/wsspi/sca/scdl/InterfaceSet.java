// Stand-in for the host's SCDL (service component definition) model: the interfaces of a part.
package com.ibm.wsspi.sca.scdl;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface InterfaceSet extends EObject {
	List getInterfaces();
	List getInterfaceQualifiers();
	/** The types of the interfaces. */
	List getInterfaceTypes();
}
