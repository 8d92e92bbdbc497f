/*
 * Models a logical disjunction over any number of condition expressions. They are kept in a
 * containment list with feature ID 0, created on first access. The reflective eGet, eSet, eUnset
 * and eIsSet methods route feature 0 to that list. getExpressions returns the same live list, so
 * edits made through either path change this expression.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.LogicalOrExpression;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class LogicalOrExpressionImpl extends LogicalExpressionImpl
	implements LogicalOrExpression {
	protected LogicalOrExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.LOGICAL_OR_EXPRESSION;
	}

	/**
	 * Created lazily by getConditionExpression. A null field and an empty list both count as unset
	 * in eIsSet.
	 */
	protected EList conditionExpression = null;

	@Override
	public EList getConditionExpression() {
		if (conditionExpression == null) {
			// Typed to ConditionExpression, with this object as owner and feature ID 0. Added
			// children therefore get this expression as their container, and inverse calls come
			// back with ID 0.
			conditionExpression = new EObjectContainmentEList(ConditionExpression.class, this,
					0);
		}
		return conditionExpression;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Takes the child out of the list without dispatching. Any notification goes into
				// msgs for the caller to dispatch.
				return ((InternalEList)getConditionExpression()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getConditionExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0: {
				// Replaces the whole contents: the list is cleared, then each element of the
				// collection is added in order. newValue must be a Collection, or the cast throws
				// ClassCastException.
				getConditionExpression().clear();
				getConditionExpression().addAll((Collection)newValue);
				return;
			}
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getConditionExpression().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Reads the field directly so that a query does not create the list as a side
				// effect.
				return conditionExpression != null && !conditionExpression.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public EList getExpressions() {
		return getConditionExpression();
	}
	
	@Override
	public ConditionExpression deepCopy() {
		final LogicalOrExpression logicalOrExpression = ModelFactory.eINSTANCE.createLogicalOrExpression();
		return super.deepCopy(logicalOrExpression);
	}
}
