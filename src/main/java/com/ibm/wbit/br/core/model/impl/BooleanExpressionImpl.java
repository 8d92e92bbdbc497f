/*
 * A condition expression whose content is a single text string, held under feature ID 0 with a
 * default of null, readable and writable both directly and through the reflective switch.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Boolean Expression</b></em>'.
 */
public class BooleanExpressionImpl extends ConditionExpressionImpl implements BooleanExpression {
	protected static final String EXP_STRING_EDEFAULT = null;

	protected String expString = EXP_STRING_EDEFAULT;

	protected BooleanExpressionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.BOOLEAN_EXPRESSION;
	}

	public String getExpString() {
		return expString;
	}

	/**
	 * Notifies on every call, even when the new string equals the old one, since no comparison is
	 * made.
	 */
	public void setExpString(String newExpString) {
		String oldExpString = expString;
		expString = newExpString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldExpString, expString));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getExpString();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setExpString((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setExpString(EXP_STRING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Because the default is null this reduces to expString != null, so unsetting
				// simply returns the string to null.
				return EXP_STRING_EDEFAULT == null ? expString != null : !EXP_STRING_EDEFAULT.equals(expString);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy skips the field and prints only the base form.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// For an expString of a > 1 the result ends in (expString: a > 1), and a null string
		// prints as null.
		result.append(" (expString: ");
		result.append(expString);
		result.append(')');
		return result.toString();
	}

	public ConditionExpression deepCopy() {
		return (ConditionExpression) EcoreUtil.copy(this);
	}

} //BooleanExpressionImpl
