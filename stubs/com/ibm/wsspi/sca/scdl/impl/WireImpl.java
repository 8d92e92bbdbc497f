// Stand-in for the host's SCDL (service component definition) model: a wire of a reference (dynamic storage).
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class WireImpl extends SCDLObjectImpl implements Wire {

	public WireImpl() {
		super(SCDLPackage.eINSTANCE.getWire());
	}

	public String getTargetName() { return (String) get("targetName"); }
	public void setTargetName(String value) { set("targetName", value); }

	/** The target part in the module of the component that holds this wire. */
	public Port getTargetPort() {
		org.eclipse.emf.ecore.EObject owner = eContainer();
		while (owner != null && !(owner instanceof Part)) {
			owner = owner.eContainer();
		}
		if (owner == null || !(((Part) owner).getAggregate() instanceof Module)) {
			return null;
		}
		Part target = ModuleImpl.part((Module) ((Part) owner).getAggregate(), getTargetName());
		return target == null ? null : new PortImpl(target);
	}
}
