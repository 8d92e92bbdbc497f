/*
 * Holds an import's three string attributes (import type, location and namespace) as an EMF model
 * object. It exposes them both through typed getters and setters and through the reflective eGet,
 * eSet, eUnset and eIsSet switches, which map feature IDs 0, 1 and 2 to import type, location and
 * namespace. Each setter keeps the old value, stores the new one and, when notification is
 * required, sends a SET notification with the same feature ID. equals and hashCode compare the
 * three attributes, so two distinct ImportImpl objects with matching values count as equal.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.Import;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import java.util.Objects;

public class ImportImpl extends EObjectImpl implements Import {

	/**
	 * All three defaults are null, so an attribute counts as set exactly while it is non-null, and
	 * eUnset puts it back to null.
	 */
	protected static final String IMPORT_TYPE_EDEFAULT = null;

	protected String importType = IMPORT_TYPE_EDEFAULT;

	protected static final String LOCATION_EDEFAULT = null;

	protected String location = LOCATION_EDEFAULT;

	protected static final String NAMESPACE_EDEFAULT = null;

	protected String namespace = NAMESPACE_EDEFAULT;

	protected ImportImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.IMPORT;
	}

	public String getImportType() {
		return importType;
	}

	public void setImportType(String newImportType) {
		String oldImportType = importType;
		importType = newImportType;
		// The old value is captured before the assignment so the notification can report both
		// sides of the change; feature ID 0 here must match case 0 in eGet, eSet, eUnset and
		// eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldImportType,
					importType));
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String newLocation) {
		String oldLocation = location;
		location = newLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldLocation, location));
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String newNamespace) {
		String oldNamespace = namespace;
		namespace = newNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldNamespace, namespace));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getImportType();
		case 1:
			return getLocation();
		case 2:
			return getNamespace();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}
	/**
	 * Starts at 17 and folds in each non-null attribute as 37 * result + its hash, skipping null
	 * ones entirely; with importType "a" and the other two null the result is 37 * 17 + 97 = 726.
	 * Because nulls are skipped, different attribute layouts can share a hash, and equals then
	 * tells them apart.
	 */
	public int hashCode() {
		
		int  result=17;
		result = (importType != null)? (37 *  result )+ importType.hashCode()  : result;
		result = (namespace != null)? (37 *  result )+ namespace.hashCode()  : result;
		result = (location != null)? (37 * result )+ location.hashCode()  : result;
	return result;	

	}
	// Two imports are treated as equal when all three attributes match
	public boolean equals(Object o )
	{
		
		// Any object that is not an ImportImpl, including null, is unequal; subclasses are
		// compared by the same three fields only.
		if(!(o instanceof ImportImpl))
		{
			return false;
		}
		ImportImpl other = (ImportImpl) o;
		if(Objects.equals(importType, other.importType) && Objects.equals(namespace, other.namespace)
				&& Objects.equals(location, other.location))
		{ return true;
		}
		return false;
	}
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// The cast throws ClassCastException unless the value is a String or null.
			setImportType((String) newValue);
			return;
		case 1:
			setLocation((String) newValue);
			return;
		case 2:
			setNamespace((String) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setImportType(IMPORT_TYPE_EDEFAULT);
			return;
		case 1:
			setLocation(LOCATION_EDEFAULT);
			return;
		case 2:
			setNamespace(NAMESPACE_EDEFAULT);
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return IMPORT_TYPE_EDEFAULT == null ? importType != null
					: !IMPORT_TYPE_EDEFAULT.equals(importType);
		case 1:
			return LOCATION_EDEFAULT == null ? location != null
					: !LOCATION_EDEFAULT.equals(location);
		case 2:
			return NAMESPACE_EDEFAULT == null ? namespace != null
					: !NAMESPACE_EDEFAULT.equals(namespace);
		default:
			return super.eIsSet(featureID);
		}
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited description, without its attribute values.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (importType: ");
		result.append(importType);
		result.append(", location: ");
		result.append(location);
		result.append(", namespace: ");
		result.append(namespace);
		result.append(')');
		return result.toString();
	}

}
