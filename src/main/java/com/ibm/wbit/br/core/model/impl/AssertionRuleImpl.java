/*
 * A rule that owns at most one ActionBlock as its assertion, stored under feature ID 6, and every
 * other feature ID falls through to RuleImpl. setAssert keeps the containment link between rule
 * and block in step and fires all resulting notifications together. deepCopy duplicates the rule
 * with its contained block.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Assertion Rule</b></em>'.
 */
public class AssertionRuleImpl extends RuleImpl implements AssertionRule {
	protected ActionBlock assert_ = null;

	protected AssertionRuleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.ASSERTION_RULE;
	}

	public ActionBlock getAssert() {
		return assert_;
	}

	/**
	 * Swaps the field and queues a notification without touching either block's container link.
	 * eInverseRemove calls it with null when the block is detached from its side.
	 */
	public NotificationChain basicSetAssert(ActionBlock newAssert, NotificationChain msgs) {
		ActionBlock oldAssert = assert_;
		assert_ = newAssert;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldAssert, newAssert);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAssert(ActionBlock newAssert) {
		if (newAssert != assert_) {
			NotificationChain msgs = null;
			// The offset EOPPOSITE_FEATURE_BASE - 6 identifies this rule's feature 6 to the block,
			// so the block clears this rule as its container here and records the rule when it is
			// added below.
			if (assert_ != null)
				msgs = ((InternalEObject)assert_).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newAssert != null)
				msgs = ((InternalEObject)newAssert).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetAssert(newAssert, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newAssert, newAssert));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				return basicSetAssert(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getAssert();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setAssert((ActionBlock)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setAssert((ActionBlock)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return assert_ != null;
		}
		return super.eIsSet(featureID);
	}

	public AssertionRule deepCopy() {
		return (AssertionRule) EcoreUtil.copy(this);
	}

} //AssertionRuleImpl
