/*
 * Holds an ordered list of Expression actions and at most one Invoke, and the block owns both.
 * They are reached through typed accessors and through the reflective eGet/eSet/eUnset/eIsSet
 * switch, where feature ID 0 is the action list and 1 is the invocation. setInvocation detaches
 * the old child, attaches the new one and then fires all the queued notifications in one batch.
 * deepCopy clones the block together with everything it contains.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.ModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Action Block</b></em>'.
 */
public class ActionBlockImpl extends EObjectImpl implements ActionBlock {
	/**
	 * Stays null until getAction is first called, so eIsSet treats a null list and an empty list
	 * alike as unset.
	 */
	protected EList action = null;

	protected Invoke invocation = null;

	protected ActionBlockImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.ACTION_BLOCK;
	}

	public EList getAction() {
		if (action == null) {
			// As a containment list it makes this block the container of each added Expression
			// under feature 0, so adding one that already sits in another container moves it here.
			action = new EObjectContainmentEList(Expression.class, this, 0);
		}
		return action;
	}

	public Invoke getInvocation() {
		return invocation;
	}

	public NotificationChain basicSetInvocation(Invoke newInvocation, NotificationChain msgs) {
		Invoke oldInvocation = invocation;
		invocation = newInvocation;
		// The SET notification is built only when listeners exist. It is appended to the caller's
		// chain, or starts a chain when none was passed, and is not fired here.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldInvocation, newInvocation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setInvocation(Invoke newInvocation) {
		if (newInvocation != invocation) {
			NotificationChain msgs = null;
			// The old child is detached before the new one is attached, which keeps both
			// containment links consistent. Each step appends its notifications to msgs, and they
			// are dispatched only after the field itself has changed.
			if (invocation != null)
				msgs = ((InternalEObject)invocation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newInvocation != null)
				msgs = ((InternalEObject)newInvocation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetInvocation(newInvocation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newInvocation, newInvocation));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList)getAction()).basicRemove(otherEnd, msgs);
			case 1:
				return basicSetInvocation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getAction();
			case 1:
				return getInvocation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getAction().clear();
				getAction().addAll((Collection)newValue);
				return;
			case 1:
				setInvocation((Invoke)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getAction().clear();
				return;
			case 1:
				setInvocation((Invoke)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return action != null && !action.isEmpty();
			case 1:
				return invocation != null;
		}
		return super.eIsSet(featureID);
	}

	public ActionBlock deepCopy() {
		return (ActionBlock) EcoreUtil.copy(this);
	}

} //ActionBlockImpl
