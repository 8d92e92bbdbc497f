/*
 * Validates a getProperty() call. Validation gives the call the Java String type from the context
 * and requires exactly one argument whose type name is "string" or "nillable:string", ignoring
 * case. Zero arguments and more than one argument both record the same problem, carrying the
 * actual argument count. A type that does not match records a problem located at the argument,
 * carrying its source text.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

/**
 * Class to represent a getProperty() function expression.  
 * All validation is performed here.
 */
public class GetPropertyExpression extends FunctionExpression {

	public static final String copyright = "Licensed Material - All Rights Reserved.";

    Type type;

	
	/**
	 * Constructor for GetPropertyExpression.
	 * @param expression
	 * @param startPosition
	 * @param endPosition
	 * @param functionName
	 * @param args
	 */
	GetPropertyExpression(String expression, int startPosition, int endPosition, Token functionName, Expression[] args) {
		super(expression, startPosition, endPosition, functionName, args);
	}

	
	public boolean validate(Context context) {

        // The type is set before the argument checks, so getType returns the String type after any
        // validate call, even a failing one, and null before validate runs.
        type = context.getJavaType("java.lang.String");
        
        Expression[] args = this.getArguments();
        // The count is the only problem argument; for example, getProperty(a, b) reports 2.
        Object[] problemArgs = new Object[] {new Integer(args.length)}; 

        if (args.length == 0) { 
            
            addProblem(ProblemWrapper.getPropertyMustHaveOneArg(getStartPosition(), getEndPosition(), problemArgs));
            return false;
            
        } else if (args.length > 1) {
            
            addProblem(ProblemWrapper.getPropertyMustHaveOneArg(getStartPosition(), getEndPosition(), problemArgs));
            return false;

        } else {
            Expression expInParens = args[0];
            // The argument's own validity result is not used; only the type it has afterwards
            // decides the outcome.
            expInParens.validate(context);
            // This local variable hides the type field, so the field keeps the String type
            // assigned at the start of validate.
            Type type = expInParens.getType();
            if (type != null && type.getName() != null &&
                (type.getName().equalsIgnoreCase("string") ||
                 type.getName().equalsIgnoreCase("nillable:string"))) {
                type = expInParens.getType();
                return true;
            } else { // type is not string                 
                problemArgs = new Object[] {expInParens.getExpressionString()};
                int start = expInParens.getStartPosition();
                // The problem covers only the argument's text span, not the whole call.
                int length = expInParens.getLength();
                addProblem(ProblemWrapper.getPropertyMustHaveStringArg(start, length, problemArgs));
                return false;
            }
        }
	}


	/**
	 * @see com.ibm.wbiservers.brules.br.core.compiler.Expression#getType()
	 */
	public Type getType() {
		return type;
	}
	
    public int getIndexofOpenParen(int startPos) {
        // Returns the index of the first '(' at or after startPos in the expression text, or -1 if
        // there is none.
        return expression.indexOf('(', startPos);
    }
    
    
	
}
