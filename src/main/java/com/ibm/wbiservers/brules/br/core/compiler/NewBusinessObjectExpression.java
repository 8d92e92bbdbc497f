/*
 * Builds a business object from two string literals, a namespace and a type name, and records the
 * XSD type found in the Context. validate reports each non-literal argument, strips the quotes
 * from the first two arguments and looks the type up; getType returns null until a lookup
 * succeeds.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

public class NewBusinessObjectExpression extends FunctionExpression {

	Type type = null;
	
	NewBusinessObjectExpression(String expression, int startPosition, int endPosition, Token functionName,
			Expression[] arguments) {
		super(expression, startPosition, endPosition, functionName, arguments);
	}
	
	public boolean validate(Context context) {
		
		boolean isValid = true;

		Expression[] args = getArguments();
		
		for (int i = 0; i < args.length; i++) {
			
			// Every argument must be a string literal, but only a non-literal in position 0 or 1
			// gets a specific problem.
			if( !( args[i] instanceof StringLiteralExpression ) ) {
				isValid = false;
				int start = args[i].getStartPosition();
				int length = args[i].getLength();
				
				if( i == 0 )
					addProblem( ProblemWrapper.namespaceNotString( start, length, args ) );
				
				if( i == 1 )
					addProblem( ProblemWrapper.typeNameNotString( start, length, args ) );	
			}
		
		}
		
		// With fewer than two arguments no lookup happens, type stays null and validate returns
		// false without adding a problem.
		if( isValid && args.length > 1) {
			// The first and last characters, the literal's quotes, are dropped; for example, "ns"
			// becomes ns.
			String nameSpace = args[0].getExpressionString().substring(1, args[0].getExpressionString().length() - 1);
			String typeName = args[1].getExpressionString().substring(1, args[1].getExpressionString().length() - 1);
			isValid = isValid && context.doesXSDTypeExist( typeName, nameSpace );
			if( isValid ) {
				type = context.getXSDType( typeName, nameSpace );
			}
		}
		
		// This returns true only when the arguments are valid and the type was found.
		return isValid && type != null;
	}

	/** 
	 * @see com.ibm.wbiservers.brules.br.core.compiler.Expression#getType()
	 */
	public Type getType() {
		return type;
	}

}
