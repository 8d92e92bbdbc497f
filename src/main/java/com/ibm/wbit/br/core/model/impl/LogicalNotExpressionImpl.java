/*
 * Models a logical negation over exactly one condition expression, held in the innerExpression
 * reference under feature ID 0. setInnerExpression detaches the old child and attaches the new one
 * through their inverse methods. basicSetInnerExpression then stores the value and queues a SET
 * notification, and the collected chain is dispatched once at the end. The reflective eGet, eSet,
 * eUnset and eIsSet methods route feature 0 to these accessors. getExpressions wraps the single
 * child in a list so it can be handled like the other logical expressions.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.LogicalNotExpression;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LogicalNotExpressionImpl extends LogicalExpressionImpl implements LogicalNotExpression {
	protected LogicalNotExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.LOGICAL_NOT_EXPRESSION;
	}

	/**
	 * Single operand of the negation. It is null until set, and eIsSet reports feature 0 as set
	 * only while it is non-null.
	 */
	protected ConditionExpression innerExpression = null;

	@Override
	public ConditionExpression getInnerExpression() {
		return innerExpression;
	}

	/**
	 * Stores the value without touching the child's side. If listeners need it, a SET notification
	 * for feature 0 is appended to msgs, or becomes the chain when msgs is null. The caller must
	 * dispatch the returned chain.
	 */
	public NotificationChain basicSetInnerExpression(ConditionExpression newInnerExpression, NotificationChain msgs) {
		ConditionExpression oldInnerExpression = innerExpression;
		innerExpression = newInnerExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					0, oldInnerExpression, newInnerExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setInnerExpression(ConditionExpression newInnerExpression) {
		// Uses an identity comparison. Assigning the same object skips both inverse calls but
		// still emits a SET notification whose old and new values are equal.
		if (newInnerExpression != innerExpression) {
			NotificationChain msgs = null;
			if (innerExpression != null)
				msgs = ((InternalEObject)innerExpression).eInverseRemove(this, -1, null, msgs);
			if (newInnerExpression != null)
				msgs = ((InternalEObject)newInnerExpression).eInverseAdd(this, -1, null, msgs);
			msgs = basicSetInnerExpression(newInnerExpression, msgs);
			// msgs stays null when nobody listens and neither inverse call produced a
			// notification, so nothing is dispatched.
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newInnerExpression, newInnerExpression));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Called when the child leaves this container. It clears the reference without
				// calling back into the child.
				return basicSetInnerExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getInnerExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setInnerExpression((ConditionExpression)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting is setting to null, so the old child is detached by the same path as
				// an ordinary set.
				setInnerExpression((ConditionExpression)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return innerExpression != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	protected EList getConditionExpression() {
		return getExpressions();
	}

	@Override
	public EList getExpressions() {
		// Builds a fresh list of capacity one on every call. It always holds exactly one element,
		// which is null when no inner expression is set. Adding to or removing from it does not
		// change this expression.
		EList result = new BasicEList(1);
		result.add(getInnerExpression());
		return result;
	}
	@Override
	public ConditionExpression deepCopy() {
		// Gets an empty negation from the factory and hands it to the superclass deepCopy, whose
		// result is returned.
		final LogicalNotExpression logicalNotExpression = ModelFactory.eINSTANCE.createLogicalNotExpression();
		return super.deepCopy(logicalNotExpression);
	}
}
