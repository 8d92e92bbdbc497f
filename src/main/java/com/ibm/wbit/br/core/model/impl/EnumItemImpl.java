/*
 * Holds one enumeration entry as two strings: a presentation label under feature ID 0 and an
 * underlying value under feature ID 1. Both can be read and written through typed accessors or
 * through the reflective eGet, eSet, eUnset and eIsSet switches, which route to those same
 * accessors. Each setter stores the new string and then emits a SET notification carrying the old
 * and new values, but only when listeners are attached. getDisplayPresentation combines the two
 * fields into the text shown for the entry.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.EnumItem;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Enum Item</b></em>'.
 */
public class EnumItemImpl extends EObjectImpl implements EnumItem {
	/**
	 * A null default means eIsSet reports presentation as set exactly when it holds a non-null
	 * string.
	 */
	protected static final String PRESENTATION_EDEFAULT = null;

	protected String presentation = PRESENTATION_EDEFAULT;

	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	protected EnumItemImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.ENUM_ITEM;
	}

	public String getPresentation() {
		return presentation;
	}

	public void setPresentation(String newPresentation) {
		String oldPresentation = presentation;
		presentation = newPresentation;
		// The notification object is built only when some adapter listens, so objects with no
		// listeners allocate nothing here.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPresentation, presentation));
	}

	public String getValue_2() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPresentation();
			case 1:
				return getValue_2();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPresentation((String)newValue);
				return;
			case 1:
				setValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setPresentation(PRESENTATION_EDEFAULT);
				return;
			case 1:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default the first branch is the one taken: presentation "Gold"
				// yields true, and null yields false.
				return PRESENTATION_EDEFAULT == null ? presentation != null : !PRESENTATION_EDEFAULT.equals(presentation);
			case 1:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy has not been resolved, so only the base description is printed and the field
		// values are left out.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (presentation: ");
		result.append(presentation);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

	/**
	 * Returns the presentation when it is non-null. Otherwise it returns the value wrapped in
	 * double quotes, so value G1 becomes "G1". A null value produces the word null between the
	 * quotes, through string concatenation.
	 */
	public String getDisplayPresentation() {
		if (getPresentation() != null) {
			return getPresentation();
		}
		return "\"" + getValue_2() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
	}

} //EnumItemImpl
