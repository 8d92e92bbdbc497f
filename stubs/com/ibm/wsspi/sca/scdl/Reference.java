// Stand-in for the host's SCDL (service component definition) model: a reference of a component.
package com.ibm.wsspi.sca.scdl;

import java.util.List;

public interface Reference extends Describable, com.ibm.websphere.sca.scdl.Reference {
	String getName();
	void setName(String value);
	/** "1..1", "0..1", "1..n" or "0..n". */
	String getMultiplicity();
	void setMultiplicity(String value);
	List getInterfaces();
	List getWires();
	List getReferenceQualifiers();
	List getInterfaceTypes();
}
