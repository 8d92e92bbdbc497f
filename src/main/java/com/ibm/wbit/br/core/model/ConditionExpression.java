package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Common supertype of BooleanExpression and LogicalExpression, so logical expressions can nest to
 * any depth.
 */
public interface ConditionExpression extends EObject {
	
	/**
	 * Provides deep copy of ConditionExpression with the exception 
	 * of the containment relationship.
	 * @return - A deep copy of this condition expression.
	 */
	public ConditionExpression deepCopy();

	
}
