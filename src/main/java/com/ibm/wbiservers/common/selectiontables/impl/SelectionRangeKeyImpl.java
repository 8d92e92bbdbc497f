/*
 * Decides whether one selector value lies between a stored starting value and a stored ending
 * value. Subclasses decide how the stored strings become Comparable values. The strings are
 * features 1 and 2, and their setters send notifications. On every call, isMatch asks the abstract
 * accessors for the bounds, skips any bound that is null, and uses strict or non-strict comparison
 * according to the flags. The reflective methods add features 1 to 3 to the key link inherited as
 * feature 0.
 */
package com.ibm.wbiservers.common.selectiontables.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An abstraction of a range key, where a range has a starting value and an ending value. Whether
 * the end points are inclusive is decided by the caller (the operation selection table's flags).
 * Negative and positive infinity are represented by a null starting or ending value.
 */
public abstract class SelectionRangeKeyImpl extends SelectionKeyElementImpl implements SelectionRangeKey {

	protected static final String STARTING_VALUE_EDEFAULT = null;

	protected String startingValue = STARTING_VALUE_EDEFAULT;

	protected static final String ENDING_VALUE_EDEFAULT = null;

	protected String endingValue = ENDING_VALUE_EDEFAULT;

	protected static final String CLASS_NAME_EDEFAULT = "com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl"; //$NON-NLS-1$

	/**
	 * Names the loggers used by isMatch here and by the date-time subclass's conversion methods,
	 * and is reported as feature 3.
	 */
	protected String className = CLASS_NAME_EDEFAULT;

	protected SelectionRangeKeyImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SelectiontablesPackage.eINSTANCE.getSelectionRangeKey();
	}

	public String getStartingValue() {
		return startingValue;
	}

	public void setStartingValue(String newStartingValue) {
		String oldStartingValue = startingValue;
		// The SET notification carries feature ID 1, the same ID that eGet and eSet use for this
		// value.
		startingValue = newStartingValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStartingValue, startingValue));
	}

	public String getEndingValue() {
		return endingValue;
	}

	public void setEndingValue(String newEndingValue) {
		String oldEndingValue = endingValue;
		// The SET notification carries feature ID 2, the same ID that eGet and eSet use for this
		// value.
		endingValue = newEndingValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldEndingValue, endingValue));
	}

	public String getClassName() {
		return className;
	}

	public boolean isMatch(Object keyElement, boolean srvInclusive, boolean ervInclusive) {
		Logger logger = Logger.getLogger(className);
		logger.entering(className, "isMatch", new Object[] {keyElement}); //$NON-NLS-1$

		// A value that cannot be compared at all does not match, whatever the bounds are.
		if (keyElement == null || !(keyElement instanceof Comparable)) return false;

		// The bounds are converted on every call, so a change to the stored strings takes effect
		// at the next match.
		Comparable startingValue = getStartingValueAsComparable();
		Comparable endingValue = getEndingValueAsComparable();

		logger.logp(Level.FINE, className, "isMatch", "Starting value of range {0}", startingValue); //$NON-NLS-1$ //$NON-NLS-2$
		logger.logp(Level.FINE, className, "isMatch", "Ending value of range {0}", endingValue); //$NON-NLS-1$ //$NON-NLS-2$

		try
		{
		   // With start 10 and value 10, compareTo gives 0. The inclusive branch keeps the value,
		   // while the exclusive branch rejects it because 0 >= 0. A start of 11 rejects 10 in
		   // both branches.
		   if (srvInclusive)
		   {
		      if (startingValue != null && startingValue.compareTo(keyElement) > 0) return false;
		   }
		   else
		   {
		       if (startingValue != null && startingValue.compareTo(keyElement) >= 0) return false;
		   }

		   // The end check mirrors the start check. With end 20 and value 20, compareTo gives 0,
		   // so the value is kept when inclusive and rejected when exclusive. A null end accepts
		   // any value that passed the start check.
		   if (ervInclusive)
		   {
		      if (endingValue != null && endingValue.compareTo(keyElement) < 0) return false;
		   }
		   else
		   {
		      if (endingValue != null && endingValue.compareTo(keyElement) <= 0) return false;
		   }

		}
		catch(ClassCastException e) {return false;}

		return true;
	}

	/**
	 * Subclasses turn startingValue into the Comparable lower bound. Returning null leaves the
	 * range open below.
	 */
	public abstract Comparable getStartingValueAsComparable();

	/**
	 * Subclasses turn endingValue into the Comparable upper bound. Returning null leaves the range
	 * open above.
	 */
	public abstract Comparable getEndingValueAsComparable();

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

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getSelectionKey() != null;
			case 1:
				// Both defaults are null, so features 1 and 2 count as set exactly when their
				// strings are non-null.
				return STARTING_VALUE_EDEFAULT == null ? startingValue != null : !STARTING_VALUE_EDEFAULT.equals(startingValue);
			case 2:
				return ENDING_VALUE_EDEFAULT == null ? endingValue != null : !ENDING_VALUE_EDEFAULT.equals(endingValue);
			case 3:
				return CLASS_NAME_EDEFAULT == null ? className != null : !CLASS_NAME_EDEFAULT.equals(className);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (startingValue: "); //$NON-NLS-1$
		result.append(startingValue);
		result.append(", endingValue: "); //$NON-NLS-1$
		result.append(endingValue);
		result.append(", className: "); //$NON-NLS-1$
		result.append(className);
		result.append(')');
		return result.toString();
	}

} //SelectionRangeKeyImpl
