// Stand-in for the host's SCDL (service component definition) model: the references of a component (dynamic storage).
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class ReferenceSetImpl extends SCDLObjectImpl implements ReferenceSet {

	public ReferenceSetImpl() {
		super(SCDLPackage.eINSTANCE.getReferenceSet());
	}

	public List getReferences() { return list("references"); }
	public List getReferenceQualifiers() { return list("referenceQualifiers"); }

	public Reference getReference(String name) {
		for (Iterator it = getReferences().iterator(); it.hasNext();) {
			Reference reference = (Reference) it.next();
			if (name != null && name.equals(reference.getName())) {
				return reference;
			}
		}
		return null;
	}
}
