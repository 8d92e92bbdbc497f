/*
 * Fills a gap in the tree where parsing failed, optionally carrying the token inserted during
 * recovery. It has no type, never validates and adds no problems of its own.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

/**
 * Placeholder expression created during error recovery.
 */
public class ErrorRecoveryExpression extends Expression {
	private static final String copyright = "Licensed Material - Property of Example Corp. (C) Copyright Example Corp. 2005, 2009 - All Rights Reserved.".intern();

	/**
	 * Null when the constructor without a token was used.
	 */
	Token recoveryToken;

	ErrorRecoveryExpression( String expression, Token insertedToken, int startPosition, int  endPosition ) {
		super(expression,startPosition,endPosition);
		recoveryToken = insertedToken;
	}
	ErrorRecoveryExpression( String expression, int startPosition, int  endPosition ) {
		super(expression,startPosition,endPosition);
	}

	public Type getType() {
		return null;
	}
	
	public Type getPotentialType(Context context) {
		return null;
	}

	/**
	 * Only visit is called, and its result is ignored because the node has no children.
	 */
	void accept0( ExpressionVisitor visitor ) {
		visitor.visit(this);
	}
	
	/**
	 * An error recovery expression never validates.
	 */
	public boolean validate( Context context ) {
		return false;
	}

}
