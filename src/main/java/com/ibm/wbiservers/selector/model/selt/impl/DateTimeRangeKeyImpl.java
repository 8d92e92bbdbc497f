/*
 * A model object for a range key over date-time values, built on the Eclipse Modeling Framework
 * (EMF). Its range behaviour and its startingValue, endingValue and className fields come from
 * DateTimeAbstractRangeKeyImpl. The overrides here route EMF's reflective access by class-local
 * feature number: 0 is the container reference to the owning SelectionKey, 1 and 2 are the start
 * and end strings, and 3 is the class name. eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainer work together to keep that container link consistent on both sides
 * when the key is moved or detached.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.impl.DateTimeAbstractRangeKeyImpl;
import com.ibm.wbiservers.selector.model.selt.DateTimeRangeKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**

 * Range selector based on date time.

 */
public class DateTimeRangeKeyImpl extends DateTimeAbstractRangeKeyImpl
		implements DateTimeRangeKey {

    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2007."; //$NON-NLS-1$
	/**
	 * A default constructor
	 */
	protected DateTimeRangeKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The EClass returned here is the one that the feature lookups in the switches below are
		// resolved against.
		return SeltPackage.eINSTANCE.getDateTimeRangeKey();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Non-negative IDs are features of this class. A negative ID means the other end holds
		// this key through a reference with no opposite, which is handled after the switch.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					// Leaving any current container first keeps the key in at most one
					// SelectionKey, and the removal notifications are chained into msgs.
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 0, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	@Override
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

	@Override
	public NotificationChain eBasicRemoveFromContainer(
			NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0:
					// Asks the owning SelectionKey to drop its own reference to this key, which
					// SelectionKey numbers as feature 1.
					return eContainer.eInverseRemove(this, 1, SelectionKey.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// A negative container feature ID stores the container's own feature as
		// EOPPOSITE_FEATURE_BASE minus that feature, so subtracting again recovers it for the
		// container's eInverseRemove.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// Case 3 can only be read: eSet and eUnset have no case for it, so writes to the class
		// name fall through to the dynamic handlers.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getSelectionKey();
			case 1:
				return getStartingValue();
			case 2:
				return getEndingValue();
			case 3:
				return getClassName();
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setSelectionKey((SelectionKey)newValue);
				return;
			case 1:
				setStartingValue((String)newValue);
				return;
			case 2:
				setEndingValue((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setSelectionKey((SelectionKey)null);
				return;
			case 1:
				setStartingValue(STARTING_VALUE_EDEFAULT);
				return;
			case 2:
				setEndingValue(ENDING_VALUE_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getSelectionKey() != null;
			case 1:
				// A value counts as set only when it differs from its default; a null default is
				// compared by reference instead.
				return STARTING_VALUE_EDEFAULT == null ? startingValue != null : !STARTING_VALUE_EDEFAULT.equals(startingValue);
			case 2:
				return ENDING_VALUE_EDEFAULT == null ? endingValue != null : !ENDING_VALUE_EDEFAULT.equals(endingValue);
			case 3:
				// The class name is reported as set whenever it differs from the fully qualified
				// name of SelectionRangeKeyImpl.
				return "com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl" == null ? className != null : !"com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl".equals(className);
		}
		return eDynamicIsSet(eFeature);
	}

}
