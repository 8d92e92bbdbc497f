/*
 * A concrete reference interface that adds a name, typed as Object, to the container link to a
 * Reference inherited from its superclass. Feature ID 1 is handled here. Every other ID, including
 * 0 for the Reference, goes to ReferenceInterfaceImpl, so all container bookkeeping stays in the
 * superclass.
 */
package com.ibm.wbiservers.businessrule.model.brg.impl;

import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.ReferencePortType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Reference Port Type</b></em>': the QName of a
 * port type (feature 1, after the inherited Reference).
 */
public class ReferencePortTypeImpl extends ReferenceInterfaceImpl implements ReferencePortType {

	protected static final Object NAME_EDEFAULT = null;

	/**
	 * Null by default, so eIsSet reports the name as set only when it is not null.
	 */
	protected Object name = NAME_EDEFAULT;

	protected ReferencePortTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BrgPackage.eINSTANCE.getReferencePortType();
	}

	public Object getName() {
		return name;
	}

	public void setName(Object newName) {
		Object oldName = name;
		name = newName;
		// Notifies any listening adapters with the old and new value under feature 1.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				// There is no cast here, so any object is stored as the name.
				setName(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// Proxies show only the superclass text; other objects append the name, such as "(name:
		// null)" when none is set.
		if (eIsProxy()) return super.toString();
		return super.toString() + " (name: " + name + ')'; //$NON-NLS-1$
	}

} //ReferencePortTypeImpl
