/*
 * Range selection key whose bounds are integers, kept as strings in the inherited starting and
 * ending value attributes. The typed setters store String.valueOf text, and the typed getters and
 * the comparable getters parse it back with the Integer constructor. A missing bound reads as null
 * from the comparable getters and as Integer.MIN_VALUE or Integer.MAX_VALUE from the int getters.
 * The rest is EMF reflective dispatch over class-local feature IDs 0 to 3, plus container
 * bookkeeping for feature 0, the owning selection key.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl;
import com.ibm.wbiservers.selector.model.selt.IntegerRangeKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

public class IntegerRangeKeyImpl extends SelectionRangeKeyImpl
		implements IntegerRangeKey {

	public static final String COPYRIGHT = "Copyright Example Corporation 2004, 2007.";

	protected IntegerRangeKeyImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SeltPackage.eINSTANCE.getIntegerRangeKey();
	}

	/**
	 * Returns null for a null or empty start bound, leaving that side open. Otherwise it parses
	 * the text, so "12" gives 12, while "1.5" or "3000000000" (beyond int range) throws
	 * NumberFormatException.
	 */
	public Comparable getStartingValueAsComparable() {
		String startValueString = getStartingValue();
		if (null != startValueString && !startValueString.equals("")) {
			return new Integer(startValueString);
		}
		return null;
	}

	/**
	 * Uses the same null-or-empty rule and parsing as the start bound.
	 */
	public Comparable getEndingValueAsComparable() {
		String endValueString = getEndingValue();
		if (null != endValueString && !endValueString.equals("")) {
			return new Integer(endValueString);
		}
		return null;
	}
	
	/**
	 * Stores the decimal text, so -7 becomes "-7".
	 */
	public void setStartingInteger(int newInteger) {
		String sInteger = String.valueOf(newInteger);
		setStartingValue(sInteger);
	}
	
	public int getStartingInteger() {
		String sInteger = getStartingValue();
		if (null != sInteger && !sInteger.equals("")) {
			return new Integer(sInteger).intValue();
		} else {
			// An absent start bound reads as the lowest int, so any integer compares at or above
			// it.
			return Integer.MIN_VALUE;
		}
	}
	
	
	public void setEndingInteger(int newInteger) {
		String sInteger = String.valueOf(newInteger);
		setEndingValue(sInteger);
	}
	
	public int getEndingInteger() {
		String sInteger = getEndingValue();
		if (null != sInteger && !sInteger.equals("")) {
			return new Integer(sInteger).intValue();
		} else {
			// An absent end bound reads as the highest int, so an unset range spans the whole int
			// range.
			return Integer.MAX_VALUE;
		}
	}



	/**
	 * Feature 0 is the container link. The key first leaves any current owner so that owner's
	 * reference is cleared, then records otherEnd with feature ID 0. Negative IDs, meaning a
	 * container without a modelled opposite, follow the same order.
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
	 * Asks the owner to remove this key through its feature 1, resolved against SelectionKey. A
	 * negative container ID is converted as EOPPOSITE_FEATURE_BASE minus the ID, for example -1 -
	 * (-3) = 2.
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
	 * Features 0 to 2 are written here; className, ID 3, and unknown IDs are passed to
	 * eDynamicSet.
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
	 * Cases 1 to 3 compare fields with their defaults. The literal null test in case 3 is never
	 * true, so className is set only when it differs from the fully qualified range key
	 * implementation name.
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
