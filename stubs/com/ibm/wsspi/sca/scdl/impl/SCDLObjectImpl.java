// Stand-in for the host's SCDL (service component definition) model: base of the model objects that the code
// does not extend; their features are kept by EMF's dynamic storage, under the ids the package gives them.
package com.ibm.wsspi.sca.scdl.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class SCDLObjectImpl extends DynamicEObjectImpl {

	protected SCDLObjectImpl(EClass eClass) {
		super(eClass);
	}

	protected Object get(String feature) {
		return eGet(eClass().getEStructuralFeature(feature));
	}

	protected void set(String feature, Object value) {
		eSet(eClass().getEStructuralFeature(feature), value);
	}

	protected EList list(String feature) {
		return (EList) get(feature);
	}
}
