// Stand-in for the host's SCDL (service component definition) model: a component, import or export of a module.
package com.ibm.wsspi.sca.scdl;

import java.util.List;

public interface Part extends Describable {
	String getName();
	void setName(String value);
	String getDisplayName();
	void setDisplayName(String value);
	InterfaceSet getInterfaceSet();
	void setInterfaceSet(InterfaceSet value);
	/** The module that holds the part (set when a start puts it in a module). */
	Aggregate getAggregate();
	/** The interface of this part whose type is the given one; null if none. */
	Interface getInterface(InterfaceType interfaceType);
	/** The interface types of the part's interfaces. */
	List getInterfaceTypes();
}
