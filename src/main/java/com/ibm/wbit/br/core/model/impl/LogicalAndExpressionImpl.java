/*
 * Represents a logical AND over a contained list of condition expressions, stored under feature ID
 * 0 and created lazily on first access. It plugs that list into LogicalExpressionImpl by
 * overriding both getConditionExpression and getExpressions, so the inherited addCondition,
 * removeCondition and deepCopy(LogicalExpression) all work on this one list. deepCopy creates an
 * empty AND node through ModelFactory and lets the base class fill it with copies of each child.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.LogicalAndExpression;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class LogicalAndExpressionImpl extends LogicalExpressionImpl implements
		LogicalAndExpression {
	
	protected EList conditionExpression = null;

	private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 " //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. " //$NON-NLS-1$
			+ "Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.".intern(); //$NON-NLS-1$

	protected LogicalAndExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.LOGICAL_AND_EXPRESSION;
	}

	
	public EList getConditionExpression() {
		if (conditionExpression == null) {
			// Being a containment list, adding a condition makes this node its container, and a
			// condition taken from another container is removed from there.
			conditionExpression = new EObjectContainmentEList(
					ConditionExpression.class, this,
					0);
		}
		return conditionExpression;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// Handles a child condition leaving this node for another container by dropping it
			// from the list without a second inverse call; other IDs go to the inherited handler.
			return ((InternalEList) getConditionExpression()).basicRemove(
					otherEnd, msgs);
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
			getConditionExpression().clear();
			// Clear then addAll replaces the list with the contents of newValue, which must be a
			// Collection.
			getConditionExpression().addAll((Collection) newValue);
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
			// Checks for null first so that asking whether the list is set does not create it.
			return conditionExpression != null && !conditionExpression.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public EList getExpressions() {
		// Returns the live list, not a copy, so callers iterating it see later additions and
		// removals.
		return getConditionExpression();
	}
	
	@Override
	public ConditionExpression deepCopy()
	{
		LogicalAndExpression logicalAndExpression = ModelFactory.eINSTANCE.createLogicalAndExpression();
		// The base method walks getExpressions, which here is the condition list, and appends each
		// child's own deepCopy to the new node in list order.
		return super.deepCopy(logicalAndExpression);
	}

}
