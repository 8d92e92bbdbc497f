// Stand-in for the host's SCDL (service component definition) model: a reference of a component (dynamic storage).
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class ReferenceImpl extends SCDLObjectImpl implements Reference {

	public ReferenceImpl() {
		super(SCDLPackage.eINSTANCE.getReference());
	}

	public String getDescription() { return (String) get("description"); }
	public void setDescription(String value) { set("description", value); }
	public String getName() { return (String) get("name"); }
	public void setName(String value) { set("name", value); }
	public String getMultiplicity() { return (String) get("multiplicity"); }
	public void setMultiplicity(String value) { set("multiplicity", value); }
	public List getInterfaces() { return list("interfaces"); }
	public List getWires() { return list("wires"); }
	public List getReferenceQualifiers() { return list("referenceQualifiers"); }

	public List getInterfaceTypes() {
		return InterfaceSetImpl.types(getInterfaces());
	}

	/** The operation of the given name in the reference's interfaces; null if none. */
	public com.ibm.websphere.sca.scdl.OperationType getOperationType(String name) {
		for (Iterator it = getInterfaceTypes().iterator(); it.hasNext();) {
			OperationType operation = ((InterfaceType) it.next()).getOperationType(name);
			if (operation != null) {
				return operation;
			}
		}
		return null;
	}
}
