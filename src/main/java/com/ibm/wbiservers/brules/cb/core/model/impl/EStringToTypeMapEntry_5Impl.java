package com.ibm.wbiservers.brules.cb.core.model.impl;

import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;
import com.ibm.wbiservers.brules.cb.core.model.Type;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Map entry that pairs a String key with a Type value so it can be held in an EMap. Feature ID 0
 * is the key and 1 is the value, in every switch and notification below.
 */
public class EStringToTypeMapEntry_5Impl
		extends EObjectImpl
		implements BasicEMap.Entry {
	public static final String copyright = "Licensed Material - Property of Examplesoft  5724-I66 (C) Copyright Examplesoft Inc. 2005, 2009 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Examplesoft Inc."
			.intern(); //$NON-NLS-1$

	protected static final String KEY_EDEFAULT = null;

	/**
	 * Cached hash of the key; -1 until it is computed.
	 */
	protected int hash = -1;

	protected String key = KEY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' reference.
	 * @see #getValue()
	 */
	protected Type value = null;

	protected EStringToTypeMapEntry_5Impl() {
		super();
	}

	protected EClass eStaticClass() {
		return CBModelPackage.eINSTANCE.getEStringToTypeMapEntry_5();
	}

	public String getTypedKey() {
		return key;
	}

	public void setTypedKey(String newKey) {
		String oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKey, key));
	}

	/**
	 * Resolves a proxy value on read and stores the result, so later reads skip resolution. A
	 * RESOLVE notification is sent only if resolution returned a different object.
	 */
	public Type getTypedValue() {
		if (value != null && value.eIsProxy()) {
			Type oldValue = value;
			value = (Type) eResolveProxy((InternalEObject) value);
			if (value != oldValue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldValue, value));
			}
		}
		return value;
	}

	public Type basicGetTypedValue() {
		return value;
	}

	public void setTypedValue(Type newValue) {
		Type oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	/**
	 * With resolve false, an unresolved proxy may be returned as it is.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getTypedKey();
			case 1:
				if (resolve)
					return getTypedValue();
				return basicGetTypedValue();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setTypedKey((String) newValue);
				return;
			case 1:
				setTypedValue((Type) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setTypedKey(KEY_EDEFAULT);
				return;
			case 1:
				setTypedValue((Type) null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// KEY_EDEFAULT is null, so any non-null key, even an empty string, counts as set.
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case 1:
				// Reads the field directly, so an unresolved proxy still counts as set.
				return value != null;
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (key: ");
		result.append(key);
		result.append(')');
		return result.toString();
	}

	/**
	 * The key's hash is computed once and cached, and a null key hashes to 0. A key whose hash is
	 * -1 is recomputed on every call, because -1 marks "not cached".
	 */
	public int getHash() {
		if (hash == -1) {
			Object theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

	/**
	 * Overwrites the cached hash, and getHash returns it as is unless it is -1.
	 */
	public void setHash(int hash) {
		this.hash = hash;
	}

	public Object getKey() {
		return getTypedKey();
	}

	/**
	 * A key that is not a String throws ClassCastException.
	 */
	public void setKey(Object key) {
		setTypedKey((String) key);
	}

	public Object getValue() {
		return getTypedValue();
	}

	/**
	 * The old value is read through getValue, so a proxy is resolved (and may send RESOLVE) before
	 * the SET notification.
	 */
	public Object setValue(Object value) {
		Object oldValue = getValue();
		setTypedValue((Type) value);
		return oldValue;
	}

	/**
	 * Null when the entry has no container. Otherwise the map is the container's value for the
	 * feature that holds this entry.
	 */
	public EMap getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap) container.eGet(eContainmentFeature());
	}

} //EStringToTypeMapEntry_5Impl
