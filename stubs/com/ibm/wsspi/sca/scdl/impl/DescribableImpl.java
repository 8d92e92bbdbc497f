// Stand-in for the host's SCDL (service component definition) model: the generated-style base of describable
// objects (feature 0 description), extended by the code's own model classes.
package com.ibm.wsspi.sca.scdl.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import com.ibm.wsspi.sca.scdl.Describable;
import com.ibm.wsspi.sca.scdl.SCDLPackage;

public class DescribableImpl extends EObjectImpl implements Describable {

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected DescribableImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SCDLPackage.eINSTANCE.getDescribable();
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, SCDLPackage.DESCRIBABLE__DESCRIPTION, oldDescription, description));
		}
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == SCDLPackage.DESCRIBABLE__DESCRIPTION) {
			return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		if (featureID == SCDLPackage.DESCRIBABLE__DESCRIPTION) {
			setDescription((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		if (featureID == SCDLPackage.DESCRIBABLE__DESCRIPTION) {
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		if (featureID == SCDLPackage.DESCRIBABLE__DESCRIPTION) {
			return description != null;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		return super.toString() + " (description: " + description + ')';
	}
}
