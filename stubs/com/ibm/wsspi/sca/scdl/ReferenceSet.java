// Stand-in for the host's SCDL (service component definition) model: the references of a component.
package com.ibm.wsspi.sca.scdl;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface ReferenceSet extends EObject {
	List getReferences();
	List getReferenceQualifiers();
	Reference getReference(String name);
}
