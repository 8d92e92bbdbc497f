package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Type;

public abstract class LiteralExpression extends Expression {

	Token literalToken;
	Type basicType;


	/**
	 * LiteralExpression constructor comment.
	 * @param expressionString
	 * @param literalTok
	 */
	LiteralExpression(String expressionString, Token literalTok, int start, int end) {
		super(expressionString, start, end);
		this.literalToken = literalTok;
	}
	/**
	 * Constructor for LiteralExpression.
	 * @param expression
	 * @param startPosition
	 * @param endPosition
	 */
	LiteralExpression(String expression, int startPosition, int endPosition) {
		super(expression, startPosition, endPosition);
	}

	public Type getType() {
		// Stays null until a subclass sets basicType.
		return basicType;
	}

}
