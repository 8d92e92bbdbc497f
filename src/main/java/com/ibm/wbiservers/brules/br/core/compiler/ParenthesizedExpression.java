/*
 * Wraps one inner expression in parentheses and passes validation, typing, potential typing,
 * prioritizing and problem gathering straight through to it. The constructor makes this node the
 * inner expression's parent, and accept0 visits the inner expression only when the visitor accepts
 * this node's children.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

import java.util.ArrayList;

/**
 * Represents a parenthesized expression in Java. 
 * 
 * 
 * <code><b>ParenthesizedExpression</b> :
 *     ( <b>Expression</b> )
 * </code>
 */
public class ParenthesizedExpression extends Expression {
	
	Expression innerExpression;
	
	public static ParenthesizedExpression create(final String expression,
			final Expression innerExpression, final int startPosition, final int endPosition ) {
		
		return new ParenthesizedExpression(expression, innerExpression, startPosition, endPosition);
	}

	public ParenthesizedExpression( final String expression, final Expression innerExpression, 
			final int startPosition, final int endPosition ) {
		
		super(expression, startPosition, endPosition);
		this.innerExpression = innerExpression;
		innerExpression.setParent(this);
	}
	
	public Expression getInnerExpression() {

		return innerExpression;
	}
	
	

	protected ArrayList getAllProblems() {
		
		// Merges the inner expression's problems into this node's own list and returns that list.
		addProblems(innerExpression.getAllProblems());
		
		return problems;
	}

	public boolean prioritize() {
		
		innerExpression.prioritize();

		// The inner expression is prioritized, but this node always reports false.
		return false;
	}

	public boolean isParenthesizedExpression() {
		
		return true;
	}
	
	public boolean validate(Context context) {

		boolean result;
		
		result = innerExpression.validate(context);
		
		return result;
	}

	
	public Type getType() {

		return innerExpression.getType();
	}
	
	public Type getPotentialType( Context context ) {
		
		return innerExpression.getPotentialType( context );
	}
	
	void accept0(ExpressionVisitor visitor) {

		boolean visitChildren = visitor.visit( this );
		if ( visitChildren ) {
			innerExpression.accept( visitor );
		}

		visitor.endVisit(this);
	}


}
