// Stand-in for the host's SCDL (service component definition) model: a service component.
package com.ibm.wsspi.sca.scdl;

import java.util.List;

public interface Component extends Part, com.ibm.websphere.sca.scdl.Component {
	Implementation getImplementation();
	void setImplementation(Implementation value);
	ReferenceSet getReferenceSet();
	void setReferenceSet(ReferenceSet value);
	/** The references of the reference set (empty without one). */
	List getReferences();
	Reference getReference(String name);
}
