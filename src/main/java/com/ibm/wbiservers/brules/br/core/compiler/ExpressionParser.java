package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.br.core.Messages;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Method;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;
import com.ibm.wbit.model.utils.problems.Problem;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;

/**
 * Parses, validates, and stores an {@link Expression} from an expression String.
 * 
 * Parsing is handled according to the particular parse type set.
 * 
 * If the expression String is incomplete or has invalid elements, errors are accumulated.
 */
public class ExpressionParser {

	private final static String copyright =
		"Licensed Material - Property of Example Corp. All Rights Reserved.";

	private final static String CLASS_NAME = ExpressionParser.class.getName();

	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

	public static final int PT_UNSET = -1;

	public static final int PT_CONDITION_STATEMENT = 0;

	public static final int PT_ACTION_STATEMENT = 1;

	public static final int PT_CONDITION_TERM = 2;

	public static final int PT_ACTION_TERM = 3;

	public static final int PT_CONDITION_VALUE = 4;

	public static final int PT_ACTION_VALUE = 5;

	public static final int PT_CONSTRAINT = 6;

	public static final String ASSIGNMENT_OPERATOR = "="; 

	public static final String EQUALS_OPERATOR = "=="; 

	public static final String AND_RANGE_OPERATOR = "and"; 

	public static final String COLON_RANGE_OPERATOR = ":"; 

	public static final String LESSTHAN_EQUALS_OPERATOR = "<=";

	public static final String GREATERTHAN_EQUALS_OPERATOR = ">=";

	public static final String NOT_OPERATOR = "!";

	private Context context;

	private ArrayList errors = new ArrayList();

	private String expressionString;

	private Expression cachedRootExp;

	private Expression cachedCompletionExp;

	private int parseType = PT_UNSET;

	private TokenStream tokenStream;

	private Stack tokenStack = new Stack();

	/**
	 * Tests whether this expression can be the target of an assignment.
	 * 
	 * @param exp the expression to test
	 * @return true if the expression is a variable or a field access, false otherwise
	 */
	private static boolean isAssignable(Expression exp) {
		// Only plain variables and field accesses can be targets. Method calls, literals and
		// compound expressions are rejected.
		if (exp instanceof SimpleExpression) {
			return true;
		} else if (exp instanceof FieldAccessExpression) {
			return true;
		} 
		return false;
	}

	/**
	 * Only method calls, returns and assignments to writable targets count as actions. Anything
	 * else gets a problem attached to the expression and false is returned.
	 */
	private static boolean verifyIsAction(Expression exp) {
		Object[] args = new Object[1];
		if (exp instanceof MethodInvocation) {
			return true;
		} else if (exp instanceof ReturnExpression) {
			return true;
		} else if (exp instanceof AssignmentExpression) {
			AssignmentExpression assignmentExp = (AssignmentExpression) exp;
			if (assignmentExp.getLHS().isWritable()) {
				return true; 
			}
			args[0] = assignmentExp.getLHS().getExpressionString();
			int len = assignmentExp.getLHS().getExpressionString().length();
			exp.addProblem(
					ProblemWrapper.nonAssignmentExpression(0, len, args));
			return false;
		} else if (exp instanceof ErrorRecoveryExpression) {
			exp.addProblem(
					ProblemWrapper.incompleteExpression(
							exp.getStartPosition(),
							exp.getEndPosition()));
			return false;
		} 
		int len = exp.getExpressionString().length();
		args[0] = exp.getExpressionString();
		exp.addProblem(
				ProblemWrapper.nonAssignmentExpression(0, len, args));
		return false;
	}

	/**
	 * Tests whether the provided operator is a start-range operator.
	 * 
	 * @param operator
	 * @return true if the operator is a start-range operator, false otherwise
	 */
	public static boolean isRangeStartOperator(String operator) {
		// This depends on the order of numericCompareOperators: indexes 2 and 3 are ">" and ">=",
		// which open a range, and 4 and 5 are "<" and "<=", which close it. Reordering that array
		// changes these tests.
		return (operator.equals(numericCompareOperators()[2]) ||
		operator.equals(numericCompareOperators()[3]));
	}

	/**
	 * Tests whether the provided operator is an end-range operator.
	 * 
	 * @param operator
	 * @return true if the operator is an end-range operator, false otherwise
	 */
	public static boolean isRangeEndOperator(String operator) {
		return (operator.equals(numericCompareOperators()[4]) ||
		operator.equals(numericCompareOperators()[5]));

	}

	/**
	 * @return a String array containing all the numeric operators, which includes arithmetic operators and
	 * numeric comparison operators.
	 */
	public static String[] numericOperators() {
		String[] arithOperators =
		{
			"+",
			"-",
			"*",
			"/",
			"%",
			ExpressionParser.EQUALS_OPERATOR,
			"!=",
			">",
			">=",
			"<",
			"<=",
		};
		return arithOperators;
	}

	/**
	 * @return a String array containing the numeric compare operators, which includes ==, !=, >, >=, <, <=
	 */
	public static String[] numericCompareOperators() {
		String[] numericCompareOperators =
		{
			ExpressionParser.EQUALS_OPERATOR,
			"!=",
			">",
			">=",
			"<",
			"<=",
		};
		return numericCompareOperators;
	}

	public static String[] arithmeticOperators() {
		String[] arithOperators =
			{
				"+",
				"-",
				"*",
				"/",
				"%",
		};
		return arithOperators;
	}	

	public static String[] rangeOperators() {
		String[] rangeOperators =
			{
				COLON_RANGE_OPERATOR,
				AND_RANGE_OPERATOR
		};
		return rangeOperators;
	}

	/**
	 * @return String[] of literals
	 */
	public static String[] literals() {
		return new String[] {
				"String",
				"Number",
				"True",
				"False",
				"Character",
		};
	}

	/**
	 * Tests whether the operator is one of the numeric operators (arithmetic or comparison).
	 * @param operator
	 * @return true if the operator is numeric, false otherwise
	 */
	public static boolean isArithmeticOperator(String operator) {
		// This also accepts comparison operators, since numericOperators includes them.
		return containsOperator(numericOperators(), operator);
	}

	/**
	 * Tests whether the operator is arithmetic-like (able to manipulate numbers) but
	 * returns a boolean.
	 * @param operator
	 * @return true if the operator is like arithmetic, false otherwise
	 */
	public static boolean isArithmeticOperatorReturningBoolean(String operator) {
		return containsOperator(numericCompareOperators(), operator);
	}

	/**
	 * Tests whether the operator is an equality comparison (== or !=).
	 * @param operator
	 * @return true if the operator is == or !=, false otherwise
	 */
	public static boolean isEqualityComparision(String operator) {
		// Indexes 0 and 1 of numericCompareOperators are "==" and "!=".
		return 
		(ExpressionParser.numericCompareOperators()[0].equals(operator) ||
				ExpressionParser.numericCompareOperators()[1].equals(operator));
	}




	/**
	 * Returns an ArrayList of the start-range operators.
	 * 
	 * @return ArrayList containing start-range operators
	 */
	public static ArrayList rangeStartOperators() {
		ArrayList rangeStartOps = new ArrayList(2);
		rangeStartOps.add(numericCompareOperators()[2]);
		rangeStartOps.add(numericCompareOperators()[3]);
		return rangeStartOps;
	}

	/**
	 * Returns an ArrayList of the end-range operators.
	 * 
	 * @return ArrayList containing the end-range operators
	 */
	public static ArrayList rangeEndOperators() {
		ArrayList rangeStartOps = new ArrayList(2);
		rangeStartOps.add(numericCompareOperators()[4]);
		rangeStartOps.add(numericCompareOperators()[5]);
		return rangeStartOps;
	}

	/**
	 * @return a String array containing all the boolean operators.
	 */
	public static String[] booleanOperators() {
		String[] arithOperators =
		{
			"&&",
			"||",
		};
		return arithOperators;
	}

	/**
	 * @return true if the operator is a boolean operator.
	 */
	public static boolean isBooleanOperator(String operator) {
		return containsOperator(booleanOperators(), operator);
	}


	/**
	 * @param operators
	 * @param operator
	 * @return true if the operator is contained in the given operators.
	 */
	public static boolean containsOperator(String[] operators, String operator) {
		int length = operators.length;
		for (int i = 0; i < length; i++) {
			if (operators[i].equals(operator))
				return true;
		}
		return false;
	}

	/**
	 * @return a String array containing all the string operators.
	 */
	public static String[] stringOperators() {
		String[] stringOperators =
		{
			"+",
		};
		return stringOperators;
	}

	/**
	 * This method supports compact mode by returning the RHS operators that can 
	 * natrually follow the provided operator.
	 * @param operator e.g. != 
	 * @return an array of RHS operators e.g. {&&, ||}
	 */
	public static String[] getOperatorsMatching(String operator) {
		if (isArithmeticOperatorReturningBoolean(operator)) {
			return booleanOperators();
		} 
		if (isBooleanOperator(operator)) {
			return booleanOperators();
		}
		// Any other operator, including arithmetic ones, has no natural follow-up, so an empty
		// array is returned.
		return new String[] {};
	}

	/**
	 * Prepares the ExpressionParser for parsing. This sets the context object.
	 */
	public ExpressionParser(Context aContext) {
		context = aContext;
	}

	/**
	 * Sets the token stream that the parser reads from.
	 */
	private void setTokStream(TokenStream ts) {
		tokenStream = ts;
	}

	protected Token getNextToken() {
		return (tokenStream.next());
	}

	protected Token peekToken() {
		return (tokenStream.peek());
	}

	protected boolean moreTokensExist() {
		return (tokenStream.hasNext());
	}

	protected int getStreamPosition() {
		int position = tokenStream.getPosition();
		// At the end of input the tokenizer position equals the string length, one past the last
		// character, so it is pulled back one to stay inside the string. For "a+b" a position of 3
		// becomes 2. Position 0 is kept so an empty string does not yield -1.
		if (position != 0 && position == expressionString.length()) {
			return --position;
		}
		return position;
	}


	private Token popOpenParen() {
		Token lParen = null;  // there might not be an open paren down here.
		if (tokenStack.isEmpty()) {
			return null;
		} else {
			if (((Token) tokenStack.peek()).getType() == Token.TK_OPEN) {
				lParen = (Token) tokenStack.pop();
			}
		}
		return lParen;
	}

	private Token popCloseParen() {
		Token rParen = null;  // there might not be an close paren down here.
		if (tokenStack.isEmpty()) {
			return null;
		} else {
			if (((Token) tokenStack.peek()).getType() == Token.TK_CLOSE) {
				rParen = (Token) tokenStack.pop();
			}
		}
		return rParen;
	}

	/**
	 * @return the appropriate expression, either the cached root expression or the cached completion expression
	 */
	public Expression getExpression() {
		// Once a completion expression exists it takes precedence over the root. The two-argument
		// parse methods set both, while the single-string ones leave the completion from an
		// earlier call untouched.
		if (cachedCompletionExp != null) {
			return cachedCompletionExp;
		} else {
			return cachedRootExp;
		}
	}

	/**
	 * @return the completion expression, regardless of its validity
	 */
	public Expression getCompletionExpression() {
		return cachedCompletionExp;
	}

	/**
	 * @return the root expression
	 */
	public Expression getRootExpression() {
		return cachedRootExp;
	}


	/**
	 * @return The type of parse that this parser is configured to do, one of the PT_ constants.
	 */
	public int getParseType() {
		return parseType;
	}

	private void setParseType(int aParseType) {
		parseType = aParseType;
	}

	/**
	 * Parses the provided String into an expression appropriate for a condition.  This is appropriate when completing a full condition.
	 * 
	 * @param expString
	 *            The String to be parsed into an expression appropriate for a condition.
	 * @return The parsed String in the form of an Expression, decorated with the errors if the input String was not proper syntax of a condition.
	 */
	public Expression parseCondition(String expString) {
		parseAndValidate(expString, PT_CONDITION_STATEMENT);
		//verify that the expression is boolean 
		if (     !(this.cachedRootExp instanceof EmptyExpression) &&
				!(this.cachedRootExp instanceof ErrorRecoveryExpression)
				&& cachedRootExp.getType() != null
				&& !cachedRootExp.getType().isAssignableBy(context.booleanType())) {
			this.cachedRootExp.addProblem(
					ProblemWrapper.nonBooleanExpression(
							0,
							expString.length(),
							getInvalidConditionArgs())
			);
		}
		return cachedRootExp;
	}

	/**
	 * Parses the provided Strings into an expression appropriate for a condition.  This is appropriate when completing an existing condition.
	 * 
	 * @param root is String String from Attribute through operator (attribute is to the right (back in) of startIndex)
	 * @param completion is the String from the operator through the end of the condition (startIndex is a valid position for adding completion)
	 * @return The parsed String in the form of an Expression, decorated with the errors if the input String was not proper syntax of a condition.
	 */
	public Expression parseConditionStatement(String root, String completion) {
		boolean termIsValid = true;
		if (root == null) {
			this.cachedRootExp = new ErrorRecoveryExpression("", 0, 0);
			return this.cachedRootExp;
		}

		this.setParseType(PT_CONDITION_VALUE);

		this.cachedRootExp = parse(root);
		this.cachedRootExp.validate(this.context);
		this.cachedRootExp.getAllProblems();
		if (!this.cachedRootExp.getProblems().isEmpty()) {
			termIsValid = false;
		}

		this.cachedCompletionExp = parse(completion);
		//		parse completionStr and collapse the range expressions
		this.cachedCompletionExp = this.convertToRange(cachedCompletionExp);
		// A completion that does not start with an operator is read as an equality test. "5" is
		// handled like "== 5", using a synthetic zero-width "==" token.
		if (! (this.cachedCompletionExp instanceof SingleOperandExpression) &&
				! (this.cachedCompletionExp instanceof RangeExpression) ) {
			/* the completion has no leading operator, so an == operator is prepended to it */ 
			Token insertedDoubleEqual = new Token(EQUALS_OPERATOR, Token.TK_OPERATOR, 0, EQUALS_OPERATOR.length());
			this.cachedCompletionExp =
				new SingleOperandExpression(
						this.expressionString,
						insertedDoubleEqual,
						this.cachedCompletionExp, 0, expressionString.length(),
						true);
		}
		this.cachedCompletionExp.validate(this.context);
		this.cachedCompletionExp.getAllProblems();

		if (this.cachedCompletionExp instanceof SingleOperandExpression) {
			boolean completionIsValid = this.cachedCompletionExp.getProblems().isEmpty();
			//SingleOperandExpression must be compatible with the cachedCompletionExp
			SingleOperandExpression soeCompletion = (SingleOperandExpression) this.cachedCompletionExp;
			String opId = soeCompletion.getOperator().getIdentifier();

			if (termIsValid && completionIsValid &&
					cachedRootExp.getType() != null) {
				// "==", "!=" and "!" only need equality compatibility. Ordering operators require the
				// stricter isComparableTo.
				boolean canCompare = 
					(isEqualityComparision(opId) || NOT_OPERATOR.equals(opId)) ? 
							cachedRootExp.getType().isEqualityComparableTo(this.cachedCompletionExp.getType()) :
								cachedRootExp.getType().isComparableTo(this.cachedCompletionExp.getType());
				if (!canCompare) {
					this.cachedCompletionExp.addProblem(
							ProblemWrapper.incompatibleConditionValue(
									0,
									completion.length(),
									this.getExpressionsAndTypes())
					);
				}
			}
		}

		if (this.cachedCompletionExp  instanceof RangeExpression &&
				this.cachedCompletionExp.getProblems().isEmpty() 			&&
				this.cachedRootExp.getType() != null ) {
			RangeExpression rangeExp = (RangeExpression) cachedCompletionExp;

			//can't compare double or float with whole number type
			Type rootType = this.cachedRootExp.getType();
			boolean rootIsPrecisionType = rootType.getName().equals("double") ||
			rootType.getName().equals("float");
			boolean completionIsWholeNumberType = rangeExp.getType().getName().equals("short") ||
			rangeExp.getType().getName().equals("int") ||
			rangeExp.getType().getName().equals("long");
			boolean isColonRange = ExpressionParser.COLON_RANGE_OPERATOR.equals(rangeExp.getOperator().getIdentifier());

			//must be the same type
			boolean canCompare = rootType.isComparableTo(this.cachedCompletionExp.getType()); 

			// A colon range of whole numbers against a double or float attribute is reported as
			// incompatible even if the types otherwise compare.
			if (rootIsPrecisionType && completionIsWholeNumberType && isColonRange) {

				this.cachedCompletionExp.addProblem(
						ProblemWrapper.incompatibleConditionValue(
								0,
								completion.length(),
								this.getExpressionsAndTypes())
				);

			} else if (!canCompare) {

				Object[] expAndTypes = this.getExpressionsAndTypes();
				// Slot 3 normally holds the completion's type name. For ranges, the right bound's
				// type name is used when known.
				if ( ((RangeExpression)this.cachedCompletionExp).getRHS().getType() != null) {
					expAndTypes[3] = rangeExp.getRHS().getType().getName();
				}
				this.cachedCompletionExp.addProblem(
						ProblemWrapper.incompatibleConditionValue(
								0,
								completion.length(),
								expAndTypes)
				);
			} 
		}


		return this.cachedCompletionExp;
	}

	/**
	 * Parses the provided String into an expression appropriate for the attribute in a condition.
	 * 
	 * @param expString
	 *            The String to be parsed into an expression appropriate for a condition attribute.
	 * @return The parsed String in the form of an Expression, decorated with the errors if the input String was not proper syntax of a condition attribute.
	 */
	public Expression parseConditionAttribute(String expString) {
		parseAndValidate(expString, PT_CONDITION_TERM);
		if (this.cachedRootExp instanceof EmptyExpression) {
			return this.cachedRootExp;
		} else if (this.cachedRootExp.getType() == this.context.voidType()) {
			Object[] args = 
			{
					expString,
					this.context.voidType().getName(),
			};
			this.cachedRootExp.addProblem(
					ProblemWrapper.voidExpression(
							0,
							expString.length(),
							args)
			);
		}
		this.cachedRootExp.getAllProblems();
		return this.cachedRootExp;
	}

	/**
	 * Parses the provided String into an expression appropriate for the attribute in an action.
	 * 
	 * @param expString
	 *            The String to be parsed into an expression appropriate for an action attribute.
	 * @return The parsed String in the form of an Expression, decorated with the errors if the input String was not assignable.
	 */
	public Expression parseActionAttribute(String expString) {
		parseAndValidate(expString, PT_UNSET);
		if (this.cachedRootExp instanceof EmptyExpression) {
			return this.cachedRootExp;
		}
		if (!isAssignable(this.cachedRootExp)) {
			Object[] args = 
				{
					this.cachedRootExp.getExpressionString()
				};
			this.cachedRootExp.addProblem(
					ProblemWrapper.nonAssignmentExpression(
							0,
							expString.length(),
							args));
		}
		return this.cachedRootExp;
	}

	/**
	 * Parses the provided Strings into an expression appropriate for an action statement.  This is appropriate when completing an existing action.
	 * 
	 * @param root is String from Attribute through operator (attribute is to the right (back in) of startIndex)
	 * @param completion
	 *            The String to be parsed into an expression appropriate for an action.
	 * @return The parsed String in the form of an Expression, decorated with the errors if the input String was not proper syntax of an action statement.
	 */
	public Expression parseActionStatement(String root, String completion) {
		boolean termIsValid = true;
		if (root == null) {
			this.cachedRootExp = new ErrorRecoveryExpression("", 0, 0);
			return this.cachedRootExp;
		}

		this.setParseType(PT_ACTION_VALUE);

		this.cachedRootExp = parse(root);
		this.cachedRootExp.validate(this.context);
		this.cachedRootExp.getAllProblems();
		if (!this.cachedRootExp.getProblems().isEmpty() ||
				cachedRootExp.getType() == null ) {
			termIsValid = false;
		}

		this.cachedCompletionExp = parse(completion);
		// An empty completion is returned as is, with no assignment wrapper and no type check.
		if (cachedCompletionExp instanceof EmptyExpression) {
			return cachedCompletionExp;
		}
		boolean completionIsValid = true;
		if (cachedCompletionExp  instanceof RangeExpression) {
			completionIsValid = false;
			Object[] args = new Object[2];
			args[0] = cachedCompletionExp.getExpressionString();
			args[1] = cachedRootExp.getExpressionString();

			cachedCompletionExp.addProblem(
					ProblemWrapper.rangeExpCannotBeAssigned(
							0,
							cachedCompletionExp.getEndPosition(),
							args)
			);
		}
		if (! (this.cachedCompletionExp instanceof SingleOperandExpression) ) {
			/* the completion has no leading operator, so an operator is prepended to it */ 
			Token insertedAssignment = new Token(ASSIGNMENT_OPERATOR, Token.TK_ASSIGNMENT, 0, ASSIGNMENT_OPERATOR.length());
			this.cachedCompletionExp = new SingleOperandExpression(this.expressionString,
					insertedAssignment, this.cachedCompletionExp, 0, expressionString.length(), true);
		}
		this.cachedCompletionExp.validate(this.context);
		this.cachedCompletionExp.getAllProblems();
		completionIsValid = completionIsValid && this.cachedCompletionExp.getProblems().isEmpty();

		// Reached only when the root has a non-null type, because termIsValid is false otherwise.
		if (	 
				termIsValid 														&&
				completionIsValid 													&&
				!cachedRootExp.getType().isAssignableBy(this.cachedCompletionExp.getType())  ) {

			Object[] args = this.getExpressionsAndTypes();
			this.cachedCompletionExp.addProblem(
					ProblemWrapper.assignmentTypeMismatch(
							0,
							completion.length(),
							new Object[] {
									args[1], args[0], args[3], args[2]
							} 
					)
			);
		}

		return this.cachedCompletionExp;
	}

	/**
	 * Parses the provided String into an expression appropriate for an action.
	 * 
	 * @param expString
	 *            The String to be parsed into an expression appropriate for an action.
	 * @return The parsed String in the form of an Expression, decorated with the errors if the input String was not proper syntax of an action.
	 */
	public Expression parseAction(String expString) {
		parseAndValidate(expString, PT_ACTION_STATEMENT);
		if (!(this.cachedRootExp instanceof EmptyExpression)) {
			verifyIsAction(this.cachedRootExp);
		}
		return this.cachedRootExp;
	}

	/**
	 * @see #parseConditionStatement(java.lang.String, java.lang.String)
	 * 
	 * The parse type of the parser is also set to PT_CONSTRAINT
	 */
	public Expression parseConstraint(String root, String completion) {
		Expression exp = this.parseConditionStatement(root, completion);
		// The parse type is changed only after parsing. The parse itself runs with
		// PT_CONDITION_VALUE, so compact operators are accepted.
		this.setParseType(PT_CONSTRAINT);
		return exp;
	}

	/**
	 * @see #parseAndValidate(String, int), using parse type of PT_UNSET
	 */
	public Expression parseAndValidate(String anExpString) {
		parseAndValidate(anExpString, PT_UNSET);
		return this.cachedRootExp;
	}
	
	/**
	 * Parses the provided String into an Expression without validating it.
	 */
	public Expression parse(String expressionStr) {
		// Parser errors are reset for every parse. Those found by the tokenizer stop parsing and
		// are attached to a whole-string recovery expression.
		this.errors.clear();
		this.expressionString = expressionStr;
		Expression parsedExp = null;
		setTokStream(new TokenStream(expressionStr, true));
		if (tokenStream.getErrors().length != 0) {
			parsedExp = new ErrorRecoveryExpression(this.expressionString, 0, this.expressionString.length());
			parsedExp.addProblems(tokenStream.getErrors());
		} else {
			parsedExp = startExpression(null, false);
			// Nodes are built in reading order; prioritize is called before problems are attached.
			parsedExp.prioritize();
			parsedExp.addProblems(getErrors());
		}
		return parsedExp;
	}


	private void parseAndValidate(String completion, int parseType) {
		this.setParseType(parseType);
		this.cachedRootExp = parse(completion);
		this.cachedRootExp.validate(this.context);
		this.cachedRootExp.getAllProblems();
	}

	/**
	 * @return array of expressions and their corresponding (potential) types
	 */
	private Object[] getExpressionsAndTypes() {
		Type rootType = this.cachedRootExp.getType();
		Type completionType = this.cachedCompletionExp.getType();
		Object[] args = {
				this.cachedRootExp.getExpressionString(),
				this.cachedCompletionExp.getExpressionString(),
				completionType,
				rootType
		};
		// The type objects placed in slots 2 and 3 are always replaced by names here. Slot 2 holds
		// the root's name and slot 3 the completion's. A missing type falls back to a generic type
		// label.
		if (rootType != null) {
			args[2] = rootType.getName();
		} else {
			args[2] = Messages.Problem__type;
		}
		if (completionType != null) {
			args[3] = completionType.getName();
		} else {
			args[3] = Messages.Problem__type;
		}
		return args;
	}

	/**
	 * @return object arguments expected by the nonBooleanExpression method in ProblemWrapper
	 */
	private Object[] getInvalidConditionArgs() {
		Object[] args = new Object[2];
		args[0] = this.expressionString;
		if (this.cachedRootExp.getType() != null) {
			args[1] = this.cachedRootExp.getType().getName();
		} else {
			args[1] = Messages.Problem__type;
		}
		return args;
	}

	/**
	 * @param exp
	 * @return converts InfixExpression or SingleOperandExpression to a range expression, or if the operator was not a
	 * range operator, then a regular expression is returned.
	 */
	private Expression convertToRange(Expression exp) {
		if (exp instanceof InfixExpression) {
			InfixExpression infixExpression = (InfixExpression) exp;
			return infixExpression.createRangeExpression();
		} else if (exp instanceof SingleOperandExpression) {
			SingleOperandExpression compactExpression = (SingleOperandExpression) exp;
			return compactExpression.createRangeExpression();
		}
		return exp;

	}


	public Problem[] getErrors() {
		Problem[] problems = new Problem[errors.size()];
		Iterator iter = errors.iterator();
		int index = 0;
		while(iter.hasNext()) {
			problems[index] = (Problem)iter.next();
			index++;
		}

		return problems;
	}

	private Expression startExpression(Expression exp, boolean processArgs) {
		final String methodName = "startExpression(expression, processArgs)";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] { exp, Boolean.valueOf(processArgs)});
		}
		Expression retVal;
		// the loop continues while operands are read
		while ( moreTokensExist() ) {

			Token token = getNextToken();

			if (token == null) {
				return new ErrorRecoveryExpression(this.expressionString, getStreamPosition(), getStreamPosition());
			}
			Token peekToken = null;
			if (moreTokensExist()) {
				peekToken = peekToken();
			}  
			if (
					token.getType() == Token.TK_NUMBER  ||
					token.getType() == Token.TK_BOOLEAN  ||
					token.getType() == Token.TK_CHARACTER ||
					token.getType() == Token.TK_STRING 
			) {
				// literal
				exp = startLiteralExp(exp, token);
			} else if (token.getType() == Token.TK_EMPTY) {
				// empty
				exp = handleIfOperatorMissing(token, exp, createEmptyExpression(token));
			} else if (token.getType() == Token.TK_IDENTIFIER) {
				// identifier
				exp =  handleIfOperatorMissing(token, exp, lookAhead_afterIdentifier(exp, token, peekToken));
			} else if (token.getType() == Token.TK_PERIOD) {
				// period
				exp = checkAndStartMemberReference(exp, token);
			} else if (token.getType() == Token.TK_OPEN) {
				// open paren
				tokenStack.push(token);
				exp = handleIfOperatorMissing(token, exp, startParenthesizedExp(token));
			} else if (token.getType() == Token.TK_CLOSE) {
				// close paren
				return handleCloseParenToken(exp, token, peekToken);
			} else if ( token.getType() == Token.TK_COMMA ) {
				//it is not appropriate to see a comma in startExpression, startFunc arg processing needs to fix it
				if (exp != null && processArgs) {
					return exp;
				}
				return new ErrorRecoveryExpression(expressionString, token.getStartPosition(), token.getStartPosition());
			} else if ( token.getType() == Token.TK_OPERATOR) {
				// operator
				return processOperatorToken(exp, token, processArgs);
			} else if (token.getType() == Token.TK_ASSIGNMENT) {
				// assignment
				return processAssignmentToken(exp, token);
			} else if (token.getType() == Token.TK_RANGE) {
				// range operator
				return startRangeExpression(exp, token, startExpression(null, processArgs));
			} else if (token.getType() == Token.TK_ERR_REC) {
				// error
				return new ErrorRecoveryExpression(expressionString, token, token.getStartPosition(), token.getEndPosition());
			} else if (token.getType() == Token.TK_RETURN) {
				// return
				return new ReturnExpression(expressionString, token.getStartPosition(), token.getEndPosition());
			} else {
				throw new RuntimeException("Unexpected token type encountered"); //$NON-NLS-1$
			}

		}

		// return what was parsed, if anything
		if (exp != null)
			return exp;
		
		// the expression string is empty
		retVal = new ErrorRecoveryExpression(expressionString, getStreamPosition(), getStreamPosition());
		return retVal;
	}

	Expression startLiteralExp(Expression exp, Token token) {
		final String methodName = "startLiteralExp(expression, token)";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] { exp, token});
		}
		Expression newExp = null;
		if (token.getType() == Token.TK_NUMBER) {
			newExp = createNumberLiteralExpression(token);
		} else if (token.getType() == Token.TK_BOOLEAN) {
			newExp = createBooleanLiteralExpression(token);
		} else if (token.getType() == Token.TK_CHARACTER) {
			newExp = createCharacterLiteralExpression(token);
		} else if (token.getType() == Token.TK_STRING) {
			newExp = createStringLiteralExpression(token);
		}
		Expression result = handleIfOperatorMissing(token, exp, newExp);
		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}
	
	private Expression handleIfOperatorMissing(Token token, Expression leftExp, Expression rightExp) {
		if (leftExp != null) {
			// missing operator
			Token recoveryTok = handleMissingOperator(leftExp, token);
			return startInfixExpression(leftExp, recoveryTok, rightExp);
		} else {
			return rightExp;
		}
	}

	private Expression lookAhead_afterIdentifier(Expression exp, Token token, Token peekToken) {
		final String methodName = "lookAhead_afterIdentifier(expression, token, peekToken)";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] { exp, token, peekToken});
		}
		if (peekToken != null && peekToken.getType() == Token.TK_PERIOD) {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Creating variable expression 1");
			Expression varExp = createVariableExpression(token);
			peekToken = null;
			if(moreTokensExist()) {
				peekToken = peekToken();
			}
			if (peekToken != null && peekToken.getType() == Token.TK_PERIOD) {
				return checkAndStartMemberReference( varExp, getNextToken() );
			}
			return varExp;
		} else if (peekToken != null && peekToken.getType() == Token.TK_OPEN) {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Creating function expression");
			return startFunctionExp(token);
		} else {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Creating variable expression 2");
			Expression result = createVariableExpression(token);
			logger.exiting(CLASS_NAME, methodName, result);
			return result;
		}
	}

	private Expression checkAndStartMemberReference (Expression expOrNull, Token periodToken) {
		// With no preceding expression, the period is treated as touching, and getReceiver reports
		// the missing receiver.
		boolean noWhiteSpace = true; // assume they are touching the beginning of the IF 
		if (expOrNull != null) {
			//i.e. not the first expression in the IF, make sure that touches the period
			noWhiteSpace = (expOrNull.getEndPosition() + 1) == periodToken.getStartPosition(); 
		}

		if ( noWhiteSpace ) {
			expOrNull = startMemberReference(expOrNull, periodToken);
		} else {
			expOrNull = handleIfOperatorMissing(periodToken, expOrNull, startMemberReference(null, periodToken));
		}
		return expOrNull;
	}

	private Expression processOperatorToken(Expression exp, Token operatorTok, boolean processArgs) {
		// When parsing a condition value, a leading operator, or an operator right after a range,
		// starts a compact expression such as "> 5". The left operand there is implied by the
		// condition attribute.
		if (this.parseType == PT_CONDITION_VALUE &&
				(exp == null   || exp instanceof RangeExpression)) { //starting with a range operator

			//the rhs is restricted/we must be starting a new expression, and have the token
			exp = startCompactExpression(operatorTok);

		} else {
			// build an infix expression
			exp = startInfixExpression( exp, operatorTok, startExpression(null, processArgs));			
		}
		return exp;
	}

	private Expression processAssignmentToken(Expression exp, Token assignTok) {
		// Likewise, for an action value a leading assignment is compact, with the target implied
		// by the action attribute.
		if (this.parseType == PT_ACTION_VALUE &&
				(exp == null)) { 
			//the lhs is restricted/we must be starting a new expression, and have the token
			exp = startCompactExpression(assignTok); 
		} else {
			// build an assignment expression
			exp = startAssignmentExp( exp, assignTok, startExpression(null, false) );
		}
		return exp;
	}

	private Expression startCompactExpression(Token operatorTok) {
		Expression rhs = startExpression(null, /*processArgs*/ false);
		// The compact expression spans from the operator to the end of its operand.
		SingleOperandExpression compactExp = new SingleOperandExpression(this.expressionString,
				operatorTok, rhs, operatorTok.getStartPosition(), rhs.endPosition, false);
		return compactExp;
	}

	private Expression handleCloseParenToken(Expression exp, Token token, Token peekToken) {
		// if the stack is empty for the next token, then we have an unexpected close paren - error recovery
		Object[] args = new Object[1];

		if (exp != null) {
			// if the lhs is already an expression, error message includes the expression thats preceding the token
			args[0] = exp.getExpressionString();
		}
		// A close paren with no open paren on the stack is unbalanced. It is reported, and parsing
		// continues with the tokens after it so the rest of the input is still built.
		if (tokenStack.isEmpty()) {
			errors.add(ProblemWrapper.unexpectedCloseParen(token.getStartPosition(), 0, args));
			exp = startExpression(exp, false);
		}
		// push this close paren
		tokenStack.push(token);
		return exp;
	}

	/**
	 * Parses the arguments of a function or method call; the next token is the open paren.
	 **/
	private Expression [] startArgs(String methodName) {
		ArrayList args = new ArrayList();
		boolean reachedCloseParen = false;
		Expression exp = null;

		Token consumed = getNextToken();
		tokenStack.push(consumed);

		// Each pass parses one argument. startExpression returns at a comma when processArgs is
		// true. It pushes a close paren onto tokenStack and returns, so the stack top is checked
		// after every argument.
		while (moreTokensExist() && peekToken() != null && peekToken().getType() != Token.TK_CLOSE) {
			//get the next expression, which is a parameter to this function
			exp = startExpression(null, true);
			//add the expression to the list
			args.add(exp);

			if (exp instanceof ErrorRecoveryExpression) {
				Object[] msgArgs =
				{
						methodName,
				};
				errors.add(
						ProblemWrapper.paramMissingBeforeComma(
								exp.startPosition,
								0,
								msgArgs)
				);
			} 
			// The open paren pushed above is still on the stack until a close paren lands on top
			// of it, so peek never sees an empty stack here.
			Token closeParen = (Token)tokenStack.peek();
			if (closeParen.getType() == Token.TK_CLOSE) {
				reachedCloseParen = true;
				break;
			}

		}
		// The loop stopped without a close paren on the stack. Either a token is still left, such
		// as a close paren only peeked at, or input ran out.
		if (!reachedCloseParen &&
				moreTokensExist()) {
			consumed = getNextToken();
			if (consumed != null && exp != null) {
				//ran out of characters and saw a comma
				Object[] msgArgs =
				{
						methodName,
				};
				errors.add(
						ProblemWrapper.paramMissingBeforeCloseParen(
								consumed.getStartPosition(),
								0,
								msgArgs)
				);
				//				Handle: IF 5 = addValues(5, 
				args.add(
						new ErrorRecoveryExpression(
								this.expressionString,
								consumed.getStartPosition(),
								consumed.getStartPosition())
				);
				tokenStack.push(consumed);
			} else if (consumed != null && exp == null) {
				//Handle: IF 5 = addValues(sadf= 
				tokenStack.push(consumed);
			} else if (consumed == null) {
				// Input ended inside the argument list. A zero-width placeholder argument at the
				// last character keeps the argument count and positions inside the string.
				errors.add(ProblemWrapper.paramMissingEndOfExp(this.expressionString.length()-1, 0));
				args.add(
						new ErrorRecoveryExpression(
								this.expressionString,
								this.expressionString.length()-1,
								this.expressionString.length()-1)
				);
				//Handle: IF 5 = func1( 
			}
		} else if (!reachedCloseParen) {
			//need to pop off the close paren, it is on the stack
			Token pClose = popCloseParen();
			Token pOpen = popOpenParen();
			if (pOpen == null) {
				throw new RuntimeException("Should have had open paren");
			}
			if ( pOpen == null || pClose == null) {
				Object[] msgArgs =
				{
						methodName,
				};
				errors.add(
						ProblemWrapper.methInvMissingRParen(
								pOpen.getStartPosition(),
								this.expressionString.length() - pOpen.getStartPosition(),
								msgArgs)
				);
			}
			//reached the end of the string
			//				Handle: IF 5 = func1(444 
		}
		Expression [] argsFinal = new Expression[args.size()];
		System.arraycopy(args.toArray(), 0, argsFinal, 0, args.size());

		return argsFinal;
	}

	/**
	 * Starts the member reference position i.e. .length where the . is
	 * at position index.  Either the lhs is a valid expression, i.e. missingOp
	 * Or receiverOrNull is null and periodToken is a period.
	 */
	private Expression startMemberReference(Expression receiverOrNull, Token periodToken) {
		// One past the period's inclusive end, which is where the member name should begin.
		// Missing-name errors are reported at this index.
		int indexOfPeriod = periodToken.getEndPosition() + 1;
		Expression receiverExp = getReceiver(receiverOrNull, periodToken, indexOfPeriod);

		Token peekToken = null;
		if (moreTokensExist()) {
			peekToken = peekToken();
		}
		// so far I have the receiver, and the member Reference op

		Expression exp = null;
		if (peekToken != null &&
				peekToken.getType() == Token.TK_IDENTIFIER) {
			Token identifier = getNextToken();
			peekToken = null;
			if (moreTokensExist()) {
				peekToken = peekToken();
			}
			if (peekToken != null &&
					peekToken.getType() == Token.TK_OPEN) {
				exp = startMethodInvocation(receiverExp, identifier);
			} else {
				// I simply have a variable
				exp = startFieldAccessExpression(receiverExp, identifier);
			}
		} else if (peekToken != null && peekToken.getType() == Token.TK_EMPTY) {
			Token identifier = getNextToken();
			exp = new FieldAccessExpression(this.expressionString, receiverExp, identifier, receiverExp.startPosition, 
					identifier.getEndPosition());
		} else {
			exp = getExpressionsWithErrors( receiverExp, periodToken, peekToken, indexOfPeriod );
		}

		return exp;
	}

	/**
	 * @param receiverExp
	 * @param identifier
	 * @return the field access expression; field names containing '.' or '-' are matched as a whole.
	 */
	private Expression startFieldAccessExpression(Expression receiverExp, Token identifier) {
		final String methodName = "startFieldAccessExpression(receiverExp, identifier)";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] { receiverExp, identifier});
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "receiverExp class name = {0}", receiverExp.getClass().getName());
		}
		Type potentialType;
		if ( receiverExp != null ) {
			potentialType = receiverExp.getPotentialType(context);
		} else {
			potentialType = context;
		}
		logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "receiverExp potential type = {0}", potentialType);
		Vector matchedFields = new Vector();
		if (potentialType != null
			&& (potentialType instanceof XSDType || potentialType instanceof Context)
				&& !potentialType.isSimpleType()
				&& !potentialType.getName().equals("string")) {
			EList list = potentialType.getFields();
			if (list != null) {
				Iterator fieldsIterator = list.iterator();
				while (fieldsIterator.hasNext()) {
					Field field = (Field) fieldsIterator.next();
					// The receiver's end position is inclusive, so +1 is the period and +2 is the
					// first character of the member name. A field matches only if its whole name
					// starts there.
					if (receiverExp.expression.startsWith(field.getName(), receiverExp.getEndPosition() + 2)) {
						// Names may contain '.' or '-'. Passing the index just past the name lets
						// isValidField check that the text following the match is a real
						// continuation.
						if (isValidField(field, receiverExp.expression, receiverExp.getEndPosition() + 2 + field.getName().length())) {
							matchedFields.add(field);
						}
					}
				}
			}
	        
			//Find the field with the longest name
			Iterator validfields = matchedFields.iterator();
			Field validField = null;
			while (validfields.hasNext()) {
				Field field = (Field) validfields.next();
				if (validField == null) {
					validField = field;
				}
				else {
					// The longest matching name wins, so "a.b" is chosen over "a" when both fit.
					// On equal lengths the first match in field order is kept.
					if (field.getName().length() > validField.getName().length()) {
						validField = field;
					}
				}
			}

			// Determine the number of periods in the field name
			int numberOfPeriods = 0;
			if (validField != null) {
				String validFieldName = validField.getName();
				int index = 0;
				// The search starts at index + 1 from 0, so a separator at position 0 of the name
				// is never counted. For "a.b-c" this counts 2.
				while ((index = validFieldName.indexOf('.', index + 1)) != -1) {
					numberOfPeriods++;
				}
				index = 0;
				while ((index = validFieldName.indexOf('-', index + 1)) != -1) {
					numberOfPeriods++;
				}
			}

			// Replace the token with the valid field name
			if (numberOfPeriods > 0) {
				
				int type = identifier.getType();
				int offset = identifier.getStartPosition();
				// The identifier token is widened to span the whole compound field name from its
				// original start.
				identifier = new Token(this.expressionString, type, offset, validField.getName().length());
			}

			// skip the tokens that belong to the field name
			while (numberOfPeriods > 0) {
				getNextToken();
				getNextToken();
				numberOfPeriods--;
			}
		}
		logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Creating FieldAccessExpression");
		FieldAccessExpression fieldAccessExpression = new FieldAccessExpression(this.expressionString, 
				receiverExp, identifier, receiverExp.startPosition, identifier.getEndPosition());
		fieldAccessExpression.setPotentielField(context);
		Expression exp = fieldAccessExpression;
		logger.exiting(CLASS_NAME, methodName, exp);
		return exp;
	}
	
	/**
	 * Checks whether a field matched at the given end position is either at the end of a member name,
	 * or is followed by a '.' or '-' and a field or method of the field's type.
	 */
	private boolean isValidField(Field field, String expression, int end) {
		// A match followed by '.' or '-' needs at least one character after the separator. Only
		// then is it treated as a path into the field's type. Otherwise the match stands as a
		// complete name.
		if ((expression.length() > end + 1) &&
				((expression.charAt(end) == '.') ||
				 (expression.charAt(end) == '-'))) {
			EList fieldList = field.getType().getFields();
			Iterator fieldsIterator = fieldList.iterator();
			while (fieldsIterator.hasNext()) {
				Field nextField = (Field) fieldsIterator.next();
				if (expression.startsWith(nextField.getName(), end + 1)) {
					return true;
				}
			}
			fieldList = field.getType().getMethods();
			fieldsIterator = fieldList.iterator();
			while (fieldsIterator.hasNext()) {
				Method method = (Method) fieldsIterator.next();
				// A method continuation counts only when an open paren follows the method name
				// directly. A bare name that happens to share a method's prefix does not validate
				// the field.
				if (expression.startsWith(method.getName(), end + 1)) {
					if (expression.length() > end + 1 + method.getName().length()) {
						if(expression.charAt(end + 1 + method.getName().length()) == '(') {
							return true;
						}
					}
				}
			}
			// The separator after the match led nowhere in the field's type. That match is
			// rejected, so a shorter or different field can win.
			return false;
		}
		return true;
	}

	/**
	 * @param receiverOrNull
	 * @param periodToken
	 * @param indexOfPeriod
	 * @return the receiver, or an ErrorRecoveryExpression if the receiver is missing
	 */
	private Expression getReceiver(Expression receiverOrNull, Token periodToken, int indexOfPeriod) {
		Expression receiverExp;
		if ( receiverOrNull == null) {
			if (periodToken.getType() != Token.TK_PERIOD) {
				throw new IllegalArgumentException("Expected period token.");
			}
			// The message shows the period joined with the following token's text when there is
			// one.
			Object [] args = new Object[1];
			if (moreTokensExist()) {
				args[0] = periodToken.getIdentifier() + peekToken().getIdentifier();
			} else {
				args[0] = periodToken.getIdentifier();
			}
			receiverExp = new ErrorRecoveryExpression(this.expressionString, periodToken, periodToken.getStartPosition(), periodToken.getEndPosition());
			errors.add(
					ProblemWrapper.receiverMissing(
							indexOfPeriod-1,
							0,
							args)
			);
		} else {
			receiverExp = receiverOrNull;
		}
		return receiverExp;
	}

	/**
	 * start the function expression.  Sitting at open paren, may already be closed.
	 */
	private Expression startFunctionExp(Token identifier) {
		Expression [] argList  = startArgs(identifier.getIdentifier());
		Expression exp;
		int expressionEnd = this.getStreamPosition();
		// After startArgs the stack top is either this call's close paren (with its open paren
		// beneath) or its still-open paren. A closed call takes its end from the close paren and
		// drops both. An unclosed one leaves the open paren for outer code to report.
		if (!tokenStack.isEmpty()) {
			Token rParen  = (Token) tokenStack.pop();
			if (rParen.getType() == Token.TK_CLOSE) {
				// the call is closed; also drop its open paren
				expressionEnd = rParen.getEndPosition();
				tokenStack.pop();
			} else if (rParen.getType() == Token.TK_OPEN) {
				// put it back
				tokenStack.push(rParen);
			} else { // error
				throw new RuntimeException("Unexpected token popped from stack");
			}
		}
		// These three names build dedicated expression types. Every other identifier followed by
		// '(' becomes a generic FunctionExpression.
		if ("createBO".equals(identifier.getIdentifier())) { //$NON-NLS-1$
			exp = new NewBusinessObjectExpression(this.expressionString, identifier.getStartPosition(), expressionEnd, identifier, argList);
		} else if ("copyBO".equals(identifier.getIdentifier())) { //$NON-NLS-1$
			exp = new CopyBusinessObjectExpression(this.expressionString, identifier.getStartPosition(), expressionEnd, identifier, argList);
		} else if ("getProperty".equals(identifier.getIdentifier())) { //$NON-NLS-1$
			exp = new GetPropertyExpression(this.expressionString, identifier.getStartPosition(), expressionEnd, identifier, argList);
		} else {
			exp = new FunctionExpression(this.expressionString, identifier.getStartPosition(), expressionEnd, identifier, argList);
		}
		return exp;
	}

	/**
	 * start the method invocation.  Sitting at open paren, may already be closed.
	 */
	private Expression startMethodInvocation(Expression receiverExp, Token identifier) {
		final String methodName = "startMethodInvocation(receiverExp, identifier)";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] { receiverExp, identifier});
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "receiverExp class name = {0}", receiverExp.getClass().getName());
		}
		Expression [] argList  = startArgs(identifier.getIdentifier());
		Expression exp;
		int expressionEnd = this.getStreamPosition();
		if (!tokenStack.isEmpty()) {
			Token rParen  = (Token) tokenStack.pop();
			if (rParen.getType() == Token.TK_CLOSE) {
				// the call is closed; also drop its open paren
				expressionEnd = rParen.getEndPosition();
				tokenStack.pop();
			} else if (rParen.getType() == Token.TK_OPEN) {
				// put it back
				tokenStack.push(rParen);
			} else { // error
				throw new RuntimeException("Unexpected token popped from stack");
			}
		}
		logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Creating MethodInvocation");
		exp = new MethodInvocation(this.expressionString, receiverExp, identifier, argList, receiverExp.startPosition, expressionEnd);
		((MethodInvocation)exp).setPotentialMethod(context);
		logger.exiting(CLASS_NAME, methodName, exp);
		return exp;
	}

	/**
	 * @param receiverExp
	 * @param memberRefTok
	 * @param peekToken
	 * @param indexOfPeriod
	 * @return a method invocation or field access whose member name is missing
	 */
	private Expression getExpressionsWithErrors(Expression receiverExp, Token memberRefTok, Token peekToken, int indexOfPeriod) {
		//neither a field name nor a method name
		Token tok = new Token(this.expressionString, Token.TK_ERR_REC, indexOfPeriod, 0);
		Expression exp;
		Object[] args = new Object[1];
		if (peekToken != null &&
				peekToken.getType() == Token.TK_OPEN) {
			if (receiverExp != null) {
				args[0] = receiverExp.getExpressionString() + memberRefTok.getIdentifier();
			} else {
				args[0] = memberRefTok.getIdentifier();
			}
			errors.add(
					ProblemWrapper.methodNameMissing(
							peekToken.getStartPosition(),
							0,
							args)
			);
			// need to fill in the arguments
			Expression [] argList = startArgs(memberRefTok.getIdentifier());
			// Only a close paren is popped here. The end position falls back to the peeked open
			// paren when the call never closed.
			Token rParen  = popCloseParen();
			int endPos = peekToken.getEndPosition();
			if (rParen != null) {
				endPos = rParen.getEndPosition();
			}
			exp = new MethodInvocation(this.expressionString, receiverExp, tok, argList, receiverExp.startPosition, endPos);
			((MethodInvocation)exp).setPotentialMethod(context);
		} else { // field name missing
			if (receiverExp != null) {
				args[0] = receiverExp.getExpressionString() + memberRefTok.getIdentifier();
			} else {
				args[0] = memberRefTok.getIdentifier();
			}
			errors.add(
					ProblemWrapper.fieldNameMissing(
							indexOfPeriod,
							0,
							args)
			);
			exp = new FieldAccessExpression(this.expressionString, receiverExp, tok, receiverExp.startPosition, tok.getEndPosition());
			((FieldAccessExpression)exp).setPotentielField(context);
		}
		return exp;
	}
	/**
	 * @param lhs
	 * @param operatorTok
	 * @param rhs
	 * @return the infix expression
	 */
	private Expression startInfixExpression(Expression lhs, Token operatorTok, Expression rhs) {
		final String methodName = "startInfixExpression(lhs, operatorTok, rhs)";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] { lhs, operatorTok, rhs});
		}
		// A missing operand becomes a zero-width ErrorRecoveryExpression. That way the infix node
		// always has both sides and valid start and end positions.
		if ( rhs == null) {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Handling rhs");
			rhs = handleMissingOperand(operatorTok, /*calling for rhs*/true);
		}
		if ( lhs == null) {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Handling lhs");
			lhs = handleMissingOperand(operatorTok, /*calling for lhs*/false);
		}
		if ( rhs instanceof ErrorRecoveryExpression) {
			Object[] args = new Object[1];
			args[0] = operatorTok.getIdentifier();
			errors.add(
					ProblemWrapper.rightOperandMissing(
							rhs.startPosition,
							0,
							args)
			);

		}

		logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Creating InfixExpression");
		InfixExpression infixExp = new InfixExpression(this.expressionString, lhs, operatorTok, rhs, lhs.startPosition,
				rhs.endPosition);
		logger.exiting(CLASS_NAME, methodName, infixExp);
		return infixExp;
	}

	/**
	 * @param operatorTok
	 * @param rhsIsNull
	 * @return a new ErrorRecoveryExpression 
	 */
	private Expression handleMissingOperand(Token operatorTok, boolean rhsIsNull) {
		int start = 0;
		Object [] args = new Object[1];
		args[0] = operatorTok.getIdentifier();
		if (rhsIsNull) {
			// i.e. there was no rhs expression for this operator
			start = operatorTok.getEndPosition();
			args[0] = operatorTok.getIdentifier();
			errors.add(
					ProblemWrapper.rightOperandMissing(
							start,
							0,
							args)
			);

		} else {
			start = operatorTok.getStartPosition();
			// i.e. there was no lhs expression for this operator
			errors.add(
					ProblemWrapper.leftOperandMissing(
							start,
							0,
							args)
			);
		}
		Token recoveryTok = new Token(this.expressionString, Token.TK_ERR_REC,
				start, 0);

		Expression exp = new ErrorRecoveryExpression(
				this.expressionString,
				recoveryTok,
				start,
				start);
		return exp;
	}

	/**
	 * Records a missing operator between the expression and the following token.
	 * 
	 * @param exp the expression before the missing operator
	 * @param token the token after the missing operator
	 * @return an error token standing in for the missing operator
	 */
	private Token handleMissingOperator(Expression exp, Token token) {
		Object[] args = new Object[1];
		args[0] = exp.getExpressionString();
		// string tokens begin one character earlier than other tokens
		int offset = token.getType() == Token.TK_STRING ? -2 : -1;
		// End positions are inclusive, so the gap between the expression and the next token is
		// start - end - 1. For "a b" the expression ends at 0 and the token starts at 2, giving a
		// length of 1, which covers the space. String tokens take one more off because they begin
		// a character earlier.
		int errLength = token.getStartPosition() - exp.getEndPosition() + offset;
		// Touching or overlapping tokens would give a negative length, so the error span is
		// clamped to zero width.
		if (errLength < 0) {
			errLength = 0;
		}
		// The recovery token starts just after the left expression. startInfixExpression then
		// stands it in as the operator between the two operands.
		Token recoveryTok = new Token(this.expressionString, Token.TK_ERR_REC, exp.getEndPosition() + 1, errLength);
		errors.add(
				ProblemWrapper.operatorMissing(
						exp.getEndPosition() + 1,
						errLength,
						args)
		);
		return recoveryTok;
	}


	/**
	 * @param lhs
	 * @param assignTok
	 * @param rhs
	 * @return the assignment expression
	 */
	private Expression startAssignmentExp(Expression lhs, Token assignTok, Expression rhs) {
		if ( rhs == null) {
			rhs = handleMissingOperand(assignTok, /*calling for rhs*/true);
		}
		if ( lhs == null) {
			lhs = handleMissingOperand(assignTok, /*calling for lhs*/false);
		}
		if ( rhs instanceof ErrorRecoveryExpression) {
			Object[] args = new Object[1];
			args[0] = assignTok.getIdentifier();
			errors.add(
					ProblemWrapper.rightOperandMissing(
							rhs.startPosition,
							0,
							args)
			);
			
		}
		Expression assignExp = new AssignmentExpression(this.expressionString, lhs, assignTok, rhs, lhs.startPosition,
				rhs.endPosition);
		return assignExp;
	}


	/**
	 * @param literalTok
	 * @return the boolean literal expression
	 */
	private Expression createBooleanLiteralExpression(Token literalTok) {
		return new BooleanLiteralExpression(this.expressionString, literalTok.getStartPosition(), literalTok.getEndPosition(), this.context);
	}

	/**
	 * @param literalTok
	 * @return the character literal expression
	 */
	private Expression createCharacterLiteralExpression(Token literalTok) {
		return new CharacterLiteralExpression(this.expressionString, literalTok.getStartPosition(), literalTok.getEndPosition(), context);
	}

	/**
	 * @param literalTok
	 * @return the string literal expression
	 */
	private Expression createStringLiteralExpression(Token literalTok) {
		return new StringLiteralExpression(this.expressionString, literalTok.getStartPosition(), literalTok.getEndPosition(), context);
	}

	/**
	 * place holder for an expression that doesn't have a literal expression.
	 * 
	 * @param literalTok
	 * @return EmptyExpression with start and end representing the literal token
	 */
	private Expression createEmptyExpression(Token literalTok) {
		return new EmptyExpression(this.expressionString, literalTok.getStartPosition(), literalTok.getEndPosition(), this.context);
	}

	/**
	 * @param literalTok
	 * @return the expression number literal expression
	 */
	private Expression createNumberLiteralExpression(Token literalTok) {
		return new NumberLiteralExpression(this.expressionString, literalTok, literalTok.getStartPosition(), literalTok.getEndPosition(), this.context);
	}

	/**
	 * @param variableTok
	 * @return a Simple Expression with the variable
	 */
	private Expression createVariableExpression(Token variableTok) {
			// Top-level variables are looked up among the context's fields. Matching is done on
			// the rest of the string from the token start, so compound names containing '.' or '-'
			// can be taken as one variable.
			Type potentialType = context;
				String variableStr = this.expressionString.substring(variableTok.getStartPosition());
				Vector matchedFields = new Vector();
				EList list = potentialType.getFields();							
				if (list != null) {
					Iterator fieldsIterator = list.iterator();
					while (fieldsIterator.hasNext()) {
						Field field = (Field) fieldsIterator.next();
						String fieldName = field.getName();
						// Empty or null field names are skipped, because startsWith("") would
						// match every variable.
						if (fieldName != null &&
							fieldName.length() != 0 &&
							variableStr.startsWith(field.getName())) {
							if (isValidField(field, variableStr, field.getName().length())) {
								matchedFields.add(field);
							}
						}
					}
				}
		        
				//Find the field with the longest name
				Iterator validfields = matchedFields.iterator();
				Field validField = null;
				while (validfields.hasNext()) {
					Field field = (Field) validfields.next();
					if (validField == null) {
						validField = field;
					}
					else {
						if (field.getName().length() > validField.getName().length()) {
							validField = field;
						}
					}
				}

				// Determine the number of periods in the field name
				int numberOfPeriods = 0;
				if (validField != null) {
					String validFieldName = validField.getName();
					int index = 0;
					while ((index = validFieldName.indexOf('.', index + 1)) != -1) {
						numberOfPeriods++;
					}
					index = 0;
					while ((index = validFieldName.indexOf('-', index + 1)) != -1) {
						numberOfPeriods++;
					}
				}

				// Replace the token with the valid field name
				if (numberOfPeriods > 0) {
					int type = variableTok.getType();
					int offset = variableTok.getStartPosition();
					variableTok = new Token(this.expressionString, type, offset, validField.getName().length());
				}

				// skip the tokens that belong to the field name
				while (numberOfPeriods > 0) {
					getNextToken();
					getNextToken();
					numberOfPeriods--;
				}

		SimpleExpression simpleExpression = new SimpleExpression(this.expressionString, variableTok, variableTok.getStartPosition(), variableTok.getEndPosition());
		simpleExpression.setPotentialVariable(this.context);
		return simpleExpression;
	}

	/**
	 * sitting at open paren, may already be closed.
	 */
	private Expression startParenthesizedExp(Token lParenTok) {
		//start an expression
		Expression innerExp = startExpression(null, false);
		if (innerExp == null) {
			// if I wasn't able to get an expression, then I have nothing at all.
			return new ErrorRecoveryExpression(this.expressionString, lParenTok.getStartPosition(),
					lParenTok.getEndPosition());
		}

		int expressionEnd = this.getStreamPosition();
		// startExpression returns at a close paren after pushing it, so the stack top tells how
		// the inner expression ended.
		if (!tokenStack.isEmpty()) {
			Token closeParen  = (Token) tokenStack.pop();
			expressionEnd = closeParen.getEndPosition();

			Object[] args;
			if (innerExp instanceof ErrorRecoveryExpression) {
				/* we have no probity if this error arises because there was a missing operator or if there was a missing expression 
				 */
				args = 
					new Object[]
								{
						this.expressionString.substring(0, lParenTok.getStartPosition())
								};
			} else {
				args = 
					new Object[]
					{
						innerExp.getExpressionString()
					};
			}
			// An open paren on top means the inner expression ran out without closing. The error
			// span runs from this paren to the current stream position, and the expression ends
			// where the inner one ends.
			if (closeParen.getType() == Token.TK_OPEN) {
				// this is an error - can't open before closing
				
				Problem prob;
				if (innerExp instanceof ErrorRecoveryExpression) {
					// we have no probity if this error arises becuase there was a missing operator or if there was a missing expression 
					prob = ProblemWrapper.closeParenMissingAfter(
							lParenTok.getStartPosition(), 
							this.getStreamPosition() - lParenTok.getStartPosition(),
							args);
				} else {
					prob = ProblemWrapper.closeParenMissingBefore(
							lParenTok.getStartPosition(), 
							this.getStreamPosition() - lParenTok.getStartPosition(),
							args);
				}
				errors.add(prob);
				// the paren doesn't end, the inner expression does
				if (innerExp != null)
					expressionEnd = innerExp.endPosition;

			} else {
				// A close paren was found, so the matching open paren must lie directly beneath
				// it.
				Token pOpen = popOpenParen();
				if (pOpen == null) {
					throw new RuntimeException("Should have had open paren");
				}
			}
		}

		if (innerExp == null) {
			innerExp = new ErrorRecoveryExpression(this.expressionString, lParenTok.getStartPosition(), expressionEnd);
		}
		ParenthesizedExpression pExp = new ParenthesizedExpression(this.expressionString, innerExp, lParenTok.getStartPosition(),
				expressionEnd);
		return pExp;
	}

	/**
	 * Returns an Expression representing a range expression.
	 * 
	 * @param lhs is the Expression before the range operator.
	 * @param operatorTok is the range operator.
	 * @param rhs is the Expression after the range operator.
	 * @return an Expression representing a range expression.
	 */
	private Expression startRangeExpression(Expression lhs, Token operatorTok, Expression rhs) {
		if ( rhs == null) {
			rhs = handleMissingOperand(operatorTok, /*calling for rhs*/true);
		}
		if ( lhs == null) {
			lhs = handleMissingOperand(operatorTok, /*calling for lhs*/false);
		}
		if ( rhs instanceof ErrorRecoveryExpression) {
			Object[] args = new Object[1];
			args[0] = operatorTok.getIdentifier();
			errors.add(
					ProblemWrapper.rightOperandMissing(
																		  rhs.startPosition,
																		  0,
																		  args)
			);

		}
	    
		RangeExpression infixExp = new RangeExpression(this.expressionString, lhs, rhs,
				operatorTok, lhs.getStartPosition(),
				rhs.getEndPosition());
	
		return infixExp;
	}

}
