/*
 * Range selection key whose bounds are float numbers, kept as strings in the inherited starting
 * and ending value attributes. The typed setters store the String.valueOf text of a float. The
 * typed getters and the comparable getters parse that text back, so every read goes through the
 * stored strings. A missing bound reads as null from the comparable getters and as an extreme
 * finite float from the float getters. The rest is EMF reflective dispatch over class-local
 * feature IDs 0 to 3, plus container bookkeeping for feature 0, the owning selection key.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl;
import com.ibm.wbiservers.selector.model.selt.FloatRangeKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

public class FloatRangeKeyImpl extends SelectionRangeKeyImpl
		implements FloatRangeKey {

	public static final String COPYRIGHT = "Copyright Example Corporation 2004, 2007.";
	
	protected FloatRangeKeyImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SeltPackage.eINSTANCE.getFloatRangeKey();
	}

	/**
	 * Returns null when the start bound is null or empty, so callers can treat that side as open.
	 * Otherwise it parses the text, and a non-numeric string such as "abc" makes the Float
	 * constructor throw NumberFormatException.
	 */
	public Comparable getStartingValueAsComparable() {
		String startValueString = getStartingValue();
		if (null != startValueString && !startValueString.equals("")) {
			return new Float(startValueString);
		}
		return null;
	}

	/**
	 * Follows the same rule as the start bound: null or empty gives null, and anything else is
	 * parsed as a Float.
	 */
	public Comparable getEndingValueAsComparable() {
		String endValueString = getEndingValue();
		if (null != endValueString && !endValueString.equals("")) {
			return new Float(endValueString);
		}
		return null;
	}
	
	
	/**
	 * Stores the text form, so 2.5f becomes "2.5", and a later getStartingFloat parses it back to
	 * 2.5f.
	 */
	public void setStartingFloat(float newFloat) {
		String sFloat = String.valueOf(newFloat);
		setStartingValue(sFloat);
	}
	
	public float getStartingFloat() {
		String sFloat = getStartingValue();
		if (null != sFloat && !sFloat.equals("")) {
			return new Float(sFloat).floatValue();
		} else {
			 // An absent start bound yields -Float.MAX_VALUE, the most negative finite float, not
			 // Float.MIN_VALUE, which is the smallest positive one.
			 return -Float.MAX_VALUE;
		}
	}
	
	
	public void setEndingFloat(float newFloat) {
		String sFloat = String.valueOf(newFloat);
		setEndingValue(sFloat);
	}
	
	public float getEndingFloat() {
		String sFloat = getEndingValue();
		if (null != sFloat && !sFloat.equals("")) {
			return new Float(sFloat).floatValue();
		} else {
			// An absent end bound yields Float.MAX_VALUE, so a range with both bounds unset reads
			// as covering every finite float.
			return Float.MAX_VALUE;
		}
	}
	

	/**
	 * Feature 0 is the container link. Before joining a new owner the key leaves its current one,
	 * so the old owner's reference is cleared, then records otherEnd with feature ID 0. A negative
	 * ID marks a container reached without a modelled opposite and takes the same leave-then-set
	 * path.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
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

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			Class baseClass, NotificationChain msgs) {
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

	/**
	 * Asks the current container to drop this key through that container's feature 1, resolved
	 * against SelectionKey, so both ends stay in step. A negative container feature ID is mapped
	 * back as EOPPOSITE_FEATURE_BASE minus the ID, for example -1 - (-3) = 2.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0:
					return eContainer.eInverseRemove(this, 1, SelectionKey.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE
				- eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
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

	/**
	 * Only features 0 to 2 are written here; className, ID 3, and any other ID go to eDynamicSet.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setSelectionKey((SelectionKey) newValue);
				return;
			case 1:
				setStartingValue((String) newValue);
				return;
			case 2:
				setEndingValue((String) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setSelectionKey((SelectionKey) null);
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

	/**
	 * Cases 1 to 3 test the fields directly against their defaults. The literal null test in case
	 * 3 is never true, so className counts as set only when it differs from the fully qualified
	 * range key implementation name.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getSelectionKey() != null;
			case 1:
				return STARTING_VALUE_EDEFAULT == null ? startingValue != null : !STARTING_VALUE_EDEFAULT
					.equals(startingValue);
			case 2:
				return ENDING_VALUE_EDEFAULT == null ? endingValue != null : !ENDING_VALUE_EDEFAULT
					.equals(endingValue);
			case 3:
				return "com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl" == null ? className != null : !"com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl"
					.equals(className);
		}
		return eDynamicIsSet(eFeature);
	}
}
