/*
 * Serves as the base for the interfaces a Reference contains. It holds no field of its own; the
 * owning Reference is kept in EMF's container slot under feature ID 0. setReference, eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainerFeature work with the Reference's interfaces list
 * (its feature 2) so that both sides of the link change together. The class is abstract, and
 * subclasses such as the port type one add their own features after ID 0.
 */
package com.ibm.wbiservers.businessrule.model.brg.impl;

import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.Reference;
import com.ibm.wbiservers.businessrule.model.brg.ReferenceInterface;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Reference Interface</b></em>': the containing
 * Reference (feature 0, opposite of its interfaces, 2).
 */
public abstract class ReferenceInterfaceImpl extends EObjectImpl implements ReferenceInterface {

	protected ReferenceInterfaceImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BrgPackage.eINSTANCE.getReferenceInterface();
	}

	public Reference getReference() {
		// Returns null when the container holds this object under a different feature.
		if (eContainerFeatureID() != 0) return null;
		return (Reference) eInternalContainer();
	}

	public NotificationChain basicSetReference(Reference newReference, NotificationChain msgs) {
		return eBasicSetContainer((InternalEObject) newReference, 0, msgs);
	}

	public void setReference(Reference newReference) {
		// Acts when the Reference changes, or when the current container holds this object under
		// another feature; setting the same Reference again only sends a SET notification.
		if (newReference != eInternalContainer() || (eContainerFeatureID() != 0 && newReference != null)) {
			// Blocks containment cycles, where the new Reference lies inside this object.
			if (EcoreUtil.isAncestor(this, newReference))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			// First detaches from the old container, then adds this object to the new Reference's
			// interfaces list, then stores the container; the gathered notifications are sent
			// together by dispatch.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newReference != null)
				msgs = ((InternalEObject) newReference).eInverseAdd(this, 2, Reference.class, msgs);
			msgs = basicSetReference(newReference, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newReference, newReference));
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Called by a Reference's list when it adds this object; leaving the old container
				// first keeps a single owner.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetReference((Reference) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Clears only the container slot; the list doing the removal handles its own side.
				return basicSetReference(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 0:
				// Removes this object from the owning Reference's interfaces list.
				return eInternalContainer().eInverseRemove(this, 2, Reference.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getReference();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setReference((Reference) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setReference((Reference) null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// True exactly when a Reference holds this object under feature 0.
				return getReference() != null;
		}
		return super.eIsSet(featureID);
	}

} //ReferenceInterfaceImpl
