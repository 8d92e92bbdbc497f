package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl;
import com.ibm.wbiservers.selector.model.selt.DoubleRangeKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**

 * Range based selector based on double values.

 */
public class DoubleRangeKeyImpl extends SelectionRangeKeyImpl
		implements DoubleRangeKey {

    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2007."; //$NON-NLS-1$
	/**
	 * A default constructor
	 */
	protected DoubleRangeKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SeltPackage.eINSTANCE.getDoubleRangeKey();
	}

	/**
	 * Here we parse the starting value to a double and return the
	 * double as a Comparable
	 */
	@Override
	public Comparable getStartingValueAsComparable()
	{
		String strStarting = getStartingValue();
		// Null or empty means the bound is left open, and the result is null. Other text goes to
		// new Double, which throws NumberFormatException when it is not numeric. Whitespace is
		// trimmed first, so a blank string throws too.
		if (strStarting == null || strStarting.equals(""))
		{
			return null;
		}
		else
		{
			return new Double(strStarting);	
		}
	}
	/**
	 * Here we parse the ending value to a double and return the 
	 * double as a Comparable.
	 */
	@Override
	public Comparable getEndingValueAsComparable()
	{
		String strEnding = getEndingValue();	
		// The same rules apply as for the starting value: a missing or empty end gives null.
		if (strEnding == null || strEnding.equals(""))
		{
			return null;
		}
		else
		{
			return new Double(strEnding);
		}	
	}

	/**
	 * @param newDouble - set the starting value to the String value of the double.
	 */
	@Override
	public void setStartingDouble(double newDouble)
	{
		// String.valueOf writes 2.5 as "2.5" and 1.0E7 as "1.0E7". Both parse back to the same
		// double.
		setStartingValue(String.valueOf(newDouble));
	}
	/**
	 * @return The starting value as a double
	 */
	@Override
	public double getStartingDouble()
	{
		String strStarting = getStartingValue();
		if (strStarting == null || strStarting.equals(""))
		{
			// A missing or empty start yields -Double.MAX_VALUE, not an exception.
			return -Double.MAX_VALUE;
		}
		else
		{
            //parse as Double 
            //return the value of the double           
            return Double.valueOf(strStarting).doubleValue(); 

		}
	}
	/**
	 * @param newDouble double - set the ending value to the String version of the double.
	 */
	@Override
	public void setEndingDouble(double newDouble)
	{
		setEndingValue(String.valueOf(newDouble));
	}
	/**
	 * @return double - parsed from Ending value String
	 */
	@Override
	public double getEndingDouble()
	{
		String strEnding = getEndingValue();
		if (strEnding == null || strEnding.equals(""))
		{
			// A missing or empty end yields Double.MAX_VALUE.
			return Double.MAX_VALUE;
		}
		else
		{
            //parse as Double 
            //return the value of the double           
            return Double.valueOf(strEnding).doubleValue(); 
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Feature 0 is the containing selection key. Any current container is detached first, with
		// its notifications chained into msgs, so the key has only one container.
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
		// A negative ID stands for EOPPOSITE_FEATURE_BASE minus the container's feature, and the
		// subtraction recovers that feature. ID 0 is removed through feature 1 of SelectionKey.
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0:
					return eContainer.eInverseRemove(this, 1, SelectionKey.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	@Override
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

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		// The class name (3) is read in eGet but not set here. It falls through to eDynamicSet.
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
				// Set means different from the default string, compared with equals.
				return STARTING_VALUE_EDEFAULT == null ? startingValue != null : !STARTING_VALUE_EDEFAULT.equals(startingValue);
			case 2:
				return ENDING_VALUE_EDEFAULT == null ? endingValue != null : !ENDING_VALUE_EDEFAULT.equals(endingValue);
			case 3:
				return "com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl" == null ? className != null : !"com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl".equals(className);
		}
		return eDynamicIsSet(eFeature);
	}

}
