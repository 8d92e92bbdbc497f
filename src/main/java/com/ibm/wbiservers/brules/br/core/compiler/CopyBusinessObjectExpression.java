/*
 * Validates a copy function call that must take exactly one argument, whose validated type is an
 * XSDType. On success the node takes that argument's type as its own, so the copy has the same
 * business object type as its source.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;

public class CopyBusinessObjectExpression extends FunctionExpression {
	private static final String copyright = "Licensed Material - Property of Example Corp. (C) Copyright Example Corp. 2005, 2009 - All Rights Reserved.".intern();

	/**
	 * Stays null until validate succeeds.
	 */
	Type type=null;
	CopyBusinessObjectExpression( String expression, int startPosition,  int endPosition, Token functionName, Expression[] args ) {
		super( expression, startPosition,  endPosition, functionName, args);
	}
	
	public boolean validate(Context context) {
		Expression[] args = getArguments();
		// The problem message receives the actual argument count, for example 2 for a call with
		// two arguments.
		Object[] problemArgs = {new Integer(args.length)};
		if (args.length==0) {
			addProblem( ProblemWrapper.copyBOMustHaveOneArg( getStartPosition(), getEndPosition(), problemArgs) );
			return false;
		}
		if (args.length>1) {
			addProblem( ProblemWrapper.copyBOMustHaveOneArg( getStartPosition(), getEndPosition(), problemArgs) );
			return false;
		}
		Expression expInParens = args[0];
		// The argument is validated first so that its type is computed before the XSDType test. A
		// null type fails the instanceof check as well.
		expInParens.validate(context);
		if (!(expInParens.getType() instanceof XSDType)) {
			problemArgs = new Object[] {expInParens.getExpressionString()};
			int start = expInParens.getStartPosition();
			int length = expInParens.getLength();
			addProblem( ProblemWrapper.copyBOMustHaveBOArg( start, length, problemArgs) );
			return false;
		}
		type = expInParens.getType();
		return true;
	}
	public Type getType() {
		return type;
	}
	/**
	 * Searches the whole expression text, without adjusting for start position or root length.
	 */
	public int getIndexofOpenParen() {
		return expression.indexOf('(');
	}
}
