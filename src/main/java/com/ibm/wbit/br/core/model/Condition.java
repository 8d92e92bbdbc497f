package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

public interface Condition extends EObject {

	/**
	 * Wraps one ConditionExpression, which may be a BooleanExpression or a logical combination.
	 */
	public ConditionExpression getConditionExpression();

	public void setConditionExpression(ConditionExpression value);

	/**
	 * Provides deep copy of Condition with the exception 
	 * of the containment relationship.
	 * @return - A deep copy of this condition.
	 */
	public Condition deepCopy();
}
