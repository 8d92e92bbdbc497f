/*
 * Keeps the container link of a selection data object consistent on both sides of the EMF model. A
 * table's available-targets list, feature 11, is the only holder that links back to this object.
 * setOperationSelectionTable detaches the object from its current holder, adds it to that list,
 * records the table as container and sends all collected notifications in one chain. eInverseAdd,
 * eInverseRemove and eBasicRemoveFromContainer are the callbacks that the opposite side and EMF
 * use to keep both ends in step. The reflective methods route feature 0 to the typed accessor and
 * pass any other feature to the dynamic handlers.
 */
package com.ibm.wbiservers.common.selectiontables.impl;

import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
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
 * An abstraction that represents the actual data in a selection record. A selection data object is
 * held by a record (its feature 5), by the default slot of a table (feature 9) or by the table's
 * available targets (feature 11, opposite of this object's feature 0).
 */
public abstract class SelectionDataImpl extends EObjectImpl implements SelectionData {

	protected SelectionDataImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SelectiontablesPackage.eINSTANCE.getSelectionData();
	}

	public OperationSelectionTable getOperationSelectionTable() {
		// The container field may also hold a record or table that owns this object through a
		// feature without an opposite. Only container feature ID 0 means the object sits in a
		// table's available targets, so any other holder yields null.
		if (eContainerFeatureID != 0) return null;
		return (OperationSelectionTable)eContainer;
	}

	public void setOperationSelectionTable(OperationSelectionTable newOperationSelectionTable) {
		// Work is needed when the new table is not the current container, or when that same object
		// holds this one under another feature. Otherwise only a SET notification with equal old
		// and new values is sent.
		if (newOperationSelectionTable != eContainer || (eContainerFeatureID != 0 && newOperationSelectionTable != null)) {
			// This check stops this object from containing one of its own ancestors, which would
			// form a containment cycle.
			if (EcoreUtil.isAncestor(this, newOperationSelectionTable))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newOperationSelectionTable != null)
				msgs = ((InternalEObject)newOperationSelectionTable).eInverseAdd(this, 11, OperationSelectionTable.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newOperationSelectionTable, 0, msgs);
			// Notifications from the removal, the addition and the container change are sent
			// together once both sides agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newOperationSelectionTable, newOperationSelectionTable));
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// A non-negative ID names one of this object's own features. Feature 0 is the only one
		// here that has an opposite.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					// The old holder is released before the new container is recorded, so the
					// object does not stay listed in two places.
					return eBasicSetContainer(otherEnd, 0, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// a record or the default slot of a table holds this object without an opposite
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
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
		// A holder without an opposite is cleared while keeping the negative feature ID the object
		// was held under.
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0:
					return eContainer.eInverseRemove(this, 11, OperationSelectionTable.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// For a holder without an opposite, the stored ID is EOPPOSITE_FEATURE_BASE, which is -1,
		// minus the holder's feature. A record holding this object in feature 5 therefore stores
		// -6, and -1 - (-6) recovers 5.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getOperationSelectionTable();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setOperationSelectionTable((OperationSelectionTable)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setOperationSelectionTable((OperationSelectionTable)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getOperationSelectionTable() != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //SelectionDataImpl
