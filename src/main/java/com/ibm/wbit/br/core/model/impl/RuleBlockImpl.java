/*
 * Keeps an ordered list of rules owned by this block as feature ID 0, and passes other feature IDs
 * to AbstractBlockImpl. The containment list is created lazily, and adding a rule makes this block
 * its container. Reflective set replaces all rules, unset clears them, and isSet is true only for
 * a non-empty list. addRule and removeRule are conveniences that act on the same list.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleBlock;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Rule Block</b></em>'.
 */
public class RuleBlockImpl extends AbstractBlockImpl implements RuleBlock {
	/**
	 * The field stays null until getRule runs; eIsSet reads it directly so that asking does not
	 * create the list.
	 */
	protected EList rule = null;

	protected RuleBlockImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.RULE_BLOCK;
	}

	public EList getRule() {
		if (rule == null) {
			rule = new EObjectContainmentEList(Rule.class, this, 0);
		}
		return rule;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// basicRemove drops the rule without calling back into it, which is used when the
				// rule detaches itself from this block.
				return ((InternalEList)getRule()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getRule();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Clearing before addAll makes set a replacement, so the block ends with exactly
				// the rules in newValue, in that order.
				getRule().clear();
				getRule().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getRule().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return rule != null && !rule.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public void addRule(Rule rule) {
		getRule().add(rule);
	}

	public void addRule(int index, Rule rule) {
		// The index follows List.add semantics: 0 inserts first, size appends, and any other
		// out-of-range index throws IndexOutOfBoundsException.
		getRule().add(index, rule);
	}

	public void removeRule(Rule rule) {
		// A rule that is not in the list leaves the list unchanged.
		getRule().remove(rule);
	}

} //RuleBlockImpl
