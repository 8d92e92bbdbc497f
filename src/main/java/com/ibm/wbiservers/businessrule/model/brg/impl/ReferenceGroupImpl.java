/*
 * Holds a group's references in a containment list whose opposite end is each Reference's group
 * feature. Adding a Reference here therefore also makes this group its container, and removing it
 * clears that link. The list is created on first use. The reflective eGet, eSet, eUnset and eIsSet
 * methods and the inverse add and remove callbacks send feature 0 to the list and pass every other
 * ID to the superclass.
 */
package com.ibm.wbiservers.businessrule.model.brg.impl;

import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.Reference;
import com.ibm.wbiservers.businessrule.model.brg.ReferenceGroup;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Reference Group</b></em>': contains the
 * references (feature 0), each pointing back through its ReferenceGroup feature (1).
 */
public class ReferenceGroupImpl extends EObjectImpl implements ReferenceGroup {

	/**
	 * Stays null until getReferences is first called; eIsSet reads the field directly, so checking
	 * whether it is set does not create the list.
	 */
	protected EList references = null;

	protected ReferenceGroupImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BrgPackage.eINSTANCE.getReferenceGroup();
	}

	public EList getReferences() {
		if (references == null) {
			// Feature 0 is this group's list, and 1 is the Reference's own container feature ID,
			// which lets the list update the back link on each add and remove.
			references = new EObjectContainmentWithInverseEList(Reference.class, this, 0, 1);
		}
		return references;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Reached when a Reference is being placed into this group; basicAdd inserts
				// without calling back to the Reference, which would otherwise loop.
				return ((InternalEList) getReferences()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList) getReferences()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getReferences();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Replacing clears the list first, so the new collection becomes its whole
				// content, and each cleared Reference loses this group as its container; newValue
				// must be a Collection or the cast fails.
				getReferences().clear();
				getReferences().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getReferences().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// An empty list counts as unset, the same as a list never created.
				return references != null && !references.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ReferenceGroupImpl
