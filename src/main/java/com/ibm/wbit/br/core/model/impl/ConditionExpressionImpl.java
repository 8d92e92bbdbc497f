/*
 * Abstract base for condition expressions that adds no features of its own and only ties instances
 * to the CONDITION_EXPRESSION class, while BooleanExpressionImpl adds a string and deepCopy.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Condition Expression</b></em>'.
 */
public abstract class ConditionExpressionImpl extends EObjectImpl implements ConditionExpression {
	protected ConditionExpressionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.CONDITION_EXPRESSION;
	}

} //ConditionExpressionImpl
