/*
 * Supplies the shared behaviour of logical condition nodes: adding, inserting, removing and
 * deep-copying child conditions through an abstract getConditionExpression list that each subclass
 * provides. Subclasses are expected to override getExpressions and deepCopy(), since the defaults
 * here return an empty list and throw.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.LogicalExpression;
import com.ibm.wbit.br.core.model.ModelPackage;

import java.util.Iterator;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public abstract class LogicalExpressionImpl extends ConditionExpressionImpl
		implements LogicalExpression {

	private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 " //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. " //$NON-NLS-1$
			+ "Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.".intern(); //$NON-NLS-1$

	protected LogicalExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.LOGICAL_EXPRESSION;
	}

	/**
	 * Return the sub-elements of the LogicalExpression
	 */
	public EList getExpressions() {
		// The shared empty list cannot be modified, so a subclass that does not override this
		// method has no children for deepCopy(LogicalExpression) to copy.
		return ECollections.EMPTY_ELIST;
	}

	protected abstract EList getConditionExpression();

	public void addCondition(ConditionExpression conditionExp) {
		getConditionExpression().add(conditionExp);

	}

	public void addCondition(int index, ConditionExpression conditionExp) {
		// index must lie between 0 and the list size inclusive, otherwise the list throws
		// IndexOutOfBoundsException.
		getConditionExpression().add(index, conditionExp);
	}

	public void removeCondition(ConditionExpression conditionExp) {
		// Finds the first match by equals; a condition not in the list gives -1 and nothing is
		// removed.
		int index = getConditionExpression().indexOf(conditionExp);
		if (index >= 0) {
			getConditionExpression().remove(index);
		}
	}

	public ConditionExpression deepCopy() {
		// Any subclass reached through this default fails at run time, so each concrete subclass
		// needs its own override.
		throw new RuntimeException("subclass does not implement deepCopy"); //$NON-NLS-1$
	}

	public ConditionExpression deepCopy(
			LogicalExpression logicalExpression) {

		// Copies this node's children in list order into the given target and returns that same
		// object; any children the target already held stay ahead of the copies.
		Iterator iter = getExpressions().iterator();
		while (iter.hasNext()) {
			ConditionExpression conditionExpression = (ConditionExpression) iter
					.next();
			logicalExpression.addCondition(conditionExpression.deepCopy());
		}
		return logicalExpression;
	}
}
