/*
 * A true or false literal whose type is the context's boolean type; validation always succeeds and
 * there are no children to visit.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

/**
 * BooleanLiteral expression.
 */
public class BooleanLiteralExpression extends LiteralExpression {
	private static final String copyright = "Licensed Material - Property of Example Corp. (C) Copyright Example Corp. 2005, 2009 - All Rights Reserved.".intern();

	public BooleanLiteralExpression( String expression, int startPosition, int endPosition, Context factory ) {
		super(expression,startPosition,endPosition);
	}
	 
	public boolean isBooleanLiteralExpression() {
		return true;
	}

	/**
	 * Records the boolean type as the literal's basic type and reports no problems.
	 */
	public boolean validate( Context context ) {
		basicType = context.booleanType();
		return true;
	}

	void accept0( ExpressionVisitor visitor ) {
		visitor.visit(this);
		visitor.endVisit(this);
	}
	
	/**
	 * Answers from the context directly, so it does not depend on validate having run.
	 */
	public Type getPotentialType(Context context) {
		return context.booleanType();
	}
}
