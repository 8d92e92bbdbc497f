// Stand-in for the host's SCDL (service component definition) model: a component, import or export (dynamic storage).
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public abstract class PartImpl extends SCDLObjectImpl implements Part {

	protected PartImpl(org.eclipse.emf.ecore.EClass eClass) {
		super(eClass);
	}

	public String getDescription() { return (String) get("description"); }
	public void setDescription(String value) { set("description", value); }
	public String getName() { return (String) get("name"); }
	public void setName(String value) { set("name", value); }
	public String getDisplayName() { return (String) get("displayName"); }
	public void setDisplayName(String value) { set("displayName", value); }
	public InterfaceSet getInterfaceSet() { return (InterfaceSet) get("interfaceSet"); }
	public void setInterfaceSet(InterfaceSet value) { set("interfaceSet", value); }
	public Aggregate getAggregate() { return (Aggregate) get("aggregate"); }
	public void setAggregate(Aggregate value) { set("aggregate", value); }

	public Interface getInterface(InterfaceType interfaceType) {
		return InterfaceSetImpl.find(getInterfaceSet() == null ? null : getInterfaceSet().getInterfaces(), interfaceType);
	}

	public List getInterfaceTypes() {
		return getInterfaceSet() == null ? new ArrayList() : getInterfaceSet().getInterfaceTypes();
	}
}
