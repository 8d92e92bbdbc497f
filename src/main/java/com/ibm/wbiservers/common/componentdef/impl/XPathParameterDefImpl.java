/*
 * Stores a parameter definition as an input parameter name (feature 1) and an XPath (feature 2).
 * The operation definition link, feature 0, is inherited from ParameterDefImpl. The setters notify
 * with those same IDs, and the reflective methods route IDs 1 and 2 here and every other feature
 * to the superclass. getParameterDef exposes the XPath as the definition's text.
 */
package com.ibm.wbiservers.common.componentdef.impl;

import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbiservers.common.componentdef.XPathParameterDef;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A parameter definition given by an XPath (feature 2) into a named input parameter (feature 1).
 */
public class XPathParameterDefImpl extends ParameterDefImpl implements XPathParameterDef {

	protected static final String PARAMETER_EDEFAULT = null;

	protected String parameter = PARAMETER_EDEFAULT;

	protected static final String XPATH_EDEFAULT = null;

	protected String xPath = XPATH_EDEFAULT;

	protected XPathParameterDefImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ComponentdefPackage.eINSTANCE.getXPathParameterDef();
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String newParameter) {
		String oldParameter = parameter;
		parameter = newParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldParameter, parameter));
	}

	public String getXPath() {
		return xPath;
	}

	public void setXPath(String newXPath) {
		String oldXPath = xPath;
		xPath = newXPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldXPath, xPath));
	}

	/**
	 * The definition text is the XPath alone; the parameter name is not part of it. For example,
	 * parameter "input" with XPath "/a/b" returns "/a/b".
	 */
	public String getParameterDef() {
		return getXPath();
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 1:
				return getParameter();
			case 2:
				return getXPath();
		}
		// Feature 0, the owning operation definition, and any other feature are handled by
		// ParameterDefImpl.
		return super.eGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 1:
				setParameter((String)newValue);
				return;
			case 2:
				setXPath((String)newValue);
				return;
		}
		super.eSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 1:
				setParameter(PARAMETER_EDEFAULT);
				return;
			case 2:
				setXPath(XPATH_EDEFAULT);
				return;
		}
		super.eUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 1:
				// With null defaults, each feature counts as set only while it is non-null.
				return PARAMETER_EDEFAULT == null ? parameter != null : !PARAMETER_EDEFAULT.equals(parameter);
			case 2:
				return XPATH_EDEFAULT == null ? xPath != null : !XPATH_EDEFAULT.equals(xPath);
		}
		return super.eIsSet(eFeature);
	}

	/**
	 * Proxies print only the superclass text; otherwise the parameter and XPath are appended, with
	 * null shown as "null".
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (parameter: "); //$NON-NLS-1$
		result.append(parameter);
		result.append(", xPath: "); //$NON-NLS-1$
		result.append(xPath);
		result.append(')');
		return result.toString();
	}

} //XPathParameterDefImpl
