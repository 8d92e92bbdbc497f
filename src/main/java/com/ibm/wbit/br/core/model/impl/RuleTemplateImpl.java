/*
 * Rule template model object that contains at most one Rule under feature ID 7. The reflective
 * methods handle that ID and pass all others to AbstractTemplateImpl. setRule keeps the
 * containment link in step: the old rule is detached, the new one is attached and removed from any
 * previous container, and all resulting notifications are dispatched in one chain. setImpl is a
 * second entry point that forwards to setRule.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleTemplate;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Rule Template</b></em>'.
 */
public class RuleTemplateImpl extends AbstractTemplateImpl implements RuleTemplate {
	protected Rule rule = null;

	protected RuleTemplateImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.RULE_TEMPLATE;
	}

	public Rule getRule() {
		return rule;
	}

	/**
	 * Changes only the field and queues a SET notification into msgs, starting the chain if msgs
	 * is null; callers handle the container links.
	 */
	public NotificationChain basicSetRule(Rule newRule, NotificationChain msgs) {
		Rule oldRule = rule;
		rule = newRule;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldRule, newRule);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRule(Rule newRule) {
		// Setting the same rule object again skips detach and attach and only sends a touch
		// notification with equal old and new values.
		if (newRule != rule) {
			NotificationChain msgs = null;
			if (rule != null)
				msgs = ((InternalEObject)rule).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newRule != null)
				msgs = ((InternalEObject)newRule).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetRule(newRule, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newRule, newRule));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				// Called when another container takes the contained rule: the field is cleared and
				// the notification is added to msgs.
				return basicSetRule(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 7:
				return getRule();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 7:
				setRule((Rule)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 7:
				// Goes through setRule so the removed rule is detached from this template.
				setRule((Rule)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 7:
				return rule != null;
		}
		return super.eIsSet(featureID);
	}

	public void setImpl(Rule r) {
		setRule(r);
	}

} //RuleTemplateImpl
