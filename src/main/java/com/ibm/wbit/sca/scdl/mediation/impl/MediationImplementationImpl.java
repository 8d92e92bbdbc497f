/*
 * A statically typed MediationImplementation that adds an ifmFile string to the SCDL
 * Implementation. The plain getter and setter hold the field, while the reflective eGet, eSet,
 * eUnset and eIsSet route feature ID 4 to them and pass every other ID to the superclass.
 */
package com.ibm.wbit.sca.scdl.mediation.impl;

import com.ibm.wbit.sca.scdl.mediation.MediationImplementation;
import com.ibm.wbit.sca.scdl.mediation.MediationPackage;
import com.ibm.wsspi.sca.scdl.impl.ImplementationImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class MediationImplementationImpl extends ImplementationImpl implements MediationImplementation {
	protected String ifmFile = null;

	protected MediationImplementationImpl() {
		super();
	}

	/**
	 * The EClass comes from the package singleton, so reading it runs MediationPackageImpl.init if
	 * it has not run yet.
	 */
	protected EClass eStaticClass() {
		return MediationPackage.eINSTANCE.getMediationImplementation();
	}

	public String getIfmFile() {
		return ifmFile;
	}

	public void setIfmFile(String newIfmFile) {
		String oldIfmFile = ifmFile;
		ifmFile = newIfmFile;
		// Listeners get a SET notification with the old and new values only when some are
		// attached; the field changes either way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MediationPackage.MEDIATION_IMPLEMENTATION__IFM_FILE, oldIfmFile, ifmFile));
	}

	/**
	 * Only ID 4 is handled here; IDs 0 to 3 belong to the inherited Implementation features.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == MediationPackage.MEDIATION_IMPLEMENTATION__IFM_FILE) return getIfmFile();
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		if (featureID == MediationPackage.MEDIATION_IMPLEMENTATION__IFM_FILE) { setIfmFile((String) newValue); return; }
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting stores null, which eIsSet then reports as not set, because the attribute is not
	 * unsettable.
	 */
	public void eUnset(int featureID) {
		if (featureID == MediationPackage.MEDIATION_IMPLEMENTATION__IFM_FILE) { setIfmFile(null); return; }
		super.eUnset(featureID);
	}

	/**
	 * Set means non-null, e.g. after setIfmFile("a.ifm") it is true and after eUnset it is false.
	 */
	public boolean eIsSet(int featureID) {
		if (featureID == MediationPackage.MEDIATION_IMPLEMENTATION__IFM_FILE) return ifmFile != null;
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass text; otherwise, e.g. with ifmFile a.ifm, " (ifmFile:
	 * a.ifm)" is appended.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();
		return super.toString() + " (ifmFile: " + ifmFile + ')';
	}
}
