/*
 * Wraps one owned ConditionExpression under feature ID 0, with typed and reflective access to it.
 * setConditionExpression moves ownership from the old expression to the new one and fires the
 * queued notifications as one batch. deepCopy clones the condition along with its contained
 * expression.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.Condition;
import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Condition</b></em>'.
 */
public class ConditionImpl extends EObjectImpl implements Condition {
	/**
	 * The single contained child, or null; eIsSet reports the feature as set exactly when it is
	 * non-null.
	 */
	protected ConditionExpression conditionExpression = null;

	protected ConditionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.CONDITION;
	}

	public ConditionExpression getConditionExpression() {
		return conditionExpression;
	}

	/**
	 * Changes only this field and adds a SET notification to msgs when listeners exist. It leaves
	 * the expression's container link to the caller, which is why eInverseRemove can call it with
	 * null.
	 */
	public NotificationChain basicSetConditionExpression(ConditionExpression newConditionExpression, NotificationChain msgs) {
		ConditionExpression oldConditionExpression = conditionExpression;
		conditionExpression = newConditionExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldConditionExpression, newConditionExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setConditionExpression(ConditionExpression newConditionExpression) {
		if (newConditionExpression != conditionExpression) {
			NotificationChain msgs = null;
			if (conditionExpression != null)
				msgs = ((InternalEObject)conditionExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newConditionExpression != null)
				msgs = ((InternalEObject)newConditionExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetConditionExpression(newConditionExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newConditionExpression, newConditionExpression));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetConditionExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getConditionExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setConditionExpression((ConditionExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setConditionExpression((ConditionExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return conditionExpression != null;
		}
		return super.eIsSet(featureID);
	}

	public Condition deepCopy() {
		return (Condition) EcoreUtil.copy(this);
	}

} //ConditionImpl
