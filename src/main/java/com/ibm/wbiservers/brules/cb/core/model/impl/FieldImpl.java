/*
 * Holds the data of a typed model field: an inherited name, description and type, plus a settable
 * flag, an optional initial value string and a direct-access flag. Each of the three local
 * attributes has a plain field, a default constant and a setter. Each setter sends a SET
 * notification carrying that attribute's feature ID when listeners are attached. The reflective
 * eGet, eSet, eUnset and eIsSet methods map feature IDs 0 to 5 onto these accessors. IDs 0 to 2 go
 * to the inherited accessors, and any other ID goes to EMF's dynamic storage.
 */
package com.ibm.wbiservers.brules.cb.core.model.impl;

import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Type;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class FieldImpl
		extends TypedElementImpl
		implements Field {
	private static final String copyright = "Licensed Material - Property of Examplesoft  5724-I66, 5724-L01 (C) Copyright Examplesoft Inc. 2005, 2009 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Examplesoft Inc."
			.intern(); //$NON-NLS-1$

	/**
	 * The default value of the '{@link #isSettable() <em>Settable</em>}' attribute.
	 * @see #isSettable()
	 */
	protected static final boolean SETTABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSettable() <em>Settable</em>}' attribute.
	 * @see #isSettable()
	 */
	protected boolean settable = false;

	/**
	 * The default value of the '{@link #getInitialValue() <em>Initial Value</em>}' attribute.
	 * @see #getInitialValue()
	 */
	protected static final String INITIAL_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInitialValue() <em>Initial Value</em>}' attribute.
	 * @see #getInitialValue()
	 */
	protected String initialValue = INITIAL_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isDirectAccess() <em>Direct Access</em>}' attribute.
	 * @see #isDirectAccess()
	 */
	protected static final boolean DIRECT_ACCESS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDirectAccess() <em>Direct Access</em>}' attribute.
	 * @see #isDirectAccess()
	 */
	protected boolean directAccess = false;

	protected FieldImpl() {
		super();
	}

	protected EClass eStaticClass() {
		// The feature IDs 0 to 5 in the switches below are positions within this EClass, including
		// the three inherited features.
		return CBModelPackage.eINSTANCE.getField();
	}

	public String getInitialValue() {
		return initialValue;
	}

	public void setInitialValue(String newInitialValue) {
		String oldInitialValue = initialValue;
		initialValue = newInitialValue;
		// Feature ID 4 in the notification matches the initial value's case in the reflective
		// switches.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldInitialValue, initialValue));
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getName();
			case 1:
				return getDescription();
			case 2:
				// With resolve true, the type reference may be resolved from a proxy; with false,
				// the stored reference is returned unchanged.
				if (resolve)
					return getType();
				return basicGetType();
			case 3:
				// eGet returns Object, so booleans are boxed as the shared Boolean.TRUE or
				// Boolean.FALSE constants.
				return isSettable()
						? Boolean.TRUE
						: Boolean.FALSE;
			case 4:
				return getInitialValue();
			case 5:
				return isDirectAccess()
						? Boolean.TRUE
						: Boolean.FALSE;
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setName((String) newValue);
				return;
			case 1:
				setDescription((String) newValue);
				return;
			case 2:
				setType((Type) newValue);
				return;
			case 3:
				// The value must be a non-null Boolean: null throws NullPointerException on
				// unboxing, and any other type throws ClassCastException.
				setSettable(((Boolean) newValue).booleanValue());
				return;
			case 4:
				setInitialValue((String) newValue);
				return;
			case 5:
				setDirectAccess(((Boolean) newValue).booleanValue());
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Unsetting restores each default through its setter, so listeners receive
				// ordinary SET notifications.
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 2:
				setType((Type) null);
				return;
			case 3:
				setSettable(SETTABLE_EDEFAULT);
				return;
			case 4:
				setInitialValue(INITIAL_VALUE_EDEFAULT);
				return;
			case 5:
				setDirectAccess(DIRECT_ACCESS_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return NAME_EDEFAULT == null
						? name != null
						: !NAME_EDEFAULT.equals(name);
			case 1:
				return DESCRIPTION_EDEFAULT == null
						? description != null
						: !DESCRIPTION_EDEFAULT.equals(description);
			case 2:
				return type != null;
			case 3:
				// A flag counts as set only when it differs from its false default, so explicitly
				// setting it to false still reads as unset.
				return settable != SETTABLE_EDEFAULT;
			case 4:
				return INITIAL_VALUE_EDEFAULT == null
						? initialValue != null
						: !INITIAL_VALUE_EDEFAULT.equals(initialValue);
			case 5:
				return directAccess != DIRECT_ACCESS_EDEFAULT;
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Example: a non-proxy field with settable true, no initial value and direct access off
		// yields the inherited text followed by " (settable: true, initialValue: null,
		// directAccess: false)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (settable: ");
		result.append(settable);
		result.append(", initialValue: ");
		result.append(initialValue);
		result.append(", directAccess: ");
		result.append(directAccess);
		result.append(')');
		return result.toString();
	}

	public boolean isDirectAccess() {
		return directAccess;
	}

	public void setDirectAccess(boolean newDirectAccess) {
		boolean oldDirectAccess = directAccess;
		directAccess = newDirectAccess;
		// Feature ID 5 identifies direct access, matching its case in the reflective switches.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDirectAccess, directAccess));
	}

	public boolean isSettable() {
		return settable;
	}

	public void setSettable(boolean newSettable) {
		boolean oldSettable = settable;
		settable = newSettable;
		// Feature ID 3 identifies the settable flag; old and new values are passed as booleans.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSettable, settable));
	}

} //FieldImpl
