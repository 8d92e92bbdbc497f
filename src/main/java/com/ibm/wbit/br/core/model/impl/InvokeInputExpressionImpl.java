/*
 * Pairs a name string under feature ID 1 with a contained Expression under feature ID 0. The
 * expression setter detaches the old expression, attaches the new one, stores it and dispatches
 * batched notifications. The name setter simply assigns and notifies. eInverseRemove clears the
 * expression slot when the contained expression is removed from this object from the expression's
 * side. toString reports only the name.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.InvokeInputExpression;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Invoke Input Expression</b></em>'.
 */
public class InvokeInputExpressionImpl extends EObjectImpl implements InvokeInputExpression {
	/**
	 * This is an owned child. When it is set through setExpression, its container link points back
	 * at this object.
	 */
	protected Expression expression = null;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected InvokeInputExpressionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.INVOKE_INPUT_EXPRESSION;
	}

	public Expression getExpression() {
		return expression;
	}

	/**
	 * Stores the expression and adds a SET notification to msgs without touching container links;
	 * it returns the chain for the caller to dispatch.
	 */
	public NotificationChain basicSetExpression(Expression newExpression, NotificationChain msgs) {
		Expression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(Expression newExpression) {
		// Passing the identical expression object skips re-parenting and emits only a notification
		// with equal old and new values.
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			// msgs is still null when no listener required notification and neither child added
			// one, so nothing is dispatched.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newExpression, newExpression));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// The departing expression triggers this call; clearing the field without further
				// inverse calls keeps both sides consistent.
				return basicSetExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getExpression();
			case 1:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setExpression((Expression)newValue);
				return;
			case 1:
				setName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting goes through the full setter, so the old expression is also detached
				// from this container.
				setExpression((Expression)null);
				return;
			case 1:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return expression != null;
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// The contained expression is left out of the text; only the name appears, for example "
		// (name: amount)".
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //InvokeInputExpressionImpl
