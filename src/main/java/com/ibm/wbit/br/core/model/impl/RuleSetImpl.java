/*
 * Extends rule logic with two contained lists: RuleTemplate children under feature ID 10 and
 * RuleBlock children under 11, each created on first access. Each reflective method handles only
 * these two IDs and passes every other ID to RuleLogicImpl, which covers 0 to 9.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.RuleBlock;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.RuleTemplate;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Rule Set</b></em>'.
 */
public class RuleSetImpl extends RuleLogicImpl implements RuleSet {
	protected EList template = null;

	protected EList ruleBlock = null;

	protected RuleSetImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.RULE_SET;
	}

	public EList getTemplate() {
		if (template == null) {
			// Containment under ID 10 makes this rule set the container of every template added.
			template = new EObjectContainmentEList(RuleTemplate.class, this, 10);
		}
		return template;
	}

	public EList getRuleBlock() {
		if (ruleBlock == null) {
			ruleBlock = new EObjectContainmentEList(RuleBlock.class, this, 11);
		}
		return ruleBlock;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				// Drops a template or block that another container is taking, without sending
				// inverse updates.
				return ((InternalEList)getTemplate()).basicRemove(otherEnd, msgs);
			case 11:
				return ((InternalEList)getRuleBlock()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 10:
				return getTemplate();
			case 11:
				return getRuleBlock();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 10:
				// Replacing a list clears and detaches the old children, then adds every element
				// of the given Collection.
				getTemplate().clear();
				getTemplate().addAll((Collection)newValue);
				return;
			case 11:
				getRuleBlock().clear();
				getRuleBlock().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 10:
				getTemplate().clear();
				return;
			case 11:
				getRuleBlock().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 10:
				// Reads the fields directly so the check does not create the lists; an empty list
				// counts as unset.
				return template != null && !template.isEmpty();
			case 11:
				return ruleBlock != null && !ruleBlock.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //RuleSetImpl
