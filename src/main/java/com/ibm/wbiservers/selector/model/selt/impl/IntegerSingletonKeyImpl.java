/*
 * Singleton selection key holding one integer kept as a string. setInteger stores the
 * String.valueOf text through setValue, and getInteger and getValueAsComparable parse the string
 * read back through getValue_2. Unlike the range keys, these reads substitute no default when the
 * value is absent. The remaining methods are EMF reflective dispatch over class-local feature IDs
 * 0 to 2, plus container bookkeeping for feature 0, the owning selection key.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.selector.model.selt.IntegerSingletonKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

public class IntegerSingletonKeyImpl extends SelectionSingletonKeyImpl
		implements IntegerSingletonKey {

	public static final String COPYRIGHT = "Copyright Example Corporation 2004, 2007.";

	protected IntegerSingletonKeyImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SeltPackage.eINSTANCE.getIntegerSingletonKey();
	}
	
	/**
	 * Parses without any null or empty check. Null, "" or text such as "1.5" makes the Integer
	 * constructor throw NumberFormatException.
	 */
	public Comparable getValueAsComparable() {
		return new Integer(getValue_2());
	}
	

	/**
	 * For example, 42 is stored as "42", which getInteger parses back to 42.
	 */
	public void setInteger(int newInteger) {
		String sInteger = String.valueOf(newInteger);
		setValue(sInteger);
	}
	
	/**
	 * Fails the same way as getValueAsComparable on an absent or non-integer value; nothing like
	 * Integer.MIN_VALUE is substituted.
	 */
	public int getInteger() {
		String sInteger = getValue_2();
		return new Integer(sInteger).intValue();
	}
	

	/**
	 * Through feature 0 or a negative container ID, the key leaves any current owner before
	 * recording otherEnd, so no two owners hold it at once.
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
	 * Removes this key from the owner's feature 1, resolved against SelectionKey, keeping both
	 * ends of the link consistent. Negative IDs are mapped back through EOPPOSITE_FEATURE_BASE.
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
				return getValue_2();
			case 2:
				return getClassName();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Only IDs 0 and 1 are written here; className, ID 2, goes to eDynamicSet.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setSelectionKey((SelectionKey) newValue);
				return;
			case 1:
				setValue((String) newValue);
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
				setValue(VALUE_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * The literal null test in case 2 is never true, so className reads as set only when it
	 * differs from the fully qualified singleton key implementation name.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getSelectionKey() != null;
			case 1:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT
					.equals(value);
			case 2:
				return "com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl" == null ? className != null : !"com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl"
					.equals(className);
		}
		return eDynamicIsSet(eFeature);
	}
}
