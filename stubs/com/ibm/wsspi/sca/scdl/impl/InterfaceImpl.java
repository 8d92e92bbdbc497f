// Stand-in for the host's SCDL (service component definition) model: the base of interfaces (dynamic storage); the type comes from InterfaceTypeImpl's registry.
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public abstract class InterfaceImpl extends SCDLObjectImpl implements Interface {

	protected InterfaceImpl(org.eclipse.emf.ecore.EClass eClass) {
		super(eClass);
	}

	public List getInterfaceQualifiers() { return list("interfaceQualifiers"); }
	public List getMethods() { return list("methods"); }
	public InteractionStyle getPreferredInteractionStyle() { return (InteractionStyle) get("preferredInteractionStyle"); }
	public void setPreferredInteractionStyle(InteractionStyle value) { set("preferredInteractionStyle", value); }
}
