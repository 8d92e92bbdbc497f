package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

/**
 * Represents a return expression. It has no type.
 */
public class ReturnExpression extends Expression
{
	private static final String copyright = ""; //$NON-NLS-1$
	
	ReturnExpression(String expression, int startPosition, int endPosition)
	{
		super(expression, startPosition, endPosition);
	}
	
	void accept0(ExpressionVisitor v)
	{
		// A return has no operand, so there are no children to visit.
		v.visit(this);
		v.endVisit(this);	
	}	
	
	public Type getType()
	{
		return null;
	}

	/**
	 * Always returns true; a return expression is always valid.
	 */
	public boolean validate(Context context)
	{
		return true;
	}
	
	/**
	 * No potential type, matching getType which is also always null.
	 */
	public Type getPotentialType(Context context) {
		return null;
	}

}
