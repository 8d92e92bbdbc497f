/*
 * Links one key element to the selection key that contains it and declares the per-dimension match
 * that subclasses provide. setSelectionKey detaches the element from its current holder, adds it
 * to the key's feature 1 list, records the key as container and dispatches the collected
 * notifications at the end. The key's containment list calls back into eInverseAdd and
 * eInverseRemove, so a change made from either side updates both. SelectionKeyImpl calls isMatch
 * once for each selector value.
 */
package com.ibm.wbiservers.common.selectiontables.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Represents one dimension of a Key; contained by a SelectionKey (its feature 1, opposite of this
 * object's feature 0).
 */
public abstract class SelectionKeyElementImpl extends EObjectImpl implements SelectionKeyElement {

	protected SelectionKeyElementImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SelectiontablesPackage.eINSTANCE.getSelectionKeyElement();
	}

	public SelectionKey getSelectionKey() {
		// Only container feature ID 0 means the element sits in a key's element list, so any other
		// holder yields null.
		if (eContainerFeatureID != 0) return null;
		return (SelectionKey)eContainer;
	}

	public void setSelectionKey(SelectionKey newSelectionKey) {
		// Work is needed when the key is not the current container, or when that same object holds
		// the element under another feature. Otherwise only a SET notification with equal old and
		// new values is sent.
		if (newSelectionKey != eContainer || (eContainerFeatureID != 0 && newSelectionKey != null)) {
			// This check stops the element from containing one of its own ancestors, which would
			// form a containment cycle.
			if (EcoreUtil.isAncestor(this, newSelectionKey))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSelectionKey != null)
				msgs = ((InternalEObject)newSelectionKey).eInverseAdd(this, 1, SelectionKey.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newSelectionKey, 0, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newSelectionKey, newSelectionKey));
	}

	/**
	 * Decides whether one selector value falls inside this element. The flags say whether the
	 * starting value and the ending value themselves count as inside. SelectionKeyImpl passes the
	 * same pair of flags to every element of a key.
	 */
	public abstract boolean isMatch(Object keyElement, boolean srvInclusive, boolean ervInclusive);

	/**
	 * The date-time range keys override this to return true.
	 */
	public boolean usesDateBasedSelection() {
		return false;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					// The old holder is released before the key is recorded, so the element does
					// not stay in two containers.
					return eBasicSetContainer(otherEnd, 0, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		// A negative ID comes from a holder without an opposite, and the element is stored under
		// that negative ID.
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return eBasicSetContainer(null, 0, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0:
					// Asks the key to take this element out of its feature 1 list.
					return eContainer.eInverseRemove(this, 1, SelectionKey.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// The holder's own feature is recovered as EOPPOSITE_FEATURE_BASE, -1, minus the stored
		// negative ID.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getSelectionKey();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setSelectionKey((SelectionKey)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setSelectionKey((SelectionKey)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getSelectionKey() != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //SelectionKeyElementImpl
