/*
 * Represents a function call as a name token and a copied array of argument expressions. It makes
 * itself the parent of each argument. Visitors walk the arguments in order. Type queries return
 * null, and the base validate always fails, so each supported function needs a subclass that
 * overrides validate.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

/**
 * Expression to represent a function call with its arguments.
 */
public class FunctionExpression extends Expression {

    Expression[] arguments;
    Token functionNameTok;
	
	/**
	 * Constructor for FunctionExpression.
	 * @param expression
	 * @param startPosition
	 * @param endPosition
	 * @param functionName
	 * @param args
	 */
	FunctionExpression(String expression, int startPosition, int endPosition, Token functionName, Expression[] args) {
		super(expression, startPosition, endPosition);
		functionNameTok = functionName;
		// The array is copied, so the caller can later change its own array without affecting this
		// node, but both arrays hold the same argument objects.
		arguments = args.clone();

        // set parent
        for (int i = 0; i < arguments.length; i++) {
            Expression exp = arguments[i];
            // Each argument's parent link points back to this call, so an argument's own checks
            // can look at its enclosing expression.
            exp.setParent(this);
        }

	}
	
	
    public String getFunctionName() {
        return functionNameTok.getIdentifier();
    }

    public Expression[] getArguments() {
        return arguments;
    }

	
	/**
	 * @return int
	 */
	public int getFunctionNameStartPosition() {
		// The token position is shifted back by getRootLength(), the same adjustment the
		// end-position getter and the other position getters use.
		return functionNameTok.getStartPosition() - getRootLength();
	}
	
	
	/**
	 * @return int
	 */
	public int getFunctionNameEndPosition() {
		return functionNameTok.getEndPosition() - getRootLength();
	}
	

	
	void accept0(ExpressionVisitor visitor) {
		boolean visitChildren = visitor.visit(this);
		if (visitChildren) {
            // Arguments are visited left to right, and only when visit returns true; endVisit runs
            // either way.
            for (int i = 0; i < arguments.length; i++) {
                Expression exp = arguments[i];
                exp.accept(visitor);
            }
		}
		visitor.endVisit(this);
	}

	
	public Type getType(){
		return null;
	}

	public Type getPotentialType(Context context) {
		return null;
	}

	public boolean validate(Context context) {
		// must be overridden
        addProblem(ProblemWrapper.functionExpression(getStartPosition(), getEndPosition()));
        // The problem spans the whole call, from its start position to its end position.
        return false;
	}

	
}
