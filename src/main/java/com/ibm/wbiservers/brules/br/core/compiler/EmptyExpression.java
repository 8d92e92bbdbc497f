package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

public class EmptyExpression extends Expression {
	private static final String copyright = "Licensed Material - Property of Example Corp. (C) Copyright Example Corp. 2005, 2009 - All Rights Reserved.".intern();

	/**
	 * Null until validate has run; both type getters return this value.
	 */
	Type voidType;
	public EmptyExpression(String expression, int startPosition, int endPosition, Context factory) {
		super(expression, startPosition, endPosition);
	}
	
	public Type getType() {
		return voidType; //really this is unknown since this is an expression with no content
	}

	public Type getPotentialType(Context context) {
		return voidType; //really this is unknown since this is an expression with no content
	}
	
	/**
	 * An empty expression always fails validation and reports the whole text, from 0 to its
	 * length, as incomplete.
	 */
	public boolean validate( Context context ) {
		voidType = context.voidType();
		addProblem( ProblemWrapper.incompleteExpression(0, expression.length()) );
		return false;
	}
	
	public boolean isEmptyExpression() {
		return true;
	}


	void accept0( ExpressionVisitor visitor ) {
		visitor.visit(this);
		visitor.endVisit(this);
	}
	
}
