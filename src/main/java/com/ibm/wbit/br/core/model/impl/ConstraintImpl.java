/*
 * Owns two optional children, an Expression under feature ID 0 and an Enumeration under feature ID
 * 1. Each has its own typed getter, setter and containment-aware basic setter, and the reflective
 * switch routes by those IDs. The two features are independent: setting one leaves the other as it
 * was, so both may be present or both absent.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.Constraint;
import com.ibm.wbit.br.core.model.Enumeration;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Constraint</b></em>'.
 */
public class ConstraintImpl extends EObjectImpl implements Constraint {
	protected Expression expression = null;

	protected Enumeration enumeration = null;

	protected ConstraintImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.CONSTRAINT;
	}

	public Expression getExpression() {
		return expression;
	}

	/**
	 * Updates the field and, when listeners exist, adds a SET notification for feature 0 to the
	 * chain. It does not touch the expression's container link: setExpression does that first, and
	 * eInverseRemove calls this with null once the expression is already leaving.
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
		// Identity comparison decides the path. A different object goes through detach, attach and
		// one batched dispatch, while the same object only emits a SET notification with equal old
		// and new values.
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newExpression, newExpression));
	}

	public Enumeration getEnumeration() {
		return enumeration;
	}

	/**
	 * Same pattern as basicSetExpression but for feature 1, the ID that eInverseRemove and the
	 * reflective methods use for the enumeration.
	 */
	public NotificationChain basicSetEnumeration(Enumeration newEnumeration, NotificationChain msgs) {
		Enumeration oldEnumeration = enumeration;
		enumeration = newEnumeration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldEnumeration, newEnumeration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setEnumeration(Enumeration newEnumeration) {
		if (newEnumeration != enumeration) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE - 1 identifies feature 1 to the enumeration, so it drops or
			// records this constraint as its container under the right feature.
			if (enumeration != null)
				msgs = ((InternalEObject)enumeration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newEnumeration != null)
				msgs = ((InternalEObject)newEnumeration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetEnumeration(newEnumeration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newEnumeration, newEnumeration));
	}

	/**
	 * Called when a contained child is being removed from its side. The feature ID picks which
	 * field to clear, and any other ID is passed to EObjectImpl.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetExpression(null, msgs);
			case 1:
				return basicSetEnumeration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getExpression();
			case 1:
				return getEnumeration();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setExpression((Expression)newValue);
				return;
			case 1:
				setEnumeration((Enumeration)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setExpression((Expression)null);
				return;
			case 1:
				setEnumeration((Enumeration)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return expression != null;
			case 1:
				return enumeration != null;
		}
		return super.eIsSet(featureID);
	}

} //ConstraintImpl
