package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.TypedElement;

import java.util.Iterator;

/**
 * Expression that contains only a simple variable and no operators.
 */
public class SimpleExpression extends Expression 
{
	private static final String copyright = ""; //$NON-NLS-1$
	
	private TypedElement variable; // null if there is no field found during validation
	private TypedElement potentialVariable; // field found by setPotentialVariable, used for auto completion; null if none is found
	Token variableToken;
	Type nullType;
		
	/**
	 * Token is used internally to get the variable name.
	 */
	SimpleExpression(String expression, Token variableToken, int startPosition, int endPosition) 
	{		
		super(expression, startPosition, endPosition);	
		this.variableToken = variableToken;
	}
	
	/**
	 * Return the name of the variable of this simple expression, or "null" when the
	 * expression is the null literal.
	 */
	public String getVariableName()
	{
		// The literal null is checked by its source text before any variable lookup.
		if(getExpressionString().equals("null")) {
			return "null";
		} 
		if(variableToken != null) {
			return variableToken.getIdentifier();
		}
		// Only reached with no token; variable is null until validate finds a field.
		return variable.getName();	
	}
	
	public boolean isSimpleExpression() {
		return true;
	}
	
	void accept0(ExpressionVisitor v)
	{
		v.visit(this);
		v.endVisit(this);	
	}		
	
	/**
	 * Gets the field from context which matches name of this variable.
	 */
	public boolean validate(Context context)
	{
		if(getExpressionString().equals("null")) {
			// The null literal takes its type from the context and needs no field lookup.
			nullType = context.nullType();
			return true;
		}
		// Only a field whose name matches exactly is used; the first match wins when names repeat.
		variable = getField(context, getVariableName());		
		if(variable == null)
		{
			Object[] args = new Object[1];
			args[0] = getExpressionString();
			addProblem(ProblemWrapper.variableNotInContext(getStartPosition(), getEndPosition(), args));
			return false;
		}
		return true;
	}
	
	/**
	 * Look up the potential variable in the context, to support auto completion.
	 */
	public void setPotentialVariable(Context context)
	{
		// The null literal has no field, so potentialVariable stays null for it.
		if(!getExpressionString().equals("null")) {
			potentialVariable = getField(context, getVariableName());
		}	
	}
	
	private Field getField(Context aContext, String fieldName)
	{
		Field field = null;
		
		// Linear search over the context fields; returns null when none matches.
		Iterator iter = aContext.getFields().iterator();		
		while(iter.hasNext())
		{
			Field f = (Field)iter.next();
			if(f.getName().equals(fieldName))
			{
				return f;
			}
		}
		
		return field;
	}
	
	/**
	 * Return the type of the potential variable, used for auto completion.
	 */
	public Type getPotentialType(Context context) {
		if(getExpressionString().equals("null")) {
			return nullType;
		}
		if(potentialVariable == null) {
			return null;
		}
		return potentialVariable.getType();
	}
	
	public Type getType()
	{
		if(getExpressionString().equals("null")) {
			return nullType;
		}
		if(variable == null) {
			return null;
		}
		return variable.getType();
	}
	
	/**
	 * A simple expression is always writable.
	 */
	protected boolean isWritable()
	{
		return true;
	}
}
