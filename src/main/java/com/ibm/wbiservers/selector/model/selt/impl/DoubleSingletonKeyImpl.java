/*
 * A model object for a single-value selection key whose value is a double stored as a string.
 * setDouble stores String.valueOf of the number, while getDouble and getValueAsComparable parse
 * the stored string back, the latter as a Double so the selection logic can order keys. The
 * remaining overrides route EMF's reflective access by feature number (0 is the container
 * reference to the owning SelectionKey, 1 the value string, 2 the class name) and keep the
 * container link consistent on both sides when the key is moved or detached.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.selector.model.selt.DoubleSingletonKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**

 * Selector based on doubles.

 */
public class DoubleSingletonKeyImpl extends SelectionSingletonKeyImpl
		implements DoubleSingletonKey {

    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2007."; //$NON-NLS-1$
	/**
	 * A default constructor
	 */
	protected DoubleSingletonKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SeltPackage.eINSTANCE.getDoubleSingletonKey();
	}

	/**
	 * Here we parse the value to a double and return the Double.
	 */
	@Override
	public Comparable getValueAsComparable()
	{
		// Nothing checks for null or empty here: a null value throws NullPointerException, and an
		// empty or non-numeric value throws NumberFormatException.
		return new Double(getValue_2());
	}

	/**
	 * @param newDouble - set the value to the String version of the double
	 */
	@Override
	public void setDouble(double newDouble)
	{
		// String.valueOf writes as many digits as are needed to tell the double apart, for example
		// 2.5 becomes "2.5" and 1e7 becomes "1.0E7", so getDouble reads back exactly the same
		// number.
		setValue(String.valueOf(newDouble));
	}

	/**
	 * @return double equivalent from Value String
	 */
	@Override
	public double getDouble()
	{
		// This throws the same exceptions as getValueAsComparable on a null, empty or non-numeric
		// value, and no default is put in their place.
		return Double.valueOf(getValue_2()).doubleValue();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					// Leaving any current container first keeps the key in at most one
					// SelectionKey, with the removal notifications chained into msgs.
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
					// Asks the owning SelectionKey to clear its own reference to this key, which
					// it numbers as feature 1.
					return eContainer.eInverseRemove(this, 1, SelectionKey.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// For a negative container feature ID, EOPPOSITE_FEATURE_BASE minus the ID recovers the
		// container's own feature number for its eInverseRemove.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getSelectionKey();
			case 1:
				return getValue_2();
			case 2:
				// The class name has no case in eSet or eUnset, so writes to it go to the dynamic
				// handlers.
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
				setValue((String)newValue);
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
				setValue(VALUE_EDEFAULT);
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
				// The value counts as set only when it differs from VALUE_EDEFAULT; a null default
				// is compared by reference instead.
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case 2:
				// The class name is reported as set whenever it differs from the fully qualified
				// name of SelectionSingletonKeyImpl.
				return "com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl" == null ? className != null : !"com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl".equals(className);
		}
		return eDynamicIsSet(eFeature);
	}

}
