package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

/**
 * String constant.
 */
public class StringLiteralExpression extends LiteralExpression
{
	private static final String copyright = ""; //$NON-NLS-1$
	
	/**
	 * @param expression expression of string literal
	 */
	StringLiteralExpression(String expression, int startPosition, int endPosition, Context factory)
	{
		// The factory argument is not used; the type is set in validate.
		super(expression, startPosition, endPosition);
	}
	
	/**
	 * Return true representing this expression as a string literal.
	 */
	public boolean isStringLiteralExpression()
	{
		return true;
	}
	
	/**
	 * Set the type of the string literal. Always returns true.
	 */
	public boolean validate(Context context)
	{
		// set type here
		basicType = context.xsdStringType();
			
		// not inspecting, assuming valid
		return true;
	}
	
	/**
	 * Visit this string literal while traversing the parse tree.
	 */
	void accept0(ExpressionVisitor v)
	{
		v.visit(this);
		v.endVisit(this);	
	}
	
	/**
	 * Unlike getType, gives the string type without prior validation.
	 */
	public Type getPotentialType(Context context) {
		return context.xsdStringType();
	}
}
