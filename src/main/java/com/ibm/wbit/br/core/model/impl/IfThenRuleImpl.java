/*
 * Extends a rule with two contained parts: a condition under feature ID 6 and an action block
 * under feature ID 7. Any other feature ID is passed on to RuleImpl. Each public setter follows
 * the same order: detach the old child, attach the new child to this container, store it through
 * the basic setter, and then dispatch all the collected notifications at once. eInverseRemove lets
 * a child clear its slot here when it is moved away, and deepCopy clones the rule together with
 * its contained parts.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.Condition;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>If Then Rule</b></em>'.
 */
public class IfThenRuleImpl extends RuleImpl implements IfThenRule {
	/**
	 * The trailing underscore is needed because if is a Java keyword.
	 */
	protected Condition if_ = null;

	protected ActionBlock then = null;

	protected IfThenRuleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.IF_THEN_RULE;
	}

	public Condition getIf() {
		return if_;
	}

	/**
	 * Only assigns the field and queues a SET notification into msgs. It does not update the
	 * child's container link, so callers must do that themselves, as setIf does.
	 */
	public NotificationChain basicSetIf(Condition newIf, NotificationChain msgs) {
		Condition oldIf = if_;
		if_ = newIf;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldIf, newIf);
			// The first notification becomes the chain itself, and later ones are appended, so a
			// single dispatch delivers the parent and child events together.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setIf(Condition newIf) {
		// This is a reference comparison. Setting the same condition object takes the else branch
		// and sends only a notification whose old and new values are equal.
		if (newIf != if_) {
			NotificationChain msgs = null;
			if (if_ != null)
				msgs = ((InternalEObject)if_).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newIf != null)
				msgs = ((InternalEObject)newIf).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetIf(newIf, msgs);
			// Dispatch comes after the field update, so listeners observe the final state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newIf, newIf));
	}

	public ActionBlock getThen() {
		return then;
	}

	public NotificationChain basicSetThen(ActionBlock newThen, NotificationChain msgs) {
		ActionBlock oldThen = then;
		then = newThen;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldThen, newThen);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setThen(ActionBlock newThen) {
		// This is the same detach, attach, store and dispatch sequence as setIf, but for the
		// action block under feature 7.
		if (newThen != then) {
			NotificationChain msgs = null;
			if (then != null)
				msgs = ((InternalEObject)then).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newThen != null)
				msgs = ((InternalEObject)newThen).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetThen(newThen, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newThen, newThen));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				// This is called by a child that is leaving. It clears only the field, using the
				// basic setter, so no inverse call loops back to the child.
				return basicSetIf(null, msgs);
			case 7:
				return basicSetThen(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getIf();
			case 7:
				return getThen();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setIf((Condition)newValue);
				return;
			case 7:
				setThen((ActionBlock)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setIf((Condition)null);
				return;
			case 7:
				setThen((ActionBlock)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return if_ != null;
			case 7:
				return then != null;
		}
		return super.eIsSet(featureID);
	}

	public IfThenRule deepCopy() {
		// EcoreUtil.copy duplicates the attributes and the contained condition and action block;
		// the returned copy has no container.
		return (IfThenRule) EcoreUtil.copy(this);
	}

} //IfThenRuleImpl
