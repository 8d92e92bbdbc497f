/*
 * Stores an interface reference as an EMF model object with two features: a port type held as an
 * untyped Object (feature 0) and an operation name string (feature 1). The typed setters and the
 * reflective eSet go through the same notifying setters, so listeners get a SET notification
 * whichever path changes a value. eGet, eSet, eUnset and eIsSet handle these two IDs in their
 * switches and pass every other ID to the inherited implementation.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.Interface;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class InterfaceImpl extends EObjectImpl implements Interface {

	public static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66 " //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. " //$NON-NLS-1$
			+ "Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.".intern(); //$NON-NLS-1$

	/**
	 * Both defaults are null, so eIsSet reports a feature as set only while its value is non-null,
	 * and eUnset clears it back to null.
	 */
	protected static final Object PORTTYPE_EDEFAULT = null;

	protected Object porttype = PORTTYPE_EDEFAULT;

	protected static final String OPERATION_EDEFAULT = null;

	protected String operation = OPERATION_EDEFAULT;


	protected InterfaceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.INTERFACE;
	}

	
	public Object getPorttype() {
		return porttype;
	}

	
	public void setPorttype(Object newPorttype) {
		Object oldPorttype = porttype;
		porttype = newPorttype;
		// Feature ID 0 in this notification must match the porttype case in the reflective
		// switches below.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldPorttype, porttype));
	}

	
	public String getOperation() {
		return operation;
	}

	
	public void setOperation(String newOperation) {
		String oldOperation = operation;
		operation = newOperation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldOperation, operation));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The switch has no default branch, so any unmatched ID falls out of it to the super call
		// below.
		switch (featureID) {
		case 0:
			return getPorttype();
		case 1:
			return getOperation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// No cast is applied, so any object can be stored as the port type, whereas operation
			// must be a String or null.
			setPorttype(newValue);
			return;
		case 1:
			setOperation((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setPorttype(PORTTYPE_EDEFAULT);
			return;
		case 1:
			setOperation(OPERATION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return PORTTYPE_EDEFAULT == null ? porttype != null
					: !PORTTYPE_EDEFAULT.equals(porttype);
		case 1:
			return OPERATION_EDEFAULT == null ? operation != null
					: !OPERATION_EDEFAULT.equals(operation);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited description.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (porttype: ");
		result.append(porttype);
		result.append(", operation: ");
		result.append(operation);
		result.append(')');
		return result.toString();
	}

}
