/*
 * Holds two plain string attributes: name under feature ID 0 and variable under feature ID 1. Both
 * are available through typed accessors and through the reflective switches. Each setter assigns
 * unconditionally and notifies with the old and new values when listeners need it. Unset restores
 * null, isSet means non-null, and toString lists both fields unless the object is a proxy.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.InvokeOutputVariable;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Invoke Output Variable</b></em>'.
 */
public class InvokeOutputVariableImpl extends EObjectImpl implements InvokeOutputVariable {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String VARIABLE_EDEFAULT = null;

	protected String variable = VARIABLE_EDEFAULT;

	protected InvokeOutputVariableImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.INVOKE_OUTPUT_VARIABLE;
	}

	public String getName() {
		return name;
	}

	/**
	 * No equality check is made, so setting the same name again still fires a SET notification.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	public String getVariable() {
		return variable;
	}

	public void setVariable(String newVariable) {
		String oldVariable = variable;
		variable = newVariable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldVariable, variable));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getVariable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The casts require String values; any other type throws ClassCastException before anything is
	 * stored.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setVariable((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setVariable(VARIABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Because both defaults are null, each check reduces to a non-null test: name
				// "out" yields true, and null yields false.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return VARIABLE_EDEFAULT == null ? variable != null : !VARIABLE_EDEFAULT.equals(variable);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		// For name r and variable v the result ends with " (name: r, variable: v)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", variable: ");
		result.append(variable);
		result.append(')');
		return result.toString();
	}

} //InvokeOutputVariableImpl
