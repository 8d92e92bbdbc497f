/*
 * A character literal typed by the context's char type; it always validates and has no children.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

/**
 * CharacterLiteral expression.
 */

public class CharacterLiteralExpression extends LiteralExpression{
	private static final String copyright = "Licensed Material - Property of Example Corp. (C) Copyright Example Corp. 2005, 2009 - All Rights Reserved.".intern();

	CharacterLiteralExpression( String expression, int startPosition , int endPosition, Context factory ) {
		super( expression, startPosition, endPosition );
	}

	/**
	 * Stores the char type as the basic type. The literal text is not examined here.
	 */
	public boolean validate(Context context) {
		basicType = context.charType();
		return true;
	}

	void accept0( ExpressionVisitor visitor ) {
		visitor.visit(this);
		visitor.endVisit(this);
	}
	
	/**
	 * Reads the type straight from the context, so it works before validate has run.
	 */
	public Type getPotentialType(Context context) {
		return context.charType();
	}
}
