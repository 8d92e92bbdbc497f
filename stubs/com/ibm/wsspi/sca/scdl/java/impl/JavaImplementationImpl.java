// Stand-in for the host's SCDL (service component definition) model: a Java class implementation (feature 4 class).
package com.ibm.wsspi.sca.scdl.java.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

import com.ibm.wsspi.sca.scdl.impl.ImplementationImpl;
import com.ibm.wsspi.sca.scdl.java.JavaImplementation;
import com.ibm.wsspi.sca.scdl.java.JavaPackage;

public class JavaImplementationImpl extends ImplementationImpl implements JavaImplementation {

	protected static final String CLASS_EDEFAULT = null;

	protected String class_ = CLASS_EDEFAULT;

	protected JavaImplementationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return JavaPackage.eINSTANCE.getJavaImplementation();
	}

	public String getClass_() {
		return class_;
	}

	public void setClass(String newClass) {
		String oldClass = class_;
		class_ = newClass;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, JavaPackage.JAVA_IMPLEMENTATION__CLASS, oldClass, class_));
		}
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == JavaPackage.JAVA_IMPLEMENTATION__CLASS) {
			return getClass_();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		if (featureID == JavaPackage.JAVA_IMPLEMENTATION__CLASS) {
			setClass((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		if (featureID == JavaPackage.JAVA_IMPLEMENTATION__CLASS) {
			setClass(CLASS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		if (featureID == JavaPackage.JAVA_IMPLEMENTATION__CLASS) {
			return class_ != null;
		}
		return super.eIsSet(featureID);
	}
}
