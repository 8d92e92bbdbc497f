package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.br.core.Messages;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbit.model.utils.problems.Problem;

import java.util.ArrayList;

/**
 * This class represents a range expression. A range expression is an infix expression
 * whose operator is either ':' (for example lower:upper) or 'and' (for example
 * >lower and <upper).
 */
public class RangeExpression extends InfixExpression
{	
	private static final String copyright = ""; //$NON-NLS-1$
	
	/**
	 * Set attributes of a range expression. A range expression has a range start
	 * expression, an operator and a range end. The left hand side of a range
	 * expression represents the beginning of the range while the rhs represents
	 * the end; for a range expressions, the lhs and rhs are also called start and end.
	 */
	RangeExpression(
		String expression, 
		Expression rangeStart, 
		Expression rangeEnd, 
		Token operator,
		int startPosition, 
		int endPosition)
	{	
		super(expression, rangeStart, operator, rangeEnd, startPosition, endPosition);		
	}
	
	/**
	 * Return the start (lhs) of the range. For example, '1:20' is coded with 1
	 * the start (lhs), 20 the end (rhs) and a range operator.
	 */
	public Expression getRangeStart()
	{
		return lhs;
	}
	
	/**
	 * Return the end (rhs) of the range. For example, '1:20' is coded with 1
	 * the start (lhs), 20 the end (rhs) and a range operator.
	 */
	public Expression getRangeEnd()
	{
		return rhs;
	}
	
	/**
	 * Visit this range expression while traversing the parse tree. The start and end of
	 * the range expression will only be visited if visit returns true. The range expression
	 * is always visited.
	 */
	void accept0(ExpressionVisitor v)
	{
		boolean visitChildren = v.visit(this);
		if(visitChildren)
		{
			lhs.accept(v);
			rhs.accept(v);
		}
		v.endVisit(this); // always visit
	}
	
	/**
	 * Return the type of the range expression. For an 'and' range this is the type
	 * set during validation; otherwise it is the wider of the start and end types.
	 */
	public Type getType()
	{
		// A range without an end has no type.
		if(rhs == null)
		{
			return null;
		}	
		
		// for the and operator the type is the one set during validation
		if(expression.indexOf("and")!=-1) //$NON-NLS-1$
		{
			return type;	
		}
	
		// otherwise the type is whatever has the highest precision
		Type type1 = getRangeEnd().getType();
		Type type2 = getRangeStart().getType();
		// Ties go to the end type, and a null or non-numeric type has width 0, so for 'byte':'int'
		// the result is int and for two unknown types it is the end type.
		return (getTypeWidth(type1) >= getTypeWidth(type2))? type1: type2; 
	}

	/**
	 * Return the width or precision of a number type.
	 */
	private int getTypeWidth(Type type)
	{
		// Width 0 also covers every non-numeric type name, so such a type never wins over a
		// numeric one.
		if(type == null)
		{
			return 0;
		}
		
		String tname = type.getName();	
		if(tname.equals("byte")) //$NON-NLS-1$
		{
			return 1;
		}	
		if(tname.equals("short")) //$NON-NLS-1$
		{
			return 2;
		}
		if(tname.equals("int")) //$NON-NLS-1$
		{
			return 3;
		}
		if(tname.equals("long")) //$NON-NLS-1$
		{
			return 4;
		}
		if(tname.equals("float")) //$NON-NLS-1$
		{
			return 5;
		}
		if(tname.equals("double")) //$NON-NLS-1$
		{
			return 6;
		}	
		return 0;
	}
	
	/**
	 * Validate the start and end of this range expression and record any problems.
	 * Return true if the start and end have the same type and false otherwise.
	 */ 
	public boolean validate(Context context)
	{		
		getRangeStart().validate(context);
		getRangeEnd().validate(context);
	
		// An 'and' range needs operator-prefixed bounds like >x and <y; a ':' range needs plain
		// whole-number bounds that can be compared.
		if("and".equals(getOperator().getIdentifier())) //$NON-NLS-1$
		{
			validateRangeStartOrEnd(getRangeStart(), context, true); // range start 
			validateRangeStartOrEnd(getRangeEnd(), context, false); // range end
		}
		else
		{
			validateNumeric(getRangeStart(), context); // range start 
			validateNumeric(getRangeEnd(), context); // range end
			compareStartEnd();
		}
	
		// range expression is of the left hand side type
		type = getLHS().getType();
	
		if(getRangeEnd() != null)
		{
			// checking type from literals
			return getRangeStart().getType() == getRangeEnd().getType();	
		}
		return false;
	}
	
	/**
	 * Add a problem if the range start or end does not have a valid format in its context.
	 * Format is evaluated by analyzing the operator of the single operand expression.
	 */
	private void validateRangeStartOrEnd(Expression rangeStartOrEnd, Context context, boolean isRangeStart)
	{		
		boolean rangeProblem = false;
	
		if(rangeStartOrEnd instanceof SingleOperandExpression)
		{	
			// get an instance of SingleOperandExpression
			SingleOperandExpression rangePart = (SingleOperandExpression)rangeStartOrEnd;
			// validate the single operand expression
			rangePart.validate(context);
	
			// check if the range start or end has a matching range operator
			if(isRangeStart)
			{
				// The start must carry a range start operator (for example >=), the end a range
				// end operator; anything that is not a single operand expression is always
				// reported.
				if(!rangePart.isRangeStart())
				{
					rangeProblem = true;
				}
			}
			if(!isRangeStart)
			{
				if(!rangePart.isRangeEnd())
				{
					rangeProblem = true;
				}
			}
		}
		else
		{
			rangeProblem = true;
		}
		
		if(rangeProblem)
		{
			Object[] args = new Object[1];
			args[0] = rangeStartOrEnd.getExpressionString();
			int problemStartIndex = rangeStartOrEnd.getStartPosition();
			int problemEndIndex = rangeStartOrEnd.getEndPosition(); 
			Problem problem = isRangeStart ? ProblemWrapper.invalidRangeStart(problemStartIndex, problemEndIndex, args) : ProblemWrapper.invalidRangeEnd(problemStartIndex, problemEndIndex, args);
			addProblem(problem);
		}		
	}
	
	/**
	 * Add a problem if the range start or end is not of type float or double.
	 */
	private void validateIsFloatOrDouble(Expression rangeStartOrEnd, Context context)
	{	
		Object[] args = new Object[3];
		
		args[0] = rangeStartOrEnd.getExpressionString();
		Type rangeStartOrEndType = rangeStartOrEnd.getType();
		if (rangeStartOrEndType != null) { 
			args[1] = rangeStartOrEndType.getName();
		} else {
			args[1] = Messages.Problem__type;
		}
		Problem problem = null;
		int problemStartIndex = rangeStartOrEnd.getStartPosition();
		int problemEndIndex = rangeStartOrEnd.getEndPosition();
		
		// Whole-number bounds are reported as invalid for this operator, and other non float or
		// double types as non-numeric.
		if(isWholeNumberType(rangeStartOrEnd.getType())) 
		{
			args[2] = getOperator().getIdentifier();
			problem = ProblemWrapper.invalidRangeNumeric(problemStartIndex, problemEndIndex, args);
		} 
		else if(!isPrecisionType(rangeStartOrEnd.getType())) 
		{
			problem = ProblemWrapper.notRangeNumeric(problemStartIndex, problemEndIndex, args);
		}
		// add problem if any
		if(problem != null) 
		{
			addProblem(problem);
		}  
	}

	private boolean isPrecisionType(Type type) {
		if (type == null) return false;

		return type.getName().equals("float") || type.getName().equals("double");
	}
	
	private boolean isWholeNumberType(Type type) {
		if (type == null) return false;
		return type.getName().equals("byte") || type.getName().equals("short") || type.getName().equals("int") || type.getName().equals("long");
	}
	
	private void validateNumeric(Expression rangeStartOrEnd, Context context)
	{	
		Object[] args = new Object[3];
		
		args[0] = rangeStartOrEnd.getExpressionString();
		Type rangeStartOrEndType = rangeStartOrEnd.getType();
		if (rangeStartOrEndType != null) { 
			args[1] = rangeStartOrEndType.getName();
		} else {
			args[1] = Messages.Problem__type;
		}
		Problem problem = null;
		int problemStartIndex = rangeStartOrEnd.getStartPosition();
		int problemEndIndex = rangeStartOrEnd.getEndPosition();
		
		//There is a special case for error recovery and empty expressions. For those the real
		//problem is an incomplete expression, so only that error message is needed.
		if(rangeStartOrEnd instanceof ErrorRecoveryExpression || rangeStartOrEnd instanceof EmptyExpression) 
		{
			problem = ProblemWrapper.incompleteExpression(problemStartIndex, problemEndIndex);
		} 
		else if(isPrecisionType(rangeStartOrEnd.getType())) 
		{
			args[2] = getOperator().getIdentifier();
			problem = ProblemWrapper.invalidRangeNumeric(problemStartIndex, problemEndIndex, args);
		} 
		else if(!isWholeNumberType(rangeStartOrEnd.getType())) 
		{
			problem = ProblemWrapper.notRangeNumeric(problemStartIndex, problemEndIndex, args);
		}
		// add problem if any
		if(problem != null) 
		{
			addProblem(problem);
		}  
	}
	
	/**
	 * Return 13 for a range and and range ':' operator. Return the default precedence
	 * for any other operator.
	 */
	public int getOperatorPrecedenceLevel()
	{	
		String opString = operator.getIdentifier();
		if("and".equals(opString)||":".equals(opString)) //$NON-NLS-1$ //$NON-NLS-2$
		{
			// Both range operators share level 13 so 'and' and ':' bind alike when the tree is
			// prioritized.
			return 13;
		}
		return super.getOperatorPrecedenceLevel();
	}
	
	/**
	 * Parse the given expression string and check that it is a number literal that
	 * lies within this range. Return the list of problems found.
	 */
	public ArrayList validateExpressionString(String expressionString)
	{
		ArrayList problems = new ArrayList(4);
		
		// the range expression itself is expected to be valid
		if(!getProblems().isEmpty())
		{
			Object[] args = new Object[2];
			args[0] = getExpressionString();
			args[1] = expressionString;
			problems.add(ProblemWrapper.rangeExpHasErrors(0, 0, args));		
			return problems;
		}
		
		if(expressionString != null)
		{
			// parse the expression and validate its context
			Context context = getType().getContext();
			ExpressionParser parser = new ExpressionParser(context);
			Expression numberLiteral = parser.parseAndValidate(expressionString);
			// Anything but a bare number literal is rejected before any bound is parsed.
			if(!(numberLiteral instanceof NumberLiteralExpression))
			{
				Object[] args = new Object[2];
				args[0] = expressionString;
				Type numberLiteralType = numberLiteral.getType();
				args[1] = (numberLiteralType != null) ? numberLiteralType.getName() : Messages.Problem__type;
				problems.add(ProblemWrapper.nonNumericInstanceValue(0, expressionString.length(), args));
				return problems;
			}
	
			// the ':' range and the 'and' range use different bound criteria
			if(":".equals(getOperator().getIdentifier()))
			{
				validateColonRange((NumberLiteralExpression) numberLiteral, problems);
			}
			else 
			{
				validateAndRange((NumberLiteralExpression) numberLiteral, problems);
			}
		}
		
		return problems;
	}
	/**
	 * Validate the range using the criteria represented by colon ':' operator.
	 * Both bounds are inclusive.
	 */
	private void validateColonRange(NumberLiteralExpression numberLiteral, ArrayList problems)
	{
		//--- type checking for range colon ':'
		boolean isAssignable = getType().isAssignableBy(numberLiteral.getType());
		if(!isAssignable)
		{
			Object[] args = new Object[4];
			args[0] = numberLiteral.getExpressionString();		
			args[1] = getType().getName();
			args[2] = getType().getName();
			args[3] = numberLiteral.getType().getName(); 				
			problems.add(ProblemWrapper.assignmentTypeMismatch(0, numberLiteral.getEndPosition(), args));
			return;
		}		
		
		//capture start and end of range as expressions
		Expression rangeStartExp = getLHS();
		Expression rangeEndExp = getRHS();
	
		// get values from start and end of range and compare to selected number type value 
		if(!(rangeStartExp instanceof SingleOperandExpression) && 
		   !(rangeStartExp instanceof NumberLiteralExpression))
		{
			return;
		}
		if(!(rangeEndExp instanceof SingleOperandExpression) && 
		   !(rangeEndExp instanceof NumberLiteralExpression))
		{
			return;
		}
	
		// Bounds and value are parsed as long, with any 'L' suffix dropped.
		long leftBounds = parseWholeNumber(rangeStartExp.getExpressionString());
		long rightBounds = parseWholeNumber(rangeEndExp.getExpressionString());
		long value = parseWholeNumber(numberLiteral.getExpressionString());
		// Both bounds are inclusive: for 1:20, values 1 and 20 pass and 21 fails.
		if(!(value >= leftBounds && value <= rightBounds))
		{
			Object[] args = new Object[3];
			args[0] = numberLiteral.getExpressionString();		
			args[1] = rangeStartExp.getExpressionString();
			args[2] = rangeEndExp.getExpressionString();
			problems.add(ProblemWrapper.valueNotInRange(0, numberLiteral.getEndPosition(), args));
		}
	}	
	
	/**
	 * Validate the range using the criteria represented by the 'and' operator.
	 */
	private void validateAndRange(NumberLiteralExpression numberLiteral, ArrayList problems)
	{
		//--- type checking for the 'and' operator
		boolean isAssignable = getType().isAssignableBy(numberLiteral.getType());
		if(!isAssignable)
		{
			Object[] args = new Object[4];
			args[0] = numberLiteral.getExpressionString();		
			args[1] = getType().getName();
			args[2] = getType().getName();
			args[3] = numberLiteral.getType().getName(); 				
			problems.add(ProblemWrapper.assignmentTypeMismatch(0, numberLiteral.getEndPosition(), args));
			return;
		}		
		
		// get numeric value from single operand expressions of format >x or >=x, <x 
		// or <=x that represent the lwbound and upbound respectively   
		double value = Double.parseDouble(numberLiteral.getExpressionString());
		// Assumes both sides are single operand expressions like >=5, whose operand holds the
		// number text.
		double leftBounds = Double.parseDouble(((SingleOperandExpression)getLHS()).getRHS().getExpressionString());
		double rightBounds = Double.parseDouble(((SingleOperandExpression)getRHS()).getRHS().getExpressionString());
		// get operator from rhs and lhs
		String leftBoundsOperator = ((SingleOperandExpression)getLHS()).getOperator().getIdentifier();
		String rightBoundsOperator = ((SingleOperandExpression)getRHS()).getOperator().getIdentifier();
		
		boolean leftBoundsOK = false;
		boolean rightBoundsOK = false;
		
		// compare the value with the left hand side bound
		if(">=".equals(leftBoundsOperator))
		{
			leftBoundsOK = value >= leftBounds;
		}
		else // >
		{
			leftBoundsOK = value > leftBounds;
		}
	
		
		// compare the value with the right hand side bound
		if("<=".equals(rightBoundsOperator))
		{
			rightBoundsOK = value <= rightBounds;
		}
		else // <
		{
			rightBoundsOK = value < rightBounds;
		}
			
		// add problem if boundaries are not ok with num literal value
		if(!(leftBoundsOK && rightBoundsOK))
		{	
			// get the bounds back without the <,>,= signs
			String lhs = getLHS().getExpressionString();
			lhs = lhs.replaceAll(">", ""); //$NON-NLS-1$ //$NON-NLS-2$
			lhs = lhs.replaceAll("=", ""); //$NON-NLS-1$ //$NON-NLS-2$
			
			String rhs = getRHS().getExpressionString();
			rhs = rhs.replaceAll("<", ""); //$NON-NLS-1$ //$NON-NLS-2$
			rhs = rhs.replaceAll("=", ""); //$NON-NLS-1$ //$NON-NLS-2$
			
			// create problem
			Object[] args = new Object[3];
			args[0] = numberLiteral.getExpressionString();		
			args[1] = lhs;
			args[2] = rhs;
			problems.add(ProblemWrapper.valueNotInRange(0, numberLiteral.getEndPosition(), args));
		}
	}	
	
	/**
	 * Add a problem when the end of the range is not greater than the start of the range.
	 */
	private void compareStartEnd()
	{	
		// return if problems found
		if(!getProblems().isEmpty())
		{
			return;
		}
		
		// capture start and end of range as expressions
		Expression rangeStartExp = getLHS();
		Expression rangeEndExp = getRHS();
	
		// only compare start and end that are single operand or number literal expressions
		if(!(rangeStartExp instanceof SingleOperandExpression) && 
		   !(rangeStartExp instanceof NumberLiteralExpression))
		{
			return;
		}
		if(!(rangeEndExp instanceof SingleOperandExpression) && 
		   !(rangeEndExp instanceof NumberLiteralExpression))
		{
			return;
		}
	
		long leftBounds = parseWholeNumber(rangeStartExp.getExpressionString());
		long rightBounds = parseWholeNumber(rangeEndExp.getExpressionString());
		// Equal bounds are also rejected, so 5:5 is reported; the end must be strictly greater.
		if(rightBounds <= leftBounds)
		{
			int problemStartIndex = rangeEndExp.getStartPosition();
			int problemEndIndex =  rangeEndExp.getEndPosition();
			Problem problem = ProblemWrapper.rangeEndNotGreater(problemStartIndex,	problemEndIndex);
			addProblem(problem);			
		}
	}

	private static long parseWholeNumber(String s) {
		char last = s.charAt(s.length() - 1);
		return Long.parseLong((last == 'L' || last == 'l') ? s.substring(0, s.length() - 1) : s);
	}
}
