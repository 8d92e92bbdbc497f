/*
 * Types a numeric literal from its text, so that validate and getPotentialType both give the
 * smallest matching primitive type from the Context.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

public class NumberLiteralExpression extends LiteralExpression {

	NumberLiteralExpression(String expression, Token numberToken, int startPosition, int endPosition, Context typeFactory) {
		
		super(expression, numberToken, startPosition, endPosition );
		
	}
	
	public String getNumber() {
		return this.literalToken.getIdentifier();
	}
	
	public boolean isNumberLiteralExpression() {

		return true;
	}

	public boolean validate(Context context) {
				
		this.basicType = getNumberType( context );
		
		return true;
	}
	
	void accept0(ExpressionVisitor visitor) {
		
		visitor.visit(this);

		visitor.endVisit(this);

	}

	public Type getPotentialType( Context context ) {
		
		return getNumberType( context );
	}

	public Type getNumberType( Context context ) {
		
		Type type = null;
		String numberStr = getExpressionString();
		final char lastChar = (numberStr.length() > 0 ) ? numberStr.charAt(numberStr.length() - 1) : 0;
		
		// The order of checks matters: an L suffix means long, then integer text is sized by
		// value, then an f suffix means float, and anything else is double.
		if ( lastChar == 'L' || lastChar == 'l' ) {
			//it is of type long
			type = context.longType();
			
		}
		else if (getExpressionString().indexOf('.') == -1 && isIntegerLiteral(numberStr)) {
			//it is  an int or smaller
			
			final int intValue = Integer.decode(getExpressionString()).intValue();
					
			// Sizing by value: -5 gives byte, 200 gives short and 40000 gives int; a value outside
			// the int range makes Integer.decode throw NumberFormatException.
			if (intValue >= Byte.MIN_VALUE && intValue <= Byte.MAX_VALUE) {
				type = context.byteType();
				
			} else if (intValue >= Short.MIN_VALUE && intValue <= Short.MAX_VALUE) {
				type = context.shortType();
				
			} else {
				type = context.intType();
			}
			
		} else if ( lastChar == 'f' || lastChar == 'F' ) {
			// single-precision float value
			type = context.floatType();
			
		} else {
			// assume its a double - suffix d can be ignored
			type = context.doubleType();
		}
			
		return type;
	}

	private static boolean isIntegerLiteral(String s) {
		String t = (s.startsWith("-") || s.startsWith("+")) ? s.substring(1) : s;
		// Hex text returns true before the letter test, so 0x1F is an integer even though it ends
		// in F; decode also accepts the # prefix.
		if (t.startsWith("0x") || t.startsWith("0X") || t.startsWith("#")) {
			return true;
		}
		// Any exponent or type-suffix letter rules out an integer: 1e5 and 1d become double, and
		// 1f becomes float.
		return !t.matches(".*[eEfFdD].*");
	}
}
