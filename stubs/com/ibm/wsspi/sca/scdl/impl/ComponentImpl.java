// Stand-in for the host's SCDL (service component definition) model: a component (dynamic storage; implementation = feature 8).
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class ComponentImpl extends PartImpl implements Component {

	public ComponentImpl() {
		super(SCDLPackage.eINSTANCE.getComponent());
	}

	public Implementation getImplementation() { return (Implementation) get("implementation"); }
	public void setImplementation(Implementation value) { set("implementation", value); }
	public ReferenceSet getReferenceSet() { return (ReferenceSet) get("referenceSet"); }
	public void setReferenceSet(ReferenceSet value) { set("referenceSet", value); }

	public List getReferences() {
		return getReferenceSet() == null ? new ArrayList() : getReferenceSet().getReferences();
	}

	public Reference getReference(String name) {
		return getReferenceSet() == null ? null : getReferenceSet().getReference(name);
	}
}
