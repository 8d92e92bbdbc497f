package com.ibm.wbiservers.brules.runtime.codegen;

import com.ibm.wbiservers.brules.br.core.compiler.AssignmentExpression;
import com.ibm.wbiservers.brules.br.core.compiler.BooleanLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.CharacterLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.Expression;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionVisitor;
import com.ibm.wbiservers.brules.br.core.compiler.FieldAccessExpression;
import com.ibm.wbiservers.brules.br.core.compiler.FunctionExpression;
import com.ibm.wbiservers.brules.br.core.compiler.InfixExpression;
import com.ibm.wbiservers.brules.br.core.compiler.MethodInvocation;
import com.ibm.wbiservers.brules.br.core.compiler.NumberLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.ParenthesizedExpression;
import com.ibm.wbiservers.brules.br.core.compiler.RangeExpression;
import com.ibm.wbiservers.brules.br.core.compiler.ReturnExpression;
import com.ibm.wbiservers.brules.br.core.compiler.SimpleExpression;
import com.ibm.wbiservers.brules.br.core.compiler.SingleOperandExpression;
import com.ibm.wbiservers.brules.br.core.compiler.StringLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.Token;
import com.ibm.wbiservers.brules.br.core.parser.GenericExpressionParser;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;
import com.ibm.wbiservers.brules.cb.core.model.impl.XSDTypeImpl;
import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.LogicalAndExpression;
import com.ibm.wbit.br.core.model.LogicalExpression;
import com.ibm.wbit.br.core.model.LogicalNotExpression;
import com.ibm.wbit.br.core.model.LogicalOrExpression;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.websphere.logging.WsLevel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Base class for generating code from an expression.
 */
public class ExpressionGenerator {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2009";
	private static final String CLASS_NAME = ExpressionGenerator.class
			.getName();

	private static Logger logger = Logger.getLogger(CLASS_NAME);

	private static final String CANNOT_GENERATE_CODE___EXPRESSION_IS_NOT_COMPLETE_ = "Cannot generate code.  Expression is not complete."; //$NON-NLS-1$

	public static final String DATA_WRAPPER_FACTORY_CLASS_NAME = "com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperFactory"; //$NON-NLS-1$

	public static final String ABSTRACT_DATA_WRAPPER_CLASS_NAME = "com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper"; //$NON-NLS-1$

	protected static final String NEW_LINE = System
			.getProperty("line.separator"); //$NON-NLS-1$

	// The visitor for this generator.
	private ExpressionCodeGenVisitor visitor;

	// The type of the expression.
	private Type expressionType;

	// The expression parsed out of the input to this generator.
	private Expression parsedExpression;

	// The ID of the Java Object that is the root of the expression to be
	// generated.
	protected String rootExpressionString;

	// The type of the root expression.
	protected Type rootExpressionType;

	// The root expression.
	protected Expression rootExpression;

	// Indicates that the expression to be generated is the term expression in
	// an
	// action tree.
	protected boolean isActionTermExpression = false;

	// Indicates that the expression to be generated is the term expression in
	// a
	// condition tree.
	protected boolean isConditionTermExpression = false;

	// Indicates that the expression to be generated is the expression to use
	// to
	// provide input data to an invoke node.
	protected boolean isInvokeInputExpression = false;

	// The parser being used to parse the input to this generator.
	protected GenericExpressionParser parser;

	// The SMAP generator being used (if any).
	private SMAPGenerator smapGenerator;

	private String assignedValue = null;

	// The operator identifier that marks a "start : end" range expression.
	private static String ColonRangeOperator = ":";

	// True if generator is currently processing an action template expression.
	private boolean inActionTemplate;

	// Set once an infix or single operand expression has been visited.
	private boolean isInfixExpression;

	// This is true only while generating run template methods for a Template.
	private boolean isGeneratingRunTemplateMethods;

	// This indicates that the expression being generated is to be part of a
	// template and not part of member methods.
	private boolean generatingTemplates = false;

	// The Java type of the input to be prepared for the invoked ruleset, if
	// this Java type is different than the expression being generated.
	private Type javaTypeExpectedByInvoke = null;

	// Indicates that the expression (Top Level Expression) has to be wrapped up
	// to DataWrapper i.e it is to be used in a place where DataWrapper is
	// expected
	private boolean needDataWrapperForOverallExpression = false;

	// this is set when we are generating for the lhs of an assignment and we
	// know
	// that we will be generating a setXXX() java method upon that object
	// indicating the assignment.
	private boolean javaFieldBeingSet = false;

	/**
	 * Constructs an ExpressionGenerator.
	 * 
	 * @param aParser
	 *            The parser being used by this generator.
	 */
	public ExpressionGenerator(GenericExpressionParser aParser) {
		parser = aParser;
	}

	/**
	 * This method must be overridden to return subclass instances of
	 * ExpressionCodeGenVisitor.
	 * 
	 * @return ExpressionCodeGenVisitor The visitor for this generator.
	 */
	protected ExpressionCodeGenVisitor createVisitor() {
		return new ExpressionCodeGenVisitor();
	}

	/**
	 * Generates code for the expression passed in for the feature passed in.
	 */
	public String generate(EObject inputExpression,
			EStructuralFeature feature) {
		String methodName = "generate(EObject, EStructuralFeature)";

		logger.entering(CLASS_NAME, methodName);

		String result = generate(inputExpression, feature, (String) null);

		logger.exiting(CLASS_NAME, methodName, result);

		return result;
	}

	/**
	 * Generates code for the expression passed in for the feature passed in,
	 * appending the assigned value if one is given.
	 * 
	 * @param inputExpression
	 *            The expression to be generated.
	 * @param feature
	 *            The feature describing the purpose of the expression.
	 * @param assgndVl
	 *            The value assigned to the expression, or null.
	 * @return The string of code generated.
	 */
	public String generate(EObject inputExpression, EStructuralFeature feature,
			String assgndVl) {
		String methodName = "generate(EObject, EStructuralFeature, String)";

		logger.entering(CLASS_NAME, methodName);

		assignedValue = assgndVl;
		StringBuffer buffer = new StringBuffer(64);

		if (smapGenerator != null) {
			// Assignments are not wrapped in trace(...), since an assignment statement cannot be
			// passed as an argument.
			if (!(inputExpression instanceof AssignmentExpression)) {
				String eObjectID = smapGenerator.getID(inputExpression);

				buffer.append("trace(\"" + eObjectID + "\", ");
			}
		}

		generate(inputExpression, feature, buffer);

		if (smapGenerator != null) {
			if (!(inputExpression instanceof AssignmentExpression)) {
				buffer.append(")");
				// The SMAP line is recorded only after the wrapped code is complete, and only when
				// a trace call was opened.
				this.addSMAPLine(inputExpression);
			}
		}

		String result = buffer.toString();

		logger.exiting(CLASS_NAME, methodName, result);

		return result;
	}

	/**
	 * Generates code for the expression passed in for the feature passed in.
	 * 
	 * @param inputExpression
	 *            The expression to be generated.
	 * @param feature
	 *            The feature describing the purpose of the expression to be
	 *            generated.
	 * @param stringBuffer
	 *            The buffer to append results to.
	 */
	public void generate(EObject inputExpression, EStructuralFeature feature,
			StringBuffer stringBuffer) {

		String methodName = "generate(EObject, EStructuralFeature, StringBuffer)";
		logger.entering(CLASS_NAME, methodName);

		// Logical and/or trees are emitted directly as joined conditions and never reach the
		// parser.
		if (inputExpression instanceof LogicalExpression) {
			generateCondition((LogicalExpression) inputExpression, stringBuffer);
			return;
		}

		Invoke invocation = null;
		if (inputExpression instanceof PartialExpressionTemplate) {
			logger
					.logp(WsLevel.FINEST, CLASS_NAME, methodName,
							"Input expression is a PartialExpressionTemplate.");
			PartialExpressionTemplate partialExpressionTemplate = (PartialExpressionTemplate) inputExpression;
			invocation = partialExpressionTemplate.getInvocation();
		}

		// A partial template that has an invocation is not parsed, so nothing is appended for it
		// and parsedExpression keeps its previous value.
		if (invocation == null) {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName,
					"invocation is null.");
			parsedExpression = this.parser.parseExpression(inputExpression,
					feature, "").getExpression(); //$NON-NLS-1$

			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName,
					"parsedExpression = {0}.", parsedExpression);

			if (visitor == null) {
				visitor = createVisitor();
			} else {
				// The visitor is reused between calls. reset clears the buffer, inAssignment,
				// needSetMethod and dataTypeNeeded; other flags carry over from the previous expression.
				visitor.reset();
			}

			// Generate overall data wrapper for expression?
			if (this.needDataWrapperForOverallExpression) {
				visitor.dataTypeNeeded = 2;
			}

			// Check to ensure that the expression was completed.
			if (parsedExpression == null) {
				throw new CodeGenRuntimeException(
						CANNOT_GENERATE_CODE___EXPRESSION_IS_NOT_COMPLETE_);
			}

			boolean lhsWasFieldAccessExpression = false;

			// Determine what kind of root expression that we are generating.
			this.isActionTermExpression = ModelPackage.eINSTANCE
					.getTreeActionTerm_TermExpression().equals(feature);
			this.isConditionTermExpression = ModelPackage.eINSTANCE
					.getTreeConditionTerm_TermExpression().equals(feature);
			isInvokeInputExpression = ModelPackage.eINSTANCE
					.getInvoke_InputExpression().equals(feature);

			// Initialize the visitor based on the kind of root expression it is.
			if (isActionTermExpression) {
				// Action terms are assignments; the visitor generates setters
				// for the assigned field.
				visitor.inAssignment = true;
			}

			// A single simple expression, or a field access outside of an
			// action term or invoke input, needs a primitive value.
			if (parsedExpression instanceof SimpleExpression
					|| (parsedExpression instanceof FieldAccessExpression
							&& isActionTermExpression == false && isInvokeInputExpression == false))
				visitor.dataTypeNeeded = 3;

			// The kind of term overrides the primitive (3) choice above. Condition, action and
			// invoke-input terms all produce DataWrappers.
			if (isConditionTermExpression) {
				visitor.dataTypeNeeded = 2;
			} else if (isActionTermExpression) {
				visitor.dataTypeNeeded = 2;
				visitor.needSetMethod = true;
				if (parsedExpression instanceof FieldAccessExpression) {
					lhsWasFieldAccessExpression = true;
				}
			} else if (isInvokeInputExpression) {
				visitor.dataTypeNeeded = 2;
			}

			// Visit the expression with the code generation visitor to produce
			// the code to invoke this expression.
			parsedExpression.accept(visitor);
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName,
					"Returned from parsedExpression.accept(visitor) call.");

			expressionType = parsedExpression.getType();
			// A numeric literal passed to an invoke is widened to the type the invoke expects. For
			// example, an int literal counts as a double when the invoke expects a double.
			if (isInvokeInputExpression
					&& parsedExpression instanceof NumberLiteralExpression
					&& javaTypeExpectedByInvoke != null
					&& TypeUtil.type1IsStrictlyNarrowerThanType2(
							expressionType, javaTypeExpectedByInvoke)) {
				expressionType = javaTypeExpectedByInvoke;
			}

			String resolvedExpression = visitor.getResolvedExpression();

			stringBuffer.append(resolvedExpression);

			if (assignedValue != null) {
				// The value may arrive with a leading "=", as in "= x". It is stripped so it can
				// become the final argument of the open set call.
				if (assignedValue.trim().startsWith("=")) //$NON-NLS-1$
				{
					assignedValue = removeLeadingAssignmentOperator(assignedValue);
				}
				stringBuffer.append(assignedValue);
				// For a field access, the Type object of the assigned field is
				// passed as the last argument of setAttribute(), but not to a Java bean field.
				if (lhsWasFieldAccessExpression && !javaFieldBeingSet) {
					// When the left side was a field access, the generated setAttribute needs the
					// field's Type object as its last argument before the closing paren.
					String typeObjectName = TypeUtil.getTypeObjectName(
							this.parser.getContext(), parsedExpression
									.getType());
					stringBuffer.append(", " + typeObjectName); //$NON-NLS-1$
				}
				// A direct field assignment has no call to close.
				if (!(javaFieldBeingSet && visitor.isDirectJavaField(parsedExpression))) {
					stringBuffer.append(")"); //$NON-NLS-1$
				}
			}
			javaFieldBeingSet = false;
		}

		logger.exiting(CLASS_NAME, methodName);
	}

	private void addSMAPLine(EObject inputExpression) {
		if (smapGenerator == null) {
			return;
		}
		smapGenerator.addSMAPLine(inputExpression);
	}

	private String removeLeadingAssignmentOperator(String assignment) {
		String result = assignment.trim();

		// The caller checks the trimmed string starts with '='. An empty string would throw here.
		if (result.charAt(0) == '=')
			result = result.substring(1);

		result = result.trim();
		return result;
	}

	/**
	 * Generates code for the expression passed in.
	 * 
	 * @param inputExpression
	 *            The expression to be generated.
	 * 
	 * @return The string of code generated.
	 */
	public String generate(EObject inputExpression) {
		String methodName = "generate(EObject)";
		logger.entering(CLASS_NAME, methodName, inputExpression);

		StringBuffer buffer = new StringBuffer(64);

		generate(inputExpression, buffer);

		String result = buffer.toString();

		logger.exiting(CLASS_NAME, methodName, result);

		return result;
	}

	/**
	 * Generates code for the expression passed in.
	 * 
	 * @param inputExpression
	 *            The expression to be generated.
	 * @param stringBuffer
	 *            The buffer to append results to.
	 */
	public void generate(EObject inputExpression, StringBuffer stringBuffer) {
		String methodName = "generate(EObject, StringBuffer)";

		logger.entering(CLASS_NAME, methodName, inputExpression);

		generate(inputExpression, (EStructuralFeature) null, stringBuffer);

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Generates code for the condition expression passed in.
	 * 
	 * @param conditionExpression
	 *            The condition expression to be generated.
	 * @param result
	 *            The buffer to append results to.
	 */
	private void generateCondition(LogicalExpression conditionExpression,
			StringBuffer result) {
		String methodName = "generateCondition(LogicalExpression, StringBuffer)";
		logger.entering(CLASS_NAME, methodName, conditionExpression);

		Object expression;
		Iterator expressions;

		if (conditionExpression instanceof LogicalAndExpression) {
			expression = conditionExpression;
			expressions = ((LogicalAndExpression) expression).getExpressions()
					.iterator();
			generateCondition(expressions, " && ", result); //$NON-NLS-1$
		} else if (conditionExpression instanceof LogicalOrExpression) {
			expression = conditionExpression;
			expressions = ((LogicalOrExpression) expression).getExpressions()
					.iterator();
			generateCondition(expressions, " || ", result); //$NON-NLS-1$
		} else if (conditionExpression instanceof LogicalNotExpression) {
			throw new IllegalArgumentException(
					"Unimplemented ConditionExpression type"); //$NON-NLS-1$
		} else {
			throw new IllegalArgumentException(
					"Invalid ConditionExpression type"); //$NON-NLS-1$
		}

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Generates code for the condition expressions passed in, joined by the
	 * operator.
	 * 
	 * @param expressions
	 *            The expressions to be generated.
	 * @param operator
	 *            " && " or " || "
	 * @param stringBuffer
	 *            The buffer to append results to.
	 */
	private void generateCondition(Iterator<?> expressions, String operator,
			StringBuffer stringBuffer) {
		String methodName = "generateCondition(Ieterator<?>, String, StringBuffer)";
		logger.entering(CLASS_NAME, methodName);

		while (expressions.hasNext()) {
			// Each element must be a ConditionExpression. Any other element type fails with a
			// ClassCastException.
			ConditionExpression conditionExpression = (ConditionExpression) expressions
					.next();

			// Every operand is parenthesized, so mixed precedence in its generated code cannot
			// leak into the && or || join.
			stringBuffer.append('(');

			if (smapGenerator != null) {
				String eObjectID = smapGenerator.getID(conditionExpression);

				stringBuffer.append("trace(\"" + eObjectID + "\", ");
			}

			generate(conditionExpression, stringBuffer);

			if (smapGenerator != null) {
				stringBuffer.append(")");
				this.addSMAPLine(conditionExpression);
			}

			stringBuffer.append(')');

			// The operator and indentation go only between operands, never after the last. An
			// empty list produces nothing.
			if (expressions.hasNext()) {
				stringBuffer.append(operator);
				stringBuffer.append(NEW_LINE);
				stringBuffer.append("\t\t\t"); //$NON-NLS-1$
			}
		}

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Returns the expressionType.
	 * 
	 * @return Type
	 * @see Type
	 */
	public Type getExpressionType() {
		return expressionType;
	}

	/**
	 * Returns the parsedExpression.
	 * 
	 * @return Expression
	 * @see Expression
	 */
	public Expression getParsedExpression() {
		return parsedExpression;
	}
	/**
	 * Returns the rootExpressionString.
	 * 
	 * @return String
	 * @see String
	 */
	public String getRootExpressionString() {
		return rootExpressionString;
	}

	/**
	 * Sets the rootExpressionString.
	 * 
	 * @param newRootExpressionString
	 * @see String
	 */
	public void setRootExpressionString(String newRootExpressionString) {
		rootExpressionString = newRootExpressionString;
	}

	/**
	 * Returns the rootExpressionType.
	 * 
	 * @return Type
	 * @see Type
	 */
	public Type getRootExpressionType() {
		return rootExpressionType;
	}

	/**
	 * Sets the rootExpressionType.
	 * 
	 * @param theRootExpressionType
	 * @see Type
	 */
	public void setRootExpressionType(Type theRootExpressionType) {
		rootExpressionType = theRootExpressionType;
	}

	/**
	 * Indicates whether the generator is current processing an action template
	 * expression.
	 * 
	 * @return A boolean value indicating whether the generator is currently
	 *         processing an action template expression.
	 */
	public boolean isInActionTemplate() {
		return inActionTemplate;
	}

	/**
	 * Sets whether the generator is currently processing an action template.
	 * 
	 * @param theInActionTemplate
	 *            A boolean value indicating whether the generator is currently
	 *            processing an action template expression.
	 */
	public void setInActionTemplate(boolean theInActionTemplate) {
		inActionTemplate = theInActionTemplate;
	}

	/**
	 * Walks a parsed expression and appends Java source to resolvedExpression. dataTypeNeeded
	 * tells each node what form its value must take, and it is saved and restored around child
	 * visits.
	 */
	public class ExpressionCodeGenVisitor extends ExpressionVisitor {
		private final String CLASS_NAME = ExpressionCodeGenVisitor.class
				.getName();

		private Logger logger = Logger.getLogger(CLASS_NAME);

		// The buffer which contains the resolved expression result.
		protected StringBuffer resolvedExpression = new StringBuffer(64);

		// Indicates that we are processing an assignment statement.
		protected boolean inAssignment = false;

		// This variable is used to indicate that a set method should be
		// generated.
		protected boolean needSetMethod = false;

		// Indicates that a comparison operator is being processed.
		protected boolean inComparison = false;

		// Indicates that the lhs of an assignment expression was a field access
		// expression.
		// This is needed so that the correct value can be appended to the
		// setAttribute() call.
		protected boolean lhsOfAssignmentWasFieldAccessExpression = false;

		// The kind of value the generated code must produce:
		// 2 = a DataWrapper, 3 = a primitive value, 4 = a Java object,
		// 5 = a Java object that is never null, 0 = the wrapper's native value.
		protected int dataTypeNeeded = 0;

		protected String numericLiteralObjectTypeNameNeeded = null;

		// True when we are processing the list of arguments to a method.
		protected boolean inArgumentList = false;

		// True when the expression being visited is the top level infix
		// expression.
		protected boolean isTopLevelInfixExpression = true;

		// True when the expression being visited is the top-level field access
		// expression.
		protected boolean isTopLevelFieldAccessExpression = true;

		// True when the expression being visited is the top-level method
		// invocation.
		protected boolean isTopLevelMethodInvocation = true;

		// The Java type name expected by the expression that is waiting on the
		// result of the expression being visited. It decides which get method
		// is generated to extract the value from a wrapper.
		protected String javaTypeExpectedByReceiver = null;

		Expression rHSExpression = null;

		Type rHSType = null;

		Type lHSType = null;

		/**
		 * Resets the visitor so that it can be reused.
		 */
		protected void reset() {
			// The buffer, inAssignment, needSetMethod and dataTypeNeeded are cleared. The remaining
			// flags rely on every visit restoring what it changed.
			resolvedExpression = new StringBuffer(64);
			inAssignment = false;
			needSetMethod = false;
			dataTypeNeeded = 0;
		}

		/**
		 * Returns the resolvedExpression.
		 * 
		 * @return String
		 * @see String
		 */
		public String getResolvedExpression() {
			return resolvedExpression.toString();
		}

		/**
		 * @see ExpressionVisitor#visit(FieldAccessExpression)
		 * @param node
		 *            The FieldAccessExpression to be visited.
		 */
		public boolean visit(FieldAccessExpression node) {
			String methodName = "visit(FieldAccessExpression)";
			logger.entering(CLASS_NAME, methodName, node);

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName,
						"FieldAccessExpression: receiver = {0}, field name"
								+ " = {1}.", new Object[] {
								node.getReceiver(), node.getFieldName() });
			}

			Context context = ExpressionGenerator.this.parser
					.getContext();

			Type type = node.getType();

			boolean nodeIsXSDAnyType = type.isXSDAnyType();

			boolean receiverIsMethodInvocation = false;
			String faeString = null;
			String receiverTypeName = null;

			// Get down to the left-most (inner-most/deepest) expression.
			Expression receiverExp = node.getReceiver();
			while (receiverExp instanceof FieldAccessExpression) {
				receiverExp = ((FieldAccessExpression) receiverExp)
						.getReceiver();
			}

			// When a method call returning a DataObject is at the root of the path, it is generated
			// first as a DataWrapper. Its attribute path is then built with separator tokens below.
			String innermostTypeName = receiverExp instanceof MethodInvocation
					? TypeUtil.getJavaTypeName(context, receiverExp.getType()) : null;
			if (innermostTypeName != null && TypeUtil.isDataObjectType(innermostTypeName)) {
				receiverIsMethodInvocation = true;
				receiverTypeName = innermostTypeName;

				int oldDataTypeNeeded = dataTypeNeeded;
				dataTypeNeeded = 2;
				boolean oldNeedSetMethod = needSetMethod;
				needSetMethod = false;

				receiverExp.accept(this);

				dataTypeNeeded = oldDataTypeNeeded;
				needSetMethod = oldNeedSetMethod;

				// An anyType field on the call's result reads through the underlying DataObject,
				// which is fetched non-null.
				if (nodeIsXSDAnyType) {
					resolvedExpression.append(".getDataObjectNotNull()");
				}
			}
			else {
				faeString = node.getExpressionString();
				receiverTypeName = TypeUtil.getJavaTypeName(context, node
						.getReceiver().getType());
			}

			// Both the short name and the fully qualified name are tested, since getJavaTypeName
			// may return either form for SDO data objects.
			if (!receiverTypeName.equals("DataObject")
					&& !receiverTypeName.equals("commonj.sdo.DataObject")) {
				// The receiver is a Java object: access the field directly or
				// through its accessor methods.
				String methodReturnType = TypeUtil.getJavaTypeName(context, type);
				// A primitive result cannot serve where an object is needed (4 or 5). In that case
				// the value is wrapped and then unwrapped below as the expected Java object type.
				boolean needObjectButMethodReturnsPrimitive = (dataTypeNeeded == 4 || dataTypeNeeded == 5)
						&& TypeUtil.isJavaPrimitiveType(methodReturnType);
				boolean generateDataWrapper = (ExpressionGenerator.this.isConditionTermExpression
						&& isTopLevelFieldAccessExpression && node.getParent() == null)
						|| needObjectButMethodReturnsPrimitive;
				// A top-level read that needs a DataWrapper (2) is wrapped here, unless it is the
				// target of a setter.
				generateDataWrapper = generateDataWrapper
						|| (isTopLevelFieldAccessExpression && !needSetMethod && dataTypeNeeded == 2);

				if (generateDataWrapper) {
					resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
					resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", ");
				}

				boolean oldIsTopLevelFieldAccessExpression = isTopLevelFieldAccessExpression;
				if (isTopLevelFieldAccessExpression) {
					isTopLevelFieldAccessExpression = false;
				}

				int oldDataTypeNeeded = dataTypeNeeded;
				// The receiver of a Java field access must be a non-null object, since a field or
				// getter is called on it.
				dataTypeNeeded = 5;
				String oldJavaTypeExpectedByReceiver = javaTypeExpectedByReceiver;
				javaTypeExpectedByReceiver = TypeUtil.getJavaTypeName(context,
						node.getReceiver().getType());
				boolean oldNeedSetMethod = needSetMethod;
				needSetMethod = false;

				// The receiver is visited before the setter is restored, so it never produces a
				// set call. The accessor appended next then uses the restored needSetMethod.
				node.getReceiver().accept(this);

				needSetMethod = oldNeedSetMethod;
				appendJavaFieldAccessor(node.getReceiver(), node.getFieldName());

				if (generateDataWrapper) {
					resolvedExpression.append(")");
				}

				dataTypeNeeded = oldDataTypeNeeded;
				javaTypeExpectedByReceiver = oldJavaTypeExpectedByReceiver;

				// This runs after dataTypeNeeded and javaTypeExpectedByReceiver are restored, so
				// the extraction method matches the caller's expectation.
				if (needObjectButMethodReturnsPrimitive) {
					String getMethodName = TypeUtil
							.getDataWrapperGetMethodReturningJavaObject(
									ExpressionGenerator.this.parser.getContext(),
									javaTypeExpectedByReceiver);
					resolvedExpression.append(".");
					resolvedExpression.append(getMethodName);
					if (dataTypeNeeded == 5) {
						resolvedExpression.append("NotNull");
					}
					resolvedExpression.append("()");
				}

				isTopLevelFieldAccessExpression = oldIsTopLevelFieldAccessExpression;
			} else {
				// The receiver is a DataObject: access the field through its
				// attribute path.
				String attrPathString = null;
				List<String> attrPath = null;
				if (!receiverIsMethodInvocation) {

					attrPath = getAttributePath(node);

					// Element 0 is the root variable's expression string, for example "order" in
					// order.item.price. That root becomes the wrapper name, and the remaining
					// names form the attribute path.
					String expressionRootString = attrPath.remove(0);

					// Names containing dots need explicit path segment
					// separators.
					boolean pathContainsNamesWithDots = pathContainsNamesWithDots( attrPath );
					// Fields whose names contain dots cannot be joined with dots without
					// ambiguity. So every segment, including the first, is preceded by the
					// separator token. For example, [a.b, c] becomes
					// ::ibm_gen_path_segment_separator::a.b::ibm_gen_path_segment_separator::c.
					if( pathContainsNamesWithDots ) {
						StringBuffer buff = new StringBuffer(100);
						buff.append( "::ibm_gen_path_segment_separator::" );
						for (Iterator<String> iter = attrPath.iterator(); iter.hasNext();) {
							buff.append( iter.next() );
							if( iter.hasNext() ) {
								buff.append( "::ibm_gen_path_segment_separator::" );
							}
						}
						attrPathString = buff.toString();
					}
					else {
						// trim root name
						int firstDotIndex = faeString.indexOf('.');
						attrPathString = faeString.substring(firstDotIndex + 1);
					}
					// Wrapper name
					resolvedExpression.append(TypeUtil
							.getWrapperName(expressionRootString));
				} else {

					// A method-invocation receiver was already generated above, so the root
					// element is discarded. The path always uses separator tokens, because the
					// root text may itself contain dots.
					attrPath = getAttributePath(node);

					attrPath.remove(0);

					StringBuffer buff = new StringBuffer(100);
					buff.append( "::ibm_gen_path_segment_separator::" );
					for (Iterator<String> iter = attrPath.iterator(); iter.hasNext();) {
						buff.append( iter.next() );
						if( iter.hasNext() ) {
							buff.append( "::ibm_gen_path_segment_separator::" );
						}
					}

					attrPathString = buff.toString();
				}

				// If it should be a setAttribute() method then output it.
				if (needSetMethod) {
					resolvedExpression.append(".setAttribute(\"");
					resolvedExpression.append(attrPathString);

					// Continue generating the setAttribute()
					// method call.
					resolvedExpression.append("\"");
					resolvedExpression.append(", "); //$NON-NLS-1$
				}
				else if (dataTypeNeeded == 2) {
					resolvedExpression.append(".getAttributeAsDataWrapper(\""); //$NON-NLS-1$
					resolvedExpression.append(attrPathString);
					String typeObjectName = TypeUtil.getTypeObjectName(context,
							node.getReturnType());
					resolvedExpression.append("\", " + typeObjectName); //$NON-NLS-1$
					resolvedExpression.append(")");
				} else if (dataTypeNeeded == 5
						|| dataTypeNeeded == 4) {
					resolvedExpression.append(".");

					boolean usedGetAttrAsDataWrapperMethod = false;
					String javaTypeNameOfReturn = TypeUtil.getJavaTypeName(context,
							node.getReturnType());

					if (this.javaTypeExpectedByReceiver != null) {
						// If they both are primitive types use native types getX values
						if ((TypeUtil.isJavaPrimitiveType(javaTypeNameOfReturn)
								|| TypeUtil
										.isJavaPrimitiveWrapperType(javaTypeNameOfReturn))
								&& (TypeUtil
										.isJavaPrimitiveType(this.javaTypeExpectedByReceiver) || TypeUtil
										.isJavaPrimitiveWrapperType(this.javaTypeExpectedByReceiver))) {
							// Equivalent types differ only by boxing (for example double and
							// Double), so a direct typed getter is used. Otherwise the value is
							// converted through a DataWrapper getter of the expected type.
							if (TypeUtil.javaTypesAreEquivalent(
									this.javaTypeExpectedByReceiver,
									javaTypeNameOfReturn)) {
								// Use lhs style if they match
								// this handles double to Double or vice versa
								resolvedExpression
										.append(TypeUtil
												.getAttributeGetMethodReturningJavaObject(
														context,
														this.javaTypeExpectedByReceiver));
							} else {
								// Otherwise convert via getAttrAsDW
								usedGetAttrAsDataWrapperMethod = true;
								resolvedExpression
								.append("getAttributeAsDataWrapper(\""); //$NON-NLS-1$
								resolvedExpression.append(attrPathString);
								resolvedExpression.append("\", ");//$NON-NLS-1$
								String typeObjectName = TypeUtil
										.getTypeObjectName(context,
												node.getReturnType());
								resolvedExpression.append(typeObjectName);
								resolvedExpression.append(").");
								String getMethod = TypeUtil
										.getDataWrapperGetMethodReturningJavaObject(
												context,
												this.javaTypeExpectedByReceiver);
								resolvedExpression.append(getMethod);
							}
						} else {
							// At least one is not a primitive: use the Java type
							// of the attribute.
							resolvedExpression
									.append(TypeUtil
											.getAttributeGetMethodReturningJavaObject(
													context,
													javaTypeNameOfReturn));
						}

					}
					else {
						resolvedExpression
								.append(TypeUtil
										.getAttributeGetMethodReturningJavaObject(
												context, javaTypeNameOfReturn));
					}
					if (dataTypeNeeded == 5) {
						resolvedExpression.append("NotNull");
					}

					// Only add these if we did not take the previous route.
					if (!usedGetAttrAsDataWrapperMethod) {
						resolvedExpression.append("(\"");
						resolvedExpression.append(attrPathString);
						resolvedExpression.append("\")");
					} else {
						// We did take the alternate route so the get method is
						// not parameterized.
						resolvedExpression.append("()");
					}

				}
				else if (dataTypeNeeded == 3) {
					resolvedExpression.append(".");
					resolvedExpression.append(TypeUtil
							.getDataObjectPrimitiveGetMethodName(context, node
									.getReturnType()));
					resolvedExpression.append("(\"");
					resolvedExpression.append(attrPathString);
					resolvedExpression.append("\")");
				} else if (dataTypeNeeded == 0) {
					resolvedExpression.append(".");
					resolvedExpression.append(TypeUtil
							.getAttributeGetMethodReturningNativeType( context, node
									.getReturnType()));
					resolvedExpression.append("(\"");
					resolvedExpression.append(attrPathString);
					resolvedExpression.append("\")");
				}
			}

			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(false));

			return false;
		}

		private boolean pathContainsNamesWithDots(List<String> attrPath) {
			boolean result = false;
			for (Iterator<String> iter = attrPath.iterator(); iter.hasNext();) {
				String pathSegment = iter.next();
				if( pathSegment.indexOf('.') != -1 ) {
					result = true;
					break;
				}
			}
			return result;
		}

		/**
		 * Recursion builds the list from the innermost receiver outwards. For example, a.b.c
		 * yields [a, b, c], with the root's expression text first.
		 */
		private List<String> getAttributePath(FieldAccessExpression fae) {
			if (fae.getReceiver() instanceof FieldAccessExpression) {
				List<String> result = getAttributePath((FieldAccessExpression) fae
						.getReceiver());
				result.add(fae.getFieldName());
				return result;
			}
			else {
				// The list must be mutable, because callers remove the root element and later
				// append field names.
				List<String> result = new ArrayList<String>(5);
				result.add(fae.getReceiver().getExpressionString());
				result.add(fae.getFieldName());
				return result;
			}
		}

		private void appendJavaFieldAccessor(Expression receiver,
				String fieldName) {
			String methodName = "appendJavaFieldAccessor(Expression, String)";

			if (logger.isLoggable(WsLevel.FINEST))
				logger.entering(CLASS_NAME, methodName, new Object[] { receiver,
						fieldName });

			Type receiverType = receiver.getType();

			// With no receiver type, nothing is appended, so the field name is dropped from the
			// output.
			if (receiverType == null)
				return;

			Field receiverField = receiverType.getField(fieldName);

			if (receiverField == null) {
				// It could have just been a static Java field on the Java
				// class.
				resolvedExpression.append(fieldName);
			} else {
				String receiverFieldName = receiverField.getName();

				if (receiverField.isDirectAccess()) {
					// Public java field access - normal field getter mechanism.
					resolvedExpression.append(".");
					resolvedExpression.append(receiverFieldName);
					// This both opens the assignment and records javaFieldBeingSet.
					// visit(AssignmentExpression) then generates the right side as a native value,
					// and endVisit skips the Type-object argument.
					if (inAssignment && needSetMethod) {
						resolvedExpression.append(" = ");
						ExpressionGenerator.this.javaFieldBeingSet = true;
					}
				} else {
					// Private access, accessor needed.
					String variableName = receiverFieldName
							.substring(0, 1).toUpperCase()
							+ receiverFieldName.substring(1, receiverFieldName
									.length());
					if (inAssignment && needSetMethod) {
						resolvedExpression.append(".set");
						resolvedExpression.append(variableName);
						resolvedExpression.append("(");
						ExpressionGenerator.this.javaFieldBeingSet = true;
					} else {
						resolvedExpression.append(".get");
						resolvedExpression.append(variableName);
						resolvedExpression.append("()");
					}
				}
			}

			logger.exiting(CLASS_NAME, methodName);
		}

		/**
		 * @see ExpressionVisitor#visit(InfixExpression)
		 * @param node
		 *            The InfixExpression to be visited.
		 */
		public boolean visit(InfixExpression node) {
			String methodName = "visit(InfixExpression)";

			logger.entering(CLASS_NAME, methodName, node);

			ExpressionGenerator.this.isInfixExpression = true;

			boolean generateDataWrapper;
			Expression lhs;
			Expression rhs;
			String operator;

			// A range on the right is emitted as the left side followed by the range's own code,
			// with no comparison operator between them.
			if (node.getRHS() instanceof RangeExpression) {
				lhs = node.getLHS();
				lhs.accept(this);
				resolvedExpression.append(" ");
				rhs = node.getRHS();
				rhs.accept(this);
			} else {
				operator = mapOperator(node.getOperator());
				lhs = node.getLHS();
				rhs = node.getRHS();

				Type oldLHSType = lHSType;
				Type oldRHSType = rHSType;				
				lHSType = lhs.getType();
				rHSType = rhs.getType();

				// Define the comparison/equality methods that are used
				// on DataWrappers.
				String comparisonMethodName = null;
				if ("==".equals(operator) || "!=".equals(operator)) {
					comparisonMethodName = ".equals(";
				} else if ("<=".equals(operator)) {
					comparisonMethodName = ".lessThanOrEqualTo(";
				} else if ("<".equals(operator)) {
					comparisonMethodName = ".lessThan(";
				} else if (">=".equals(operator)) {
					comparisonMethodName = ".greaterThanOrEqualTo(";
				} else if (">".equals(operator)) {
					comparisonMethodName = ".greaterThan(";
				}
				
				if (comparisonMethodName != null) {
					// A top-level comparison in a condition term, or anywhere a DataWrapper is
					// needed, gets its boolean result wrapped. Inside an argument list the result
					// stays a raw boolean.
					generateDataWrapper = (isTopLevelInfixExpression && !inArgumentList && ExpressionGenerator.this.isConditionTermExpression)
							|| dataTypeNeeded == 2;

					if (generateDataWrapper) {
						resolvedExpression
								.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
						resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", ");
					}

					boolean oldInComparisonValue = inComparison;
					
					boolean oldIsTopLevelInfixExpression = isTopLevelInfixExpression;
					isTopLevelInfixExpression = false;
					inComparison = true;

					// generate lhs...
					if ("!=".equals(operator))
						resolvedExpression.append("!");
					int oldDataTypeNeeded = dataTypeNeeded;
					dataTypeNeeded = 2;
					
					lhs.accept(this);
					resolvedExpression.append(comparisonMethodName);
					rhs.accept(this);
					resolvedExpression.append(")");
					
					if (generateDataWrapper) {
						resolvedExpression.append(")");
					}	

					// reset flags.
					isTopLevelInfixExpression = oldIsTopLevelInfixExpression;
					inComparison = oldInComparisonValue;
					dataTypeNeeded = oldDataTypeNeeded;					   
				} 
				else {
					
					// Inside a method's argument list, where an object is needed, the primitive
					// result of an arithmetic infix is wrapped and then extracted as the expected
					// object type below.
					boolean wrapperNeededInArgumentList  = inArgumentList &&
						(dataTypeNeeded == 4
							|| dataTypeNeeded == 5);
					

					generateDataWrapper = (isTopLevelInfixExpression && ExpressionGenerator.this.isConditionTermExpression)
							|| wrapperNeededInArgumentList || dataTypeNeeded == 2;

					if (generateDataWrapper) {
						resolvedExpression
								.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
						resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", ");
					}
											 
					boolean oldIsTopLevelInfixExpression = isTopLevelInfixExpression;
					isTopLevelInfixExpression = false;
					int oldDataTypeNeeded = dataTypeNeeded;

					// generate lhs...
					dataTypeNeeded = 3;
					String oldJavaTypeExpectedByReceiver = javaTypeExpectedByReceiver;
					javaTypeExpectedByReceiver = TypeUtil.getJavaTypeName(
							ExpressionGenerator.this.parser.getContext(),
							lHSType);
					
					lhs.accept(this);
					
					// insert operator
					resolvedExpression.append(" ");
					resolvedExpression.append(operator);
					resolvedExpression.append(" ");

					javaTypeExpectedByReceiver = TypeUtil.getJavaTypeName(
							ExpressionGenerator.this.parser.getContext(),
							rHSType);
					rhs.accept(this);

					if (generateDataWrapper)
						resolvedExpression.append(")"); // end of wrapper
					// creation.

					// reset flags.
					
					isTopLevelInfixExpression = oldIsTopLevelInfixExpression;
					dataTypeNeeded = oldDataTypeNeeded;
					javaTypeExpectedByReceiver = oldJavaTypeExpectedByReceiver;

					// javaTypeExpectedByReceiver has just been restored to the caller's value, so
					// the extraction uses the type the enclosing method parameter expects.
					if( wrapperNeededInArgumentList ) {
						// We are in an argument list (a method invocation), so
						// generate something that resolves to the correct Java type.
						String getMethodName = null;

						getMethodName = TypeUtil
							.getDataWrapperGetMethodReturningJavaObject(
									ExpressionGenerator.this.parser
											.getContext(),
									javaTypeExpectedByReceiver);
						resolvedExpression.append(".");
						resolvedExpression.append(getMethodName);
						if( dataTypeNeeded == 5 ) {
							resolvedExpression.append("NotNull");
						}
						resolvedExpression.append("()");
					}				
				}

				// Operand types are saved and restored because infix expressions nest, and inner
				// visits overwrite lHSType and rHSType.
				lHSType = oldLHSType;
				rHSType = oldRHSType;
			}

			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(false));

			return false;
		}

		/**
		 * Generates the code for a SingleOperandExpression, whose left operand
		 * is the root expression.
		 * 
		 * @param node
		 *            The SingleOperandExpression to be visited.
		 */
		public boolean visit(SingleOperandExpression node) {
			String methodName = "visit(SingleOperandExpression)";

			logger.entering(CLASS_NAME, methodName, node);

			ExpressionGenerator.this.isInfixExpression = true;

			Expression rhs;
			String operator;

			if (node.getRHS() instanceof RangeExpression) {
				resolvedExpression.append(" ");
				rhs = node.getRHS();
				rhs.accept(this);
			} else {
				operator = mapOperator(node.getOperator());
				rhs = node.getRHS();

				// Define the comparison/equality methods that are used
				// on DataWrappers.
				String comparisonMethodName = null;
				if ("==".equals(operator) || "!=".equals(operator)) {
					comparisonMethodName = ".equals(";
				} else if ("<=".equals(operator)) {
					comparisonMethodName = ".lessThanOrEqualTo(";
				} else if ("<".equals(operator)) {
					comparisonMethodName = ".lessThan(";
				} else if (">=".equals(operator)) {
					comparisonMethodName = ".greaterThanOrEqualTo(";
				} else if (">".equals(operator)) {
					comparisonMethodName = ".greaterThan(";
				}

				if (comparisonMethodName != null) {
					boolean oldInComparisonValue = inComparison;
					inComparison = true;

					// generate lhs of comparison...
					if ("!=".equals(operator))
						resolvedExpression.append("!");
					int oldDataTypeNeeded = dataTypeNeeded;
					dataTypeNeeded = 2;
					// In a single-operand condition, the implicit left side is the root expression
					// string. For example, "> 5" becomes root.greaterThan(<wrapper of 5>).
					resolvedExpression.append(rootExpressionString);
					resolvedExpression.append(comparisonMethodName);
					rhs.accept(this);
					resolvedExpression.append(")");

					// reset flags.
					inComparison = oldInComparisonValue;
					dataTypeNeeded = oldDataTypeNeeded;
				} else if ("=".equals(operator)) {
					// When a root object ID exists, the wrapper is assigned with .set(. Otherwise
					// the root expression is visited in setter mode. Either way the paren is
					// closed in endVisit.
					if (ExpressionGenerator.this.rootExpressionString != null) {
						resolvedExpression.append(ExpressionGenerator.this.rootExpressionString);
						resolvedExpression.append(".set(");

						if (rhs instanceof AssignmentExpression) {
							rhs = ((AssignmentExpression) rhs).getRHS();
						}

						// Need to handle the case where the RHS is a Union
						// type.  This needs to be treated exactly like the case
						// where the RHS expression has type any or anyAttribute.
						Type rhsType = rhs.getType();
						// Union, any and anyAttribute values have no single Java type, so they are
						// passed as DataWrappers. Other values are converted to the root's Java
						// type.
						if( TypeUtil.isUnionType( rhsType ) || rhsType.isXSDAny() || rhsType.isXSDAnyAttribute() ) {
							int oldDataTypeNeeded = dataTypeNeeded;
							dataTypeNeeded = 2;
							rhs.accept(this);
							dataTypeNeeded = oldDataTypeNeeded;
						}				
						else {						
							javaTypeExpectedByReceiver = TypeUtil.getJavaTypeName(
									ExpressionGenerator.this.parser.getContext(),
									ExpressionGenerator.this.rootExpressionType);
							rhs.accept(this);
							
						}
						
					} else {
						boolean oldNeedSetMethod = needSetMethod;
						needSetMethod = true;
						
						int oldDataTypeNeeded = dataTypeNeeded;
						dataTypeNeeded = 2;
						
						if ( ExpressionGenerator.this.rootExpression instanceof FieldAccessExpression) {
							lhsOfAssignmentWasFieldAccessExpression = true;
						}							
						ExpressionGenerator.this.rootExpression.accept(this);
						
						needSetMethod = oldNeedSetMethod;
						
						dataTypeNeeded = oldDataTypeNeeded;
						
						if (rhs instanceof AssignmentExpression) {
							rhs = ((AssignmentExpression) rhs).getRHS();
						}
						
						// Need to handle the case where the RHS is a Union
						// type.  This needs to be treated exactly like the case
						// where the RHS expression has type any or anyAttribute.
						Type rhsType = rhs.getType();
						if( TypeUtil.isUnionType( rhsType ) || rhsType.isXSDAny() || rhsType.isXSDAnyAttribute()) {
							oldDataTypeNeeded = dataTypeNeeded;
							dataTypeNeeded = 2;
							rhs.accept(this);
							dataTypeNeeded = oldDataTypeNeeded;
						}
						else {
							javaTypeExpectedByReceiver = TypeUtil
									.getJavaTypeName(
											ExpressionGenerator.this.parser.getContext(),
											ExpressionGenerator.this.rootExpressionType);
							rhs.accept(this);
						}
						
						// needSetMethod is cleared rather than restored, so any later visit in
						// this tree runs in read mode.
						needSetMethod = false;
					}
				} else if ("!".equals(operator)) { //$NON-NLS-1$
					resolvedExpression.append(operator);
					
					int oldDataTypeNeeded = dataTypeNeeded;
					dataTypeNeeded = 3;
					rhs.accept(this);
					dataTypeNeeded = oldDataTypeNeeded;
				}
				else {
					
					int oldDataTypeNeeded = dataTypeNeeded;
					dataTypeNeeded = 3;
					// append single opd expression.
					resolvedExpression.append(ExpressionGenerator.this.rootExpressionString);
					resolvedExpression.append(" ");
					resolvedExpression.append(operator);
					resolvedExpression.append(" ");
					rhs.accept(this);
					dataTypeNeeded = oldDataTypeNeeded;
				}

			}

			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(false));

			return false;
		}

		/**
		 * Finishes the code of an assignment started in visit(): appends the
		 * Type object argument for a setAttribute() call and the closing
		 * paren.
		 * 
		 * @param node
		 *            The SingleOperandExpression being ended.
		 */
		public void endVisit(SingleOperandExpression node) {
			String methodName = "endVisit(SingleOperandExpression)";
			logger.entering(CLASS_NAME, methodName, node);

			String operator = mapOperator(node.getOperator());
			// Appropriately add the closing paren on the assignment operation.
			if ("=".equals(operator)) { //$NON-NLS-1$
				String typeObjectName;
				// The Type object is appended only when the left side became a setAttribute call.
				// It tells the runtime how to store the value.
				if( lhsOfAssignmentWasFieldAccessExpression ) {
					if( TypeUtil.isUnionType( ExpressionGenerator.this.rootExpressionType ) ) {
						// Need to get the correct Type object for the setAttribute
						// method call, based on the type of the RHS of the
						// assignment expression.
						Expression rhs = node.getRHS();
						
						if( TypeUtil.isNumberType( rhs.getType() ) ) {
							// Use the most likely type in the union (using the RHS expression as a hint).
							String mostLikelyType = TypeUtil.getMostLikelyTypeFromUnion((XSDType)ExpressionGenerator.this.rootExpressionType, rhs.getType());
							typeObjectName = TypeUtil.getTypeObjectName(ExpressionGenerator.this.parser.getContext(), mostLikelyType);
						}
						else {
							// RHS is not a number.  Use the generic Type object.
							typeObjectName = "com.ibm.wbiservers.brules.core.codegen.runtime.Type.JAVA_OBJECT_TYPE";
						}
					}				
					else if( node.getType().isXSDAnyType() && dataTypeNeeded == 0 ) {
						typeObjectName = "com.ibm.wbiservers.brules.core.codegen.runtime.Type.JAVA_OBJECT_TYPE";
					}
					else {
						typeObjectName = TypeUtil.getTypeObjectName(ExpressionGenerator.this.parser.getContext(),ExpressionGenerator.this.rootExpression.getType());
					}								 					
					resolvedExpression.append(", " + typeObjectName); //$NON-NLS-1$
				}
				
				resolvedExpression.append(")"); //$NON-NLS-1$
				
				// The flag is cleared after use so a later assignment handled by the same visitor
				// does not inherit it.
				lhsOfAssignmentWasFieldAccessExpression = false;
			}
			logger.exiting(CLASS_NAME, methodName);
		}

		/**
		 * @see ExpressionVisitor#visit(RangeExpression)
		 * @param node
		 *            The RangeExpression to be visited.
		 */
		public boolean visit(RangeExpression node) {
			String methodName = "visit(RangeExpression)";
			logger.entering(CLASS_NAME, methodName, node);

			int oldDataTypeNeeded = dataTypeNeeded;
			dataTypeNeeded = 2;

			// Without a root expression string, nothing is generated, and dataTypeNeeded stays at
			// 2 because this early return skips the restore below.
			if (ExpressionGenerator.this.rootExpressionString == null) {
				return false;
			}

			boolean isColonRangeOperator = ColonRangeOperator.equals(node
					.getOperator().getIdentifier());

			// Handle range begin.
			if (isColonRangeOperator) {
				resolvedExpression.append(ExpressionGenerator.this.rootExpressionString);
				resolvedExpression.append(".greaterThanOrEqualTo("); //$NON-NLS-1$
			}

			node.getRangeStart().accept(this);

			if (isColonRangeOperator) {
				resolvedExpression.append(")"); //$NON-NLS-1$
			}

			// Handle range end.
			if (node.getRangeEnd() != null) {
				resolvedExpression.append(" && "); //$NON-NLS-1$

				if (isColonRangeOperator) {

					resolvedExpression.append(ExpressionGenerator.this.rootExpressionString);
					resolvedExpression.append(".lessThanOrEqualTo("); //$NON-NLS-1$
				}

				// The range end uses a fresh visitor, so its output starts empty and, apart from
				// dataTypeNeeded, its flags start at their defaults, unaffected by the start's visit.
				ExpressionCodeGenVisitor rangeEndVisitor = ExpressionGenerator.this
						.createVisitor();
				rangeEndVisitor.dataTypeNeeded = 2;
				node.getRangeEnd().accept(rangeEndVisitor);
				resolvedExpression.append(rangeEndVisitor.resolvedExpression);

				if (isColonRangeOperator) {
					resolvedExpression.append(")"); //$NON-NLS-1$
				}
			}

			// reset dataTypeNeeded
			dataTypeNeeded = oldDataTypeNeeded;

			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(false));

			return false;
		}

		/**
		 * Returns the identifier of the operator.
		 * 
		 * @return The identifier of the operator.
		 */
		public String mapOperator(Token operator) {
			return operator.getIdentifier();
		}

		/**
		 * @see ExpressionVisitor#visit(MethodInvocation)
		 * @param node
		 *            The MethodInvocation to be visited.
		 */
		public boolean visit(MethodInvocation node) {
			String traceMethodName = "visit(MethodInvocation)";

			logger.entering(CLASS_NAME, traceMethodName, node);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, traceMethodName, "MethodInvocation: receiver = {0}, method"
						+ " name = {1}.", new Object[] { node.getReceiver(),
						node.getMethodName() });
			}

			int oldDataTypeNeeded;
			boolean generateDataWrapper;
			// Keep the caller's requirement before the receiver is switched to 5, a non-null
			// object. Wrapping decisions below depend on what the caller asked for.
			int dataTypeNeededFromMethodInvocation = dataTypeNeeded;
			oldDataTypeNeeded = dataTypeNeeded;
			dataTypeNeeded = 5;

			Context context = ExpressionGenerator.this.parser
					.getContext();

			boolean callingGetMethodOnList = false;
			boolean receiverIsList = false;
			boolean callingListMethodTakingAJavaLangObject = false;

			// -- Get the java method name -----------------------------
			String methodName = node.getMethodName();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, traceMethodName, "node.getReceiver().getType() = {0}", node
						.getReceiver().getType());
			}
			String receiverTypeName = TypeUtil.getJavaTypeName(context, node
					.getReceiver().getType());
			logger.logp(WsLevel.FINEST, CLASS_NAME, traceMethodName, "receiverTypeName = {0}",
					receiverTypeName);

			String receiverListElmTypeName = null; // this is only set if
			// receiver is a List.

			// Handle particular virtual methods on particular Java classes
			if (receiverTypeName.equals("java.util.List") || receiverTypeName.equals("List")) {
				receiverIsList = true;

				// Ensure that the transformed type is on the node.	
				node.validate(context);

				receiverListElmTypeName = TypeUtil.getJavaTypeName(context,
						node.getXSDListType());

				// remove() with an argument of an XSD type removes by object.
				if (methodName.equals( "remove" )) {
					Expression[] args = node.getArguments();
					// Only args[0] is checked. This assumes remove is always called with an
					// argument, and an empty argument array would throw here.
					if ( args[0].getType() instanceof XSDTypeImpl) {
						methodName = "removeObject";
					}
				}

				if (methodName.equals("get")) {
					callingGetMethodOnList = true;
					dataTypeNeeded = 2;
				}
				else if (methodName.equals("add") || methodName.equals("set")
						|| methodName.equals("contains")
						|| methodName.equals("indexOf")
						|| methodName.equals("lastIndexOf")
						|| methodName.equals("remove")
						|| methodName.equals("removeObject")) {
					callingListMethodTakingAJavaLangObject = true;
				}

				if (methodName.equals("add") || methodName.equals("addAll")
						|| methodName.equals("set")
						|| methodName.equals("equals")
						|| methodName.equals("containsAll")
						|| methodName.equals("contains")
						|| methodName.equals("indexOf")
						|| methodName.equals("lastIndexOf")
						|| methodName.equals("removeObject")
						|| methodName.equals("removeAll")
						|| methodName.equals("retainAll")) {
					dataTypeNeeded = 2;
				}

			}
			else if (receiverTypeName.equals("commonj.sdo.DataObject")
					&& methodName.equals("equals")) {
				dataTypeNeeded = 2;
			}

			String methodReturnType = TypeUtil.getJavaTypeName(context, node
					.getType());

			boolean needObjectButMethodReturnsPrimitive = 
				( dataTypeNeededFromMethodInvocation == 4
					|| dataTypeNeededFromMethodInvocation == 5 ) &&
					TypeUtil.isJavaPrimitiveType( methodReturnType ) &&
					node.getParent() != null;

			// isConditionTermExpression here is the outer generator's field. It is read through
			// the inner class's access to ExpressionGenerator.this.
			generateDataWrapper = ( isConditionTermExpression && isTopLevelMethodInvocation ) ||
				needObjectButMethodReturnsPrimitive ||
				dataTypeNeededFromMethodInvocation == 2;

			// No wrapper is generated around getListElementAsDataWrapper calls.
			generateDataWrapper = !callingGetMethodOnList && generateDataWrapper;

			if (generateDataWrapper) {
				resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
				resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", ");
			}

			boolean oldIsTopLevelMethodInvocation = this.isTopLevelMethodInvocation;
			this.isTopLevelMethodInvocation = false;

			String oldJavaTypeExpectedByReceiver = javaTypeExpectedByReceiver;
			javaTypeExpectedByReceiver = receiverTypeName;

			node.getReceiver().accept(this);
			resolvedExpression.append('.');

			if (callingGetMethodOnList) {
				resolvedExpression.append("getListElementAsDataWrapper(");
			} else {
				if (receiverIsList) {
					// removeAtIndex and removeObject are only names used to pick the right
					// overload. Both are emitted as plain remove( on the generated list.
					if( methodName.equals( "removeAtIndex" ) || methodName.equals( "removeObject" ) ) {
						resolvedExpression.append( "remove(" );
					}
					else if( methodName.equals( "add" ) ) {
						resolvedExpression.append( "addListElement(" );
					}
					else if( methodName.equals( "addAll" ) ) {
						resolvedExpression.append( "addAllListElements(" );
					}
					else if( methodName.equals( "set" ) ) {
						resolvedExpression.append( "setListElement(" );
					}
					else {
						resolvedExpression.append(methodName);
						resolvedExpression.append('(');
					}
				} else {
					resolvedExpression.append(methodName);
					resolvedExpression.append('(');
				}
			}

			Expression[] args = node.getArguments();
			String[] parmTypes = getParmTypes(node.getReceiver(), node
					.getMethodName(), args);
			inArgumentList = true;
			for (int i = 0; i < args.length; i++) {
				// Each argument is generated in the form its parameter needs: a primitive value
				// (3), a boxed object (4), or an object for any other type (4). For List element
				// methods, the list's element type is expected rather than Object.
				if (TypeUtil.isJavaPrimitiveType(parmTypes[i])) {
					dataTypeNeeded = 3;
					javaTypeExpectedByReceiver = parmTypes[i];

					args[i].accept(this);

					dataTypeNeeded = oldDataTypeNeeded;
				} else if (TypeUtil.isJavaPrimitiveWrapperType(parmTypes[i])) {
					dataTypeNeeded = 4;
					javaTypeExpectedByReceiver = parmTypes[i];

					args[i].accept(this);

					dataTypeNeeded = oldDataTypeNeeded;
				} else {
					dataTypeNeeded = 4;
					if (callingListMethodTakingAJavaLangObject) {
						javaTypeExpectedByReceiver = receiverListElmTypeName;
					} else {
						javaTypeExpectedByReceiver = parmTypes[i];
					}

					args[i].accept(this);

					dataTypeNeeded = oldDataTypeNeeded;
				}
				// No space follows the comma, which keeps the output identical to the
				// FunctionExpression argument list.
				if (i != args.length - 1)
					resolvedExpression.append(",");
			}

			// The *All list methods take an extra trailing argument: the Type object of the list
			// element. For example, a.addAll(b) becomes
			// a.addAllListElements(b,<elementTypeObject>).
			if (receiverIsList
					&& (methodName.equals("addAll")
							|| methodName.equals("containsAll")
							|| methodName.equals("removeAll") || methodName
							.equals("retainAll"))) {
				String listElmTypeObjectName = TypeUtil.getTypeObjectName(
						context, receiverListElmTypeName);
				resolvedExpression.append(",");
				resolvedExpression.append(listElmTypeObjectName);
			}

			this.inArgumentList = false;

			// dataTypeNeeded is restored before the list-get suffix below. The suffix must follow
			// what the caller wanted, not the 5 used for the receiver or the 2 used for list get.
			dataTypeNeeded = oldDataTypeNeeded;

			javaTypeExpectedByReceiver = oldJavaTypeExpectedByReceiver;

			this.isTopLevelMethodInvocation = oldIsTopLevelMethodInvocation;

			resolvedExpression.append(")");

			// getListElementAsDataWrapper returns a wrapper, so a get method is appended to
			// extract the value the caller needs. The caller's javaTypeExpectedByReceiver has been
			// restored by this point, so it names the type the caller expects.
			if (callingGetMethodOnList) {
				if (dataTypeNeeded == 3) {
					String getMethodName = TypeUtil
							.getDataWrapperPrimitiveGetMethod(context,
									javaTypeExpectedByReceiver);
					resolvedExpression.append(".");
					resolvedExpression.append(getMethodName);
					resolvedExpression.append("()");
				} else if (dataTypeNeeded == 4
						|| dataTypeNeeded == 5) {
					if (javaTypeExpectedByReceiver == null) {
						// The calling context doesn't specify a type, so
						// use the type of the receiver.
						javaTypeExpectedByReceiver = receiverTypeName;
					}
					String getMethodName = TypeUtil
							.getDataWrapperGetMethodReturningJavaObject(context,
									javaTypeExpectedByReceiver);
					resolvedExpression.append(".");
					resolvedExpression.append(getMethodName);
					if (dataTypeNeeded == 5)
						resolvedExpression.append("NotNull");
					resolvedExpression.append("()");
				} else if (dataTypeNeeded == 0
						|| dataTypeNeeded == 1) {
					String getMethodName = TypeUtil.getDataWrapperGetMethod(
							context, javaTypeExpectedByReceiver);
					resolvedExpression.append(".");
					resolvedExpression.append(getMethodName);
					if (dataTypeNeeded == 1)
						resolvedExpression.append("NotNull");
					resolvedExpression.append("()");
				}
			}

			if (generateDataWrapper) {
				resolvedExpression.append(")"); // end of
				// wrapper
				// creation.
			}
			
			// Gets the java object to be returned to upper layers.
			if( needObjectButMethodReturnsPrimitive && !callingGetMethodOnList ) {
				String getMethodName = null;
				getMethodName = TypeUtil
					.getDataWrapperGetMethodReturningJavaObject(
							ExpressionGenerator.this.parser
									.getContext(),
							javaTypeExpectedByReceiver);
				resolvedExpression.append(".");
				resolvedExpression.append(getMethodName);
				if( dataTypeNeeded == 5 ) {
					resolvedExpression.append("NotNull");
				}
				resolvedExpression.append("()");
			}

			logger.exiting(CLASS_NAME, traceMethodName, Boolean.valueOf(false));
			return false;
		}

		private String[] getParmTypes(Expression receiver, String methodName, Expression[] args) 
			throws CodeGenRuntimeException
		{
			String traceMethodName = "getParmTypes(Expression, String, Expression[])";
			
			if( logger.isLoggable( WsLevel.FINEST ) )
				logger.entering(CLASS_NAME, traceMethodName, new Object[]{receiver,methodName,args} );
			
			if( logger.isLoggable( WsLevel.FINEST ) )
				logger.logp(WsLevel.FINEST, CLASS_NAME, traceMethodName, "receiver.getType() = {0}", receiver.getType());
		
			String receiverJavaTypeName = TypeUtil.getJavaTypeName(
					ExpressionGenerator.this.parser.getContext(), receiver.getType());
			
			logger.logp(WsLevel.FINEST, CLASS_NAME, traceMethodName, "receiverJavaTypeName = {0}",
					receiverJavaTypeName);
			
			// If receiver is a byte[] then we will ultimately just be calling a method on java.lang.Object.
			if( receiverJavaTypeName.equals( "byte[]" ) )
				receiverJavaTypeName = "java.lang.Object";
			
			Class<?> receiverJavaClass = null;
			try
			{
				// byte[] has no class of its own to resolve here, so methods are looked up on
				// java.lang.Object.
				receiverJavaClass = TypeUtil.getJavaType(receiverJavaTypeName);
			}
			catch (ClassNotFoundException cnfe)
			{
				throw new CodeGenRuntimeException("Error getting Java class " + receiverJavaTypeName + ".",cnfe);
			}

			logger.logp(WsLevel.FINEST, CLASS_NAME, traceMethodName, "receiverJavaClass = {0}",
					receiverJavaClass);
			
			Method methodToInvoke = findMethodToInvoke(methodName, args,
					receiverJavaClass);
			if (methodToInvoke == null)
			{
				throw new CodeGenRuntimeException("Error finding method " + methodName + " of Java class " + receiverJavaTypeName + " for the given arguments.");
			}

			// Using the method found, get the parm types.
			logger.logp(WsLevel.FINEST, CLASS_NAME, traceMethodName, "Method found = {0}.",
					methodToInvoke);
			Class<?>[] parameterTypes = methodToInvoke.getParameterTypes();
			
			String[] parameterTypeNames = new String[ parameterTypes.length ];
			
			for( int i = 0; i < parameterTypes.length; i++ )
				parameterTypeNames[i] = parameterTypes[i].getName();

			logger.exiting( CLASS_NAME, traceMethodName, parameterTypeNames );
			return parameterTypeNames;
		}

		private Method findMethodToInvoke(String methodName,Expression[] args,Class<?> receiverJavaClassType)
			throws CodeGenRuntimeException
		{
			String traceMethodName = "findMethodToInvoke(methodName, args, receiverJavaClassType)";
			
			if( logger.isLoggable( WsLevel.FINEST ) )
				logger.entering( CLASS_NAME, traceMethodName, new Object[] { methodName, args, receiverJavaClassType } );
			
			Method[] methods = receiverJavaClassType.getMethods();

			// Collect the methods of this Java class that match the name of
			// the method and the argument types.
			List<Method> potentialMethods = findPotentialMethodsToInvoke(methodName, args, methods, receiverJavaClassType );
			
				
			Class<?> superClass = null;
			// Class.getSuperclass() is null for an interface, so Object's methods are added
			// explicitly. This lets equals, hashCode and similar methods resolve on interface
			// receivers such as java.util.List.
			if( receiverJavaClassType.isInterface() ) {
				// Add all the methods off the Object class.
				superClass = Object.class;
			}
			else {
				superClass = receiverJavaClassType.getSuperclass();
			}

			// The same method may be collected more than once, from the class and again from a
			// superclass or interface. Duplicates are harmless, because findMethodBestMatch keeps
			// the first of equally specific methods.
			while (superClass != null) {
				methods = superClass.getMethods();
				
				// Filtering still checks receiverJavaClassType, not superClass. This means the
				// List-specific remove and Object-matching rules keep applying to methods
				// inherited from supertypes.
				List<Method> pmList = findPotentialMethodsToInvoke(methodName, args, methods, receiverJavaClassType);
				
				potentialMethods.addAll( pmList );
				
				superClass = superClass.getSuperclass();
			}

			// Process the interfaces of the receiver class.
			Class<?>[] superInterfaces = receiverJavaClassType.getInterfaces();

			for (Class<?> superInterface : superInterfaces) {
				methods = superInterface.getMethods();

				List<Method> pmList = findPotentialMethodsToInvoke(methodName, args, methods, receiverJavaClassType);
				
				potentialMethods.addAll( pmList );
				
			}
			
			// Returns null when nothing matched. getParmTypes then throws a
			// CodeGenRuntimeException, so an unknown method or argument mismatch stops the
			// generation with its name.
			Method methodToInvoke = findMethodBestMatch( potentialMethods );

			logger.exiting( CLASS_NAME, traceMethodName, methodToInvoke );
			return methodToInvoke;
		}

		/**
		 * Finds the methods of the given list that match the method name and
		 * the argument types. On java.util.List, remove is resolved to
		 * remove(int) when the arguments match it, and otherwise (as for
		 * removeObject) to remove(Object); removeAtIndex resolves to
		 * remove(int).
		 * @param methodName
		 * @param args
		 * @param methods
		 * @param receiverJavaClassType
		 * @return the list of potential matches
		 * @throws CodeGenRuntimeException
		 */
		private List<Method> findPotentialMethodsToInvoke( 
				String methodName,
				Expression[] args,
				Method[] methods,
				Class<?> receiverJavaClassType ) throws CodeGenRuntimeException {
			
			String traceMethodName = "findPotentialMethodsToInvoke(methodName, args, methods, receiverJavaClassType)";
			
			if( logger.isLoggable( WsLevel.FINEST ) )
				logger.entering( CLASS_NAME, traceMethodName, new Object[] 
				    { methodName, args, methods, receiverJavaClassType } );
			
			List<Method> potentialMethods = new ArrayList<Method>( 5 );
	
			boolean allowPrimitiveFromTypeToMatchObject = false;
			boolean receiverClassIsList = receiverJavaClassType.getName().equals( "java.util.List" );
			
			if( receiverClassIsList )
				if( methodName.equals( "add" ) ||
					methodName.equals( "set" ) ||
					methodName.equals( "contains" ) ||
					methodName.equals( "indexOf" ) ||
					methodName.equals( "lastIndexOf" ) )
					allowPrimitiveFromTypeToMatchObject = true;	
			
			// The remove variants are picked by exact signature, not by argument matching, so the
			// overload is chosen explicitly.
			boolean lookingForListRemoveAtIndex = receiverClassIsList && methodName.equals( "removeAtIndex" );
			boolean lookingForListRemove = receiverClassIsList && ( methodName.equals( "remove" ) ||
				methodName.equals( "removeObject" ) );
			
			// remove(int) is preferred when the arguments fit it. For example, list.remove(2) with
			// an int argument resolves to remove(int), and any other argument falls back to
			// remove(Object).
			if( receiverClassIsList && methodName.equals( "remove" ) ) {
				
				Method removeAtIndexMethodFound = null;
								
				// See if there is a remove method taking an int.
				for( Method method: methods ) {
					// Only the first remove(int) found is kept.
					if( methodIsRemoveAtIndex(method) ) {
						removeAtIndexMethodFound = method;
						break;
					}
				}
				
				// Determine if we really are trying to invoke list.remove( int ).
				if( removeAtIndexMethodFound != null && 
					argTypesMatch( removeAtIndexMethodFound, args, allowPrimitiveFromTypeToMatchObject ) ) {			
					
					lookingForListRemoveAtIndex = true;
					lookingForListRemove = false;
				}
			}
		
			if( lookingForListRemoveAtIndex ) {
				for( Method method: methods ) {
					if( methodIsRemoveAtIndex(method) ) {
						potentialMethods.add( method );
						break;
					}
				}
			}
			else if( lookingForListRemove ) {
				for( Method method: methods ) {
					if( methodIsRemove(method) ) {
						potentialMethods.add( method );
						break;
					}
				}
			}
			else {
			
				for (Method method : methods) {
				
					// If names match.
					if( methodName.equals( method.getName() ) ) {
						
						if( argTypesMatch( method, args, allowPrimitiveFromTypeToMatchObject ) ) {
							potentialMethods.add( method );
						}
						
					}
						
				}
			}
			
			logger.exiting( CLASS_NAME, traceMethodName, potentialMethods );
			return potentialMethods;
		}

		private Method findMethodBestMatch( List<Method> potentialMethods ) {
			String traceMethodName = "findMethodBestMatch(potentialMethods, args)";
			
			if( logger.isLoggable( WsLevel.FINEST ) )
				logger.entering( CLASS_NAME, traceMethodName, new Object[] { potentialMethods } );
		
			Method bestMethod = null;
			
			if( potentialMethods.isEmpty() )
				bestMethod = null;
			else if( potentialMethods.size() == 1 )
				bestMethod = potentialMethods.get( 0 );
			else {
				// Choose the most specific of the potential signatures as best.
				// Start with first method as best, process the rest to find even
				// more specific methods.
				bestMethod = potentialMethods.get( 0 );
				
				for( int i = 1; i < potentialMethods.size(); i++ ) {
					Method method = potentialMethods.get( i );
					
					// A candidate replaces the current best only when it is strictly more
					// specific: it is more specific one way and not the other. Ties keep the
					// method found first, so methods of the receiver class win over those of
					// superclasses and interfaces.
					if( isMethodMoreSpecific( method, bestMethod ) &&
						!isMethodMoreSpecific( bestMethod, method ) ) {
						bestMethod = method;
					}
				}
			}
			
			logger.exiting( CLASS_NAME, traceMethodName, bestMethod );
			return bestMethod;
		}

		private boolean isMethodMoreSpecific( Method m1, Method m2 ) {
			String traceMethodName = "isMethodMoreSpecific(Method, Method)";
			
			if( logger.isLoggable( WsLevel.FINEST ) )
				logger.entering( CLASS_NAME, traceMethodName, new Object[] { m1, m2 } );
			
			boolean result = true;
			
			Class<?>[] m1ParmTypes = m1.getParameterTypes();
			Class<?>[] m2ParmTypes = m2.getParameterTypes();
			
			// Both methods matched the same arguments, so they have the same
			// number of parameters; compare the parm types in order.
			for( int i = 0; i < m1ParmTypes.length; i++ ) {
				Class<?> m1ParmType = m1ParmTypes[i];
				Class<?> m2ParmType = m2ParmTypes[i];
				
				if( !isTypeMoreSpecific( m1ParmType, m2ParmType ) ) {
					result = false;
					break;
				}
			}
			
			logger.exiting( CLASS_NAME, traceMethodName, Boolean.valueOf( result ) );
			return result;
		}

		private boolean isTypeMoreSpecific( Class<?> t1, Class<?> t2 ) {
			
			// t1 is at least as specific as t2 if it can be assigned to t2.
			return t2.isAssignableFrom(t1);			 
		}


		private boolean methodIsRemoveAtIndex( Method method ) {
			if( method.getName().equals( "remove" ) ) {				
				Class<?>[] formalParmTypes = method.getParameterTypes();
				if( formalParmTypes.length == 1 && formalParmTypes[0].getName().equals( "int" ) )
					return true;
			}

			return false;
		}

		private boolean methodIsRemove( Method method ) {
			if( method.getName().equals( "remove" ) ) {				
				Class<?>[] formalParmTypes = method.getParameterTypes();
				if( formalParmTypes.length == 1 && formalParmTypes[0].getName().equals( "java.lang.Object" ) )
					return true;
			}

			return false;
		}

		private boolean argTypesMatch( Method method, Expression[] args,boolean allowPrimitiveFromTypeToMatchObject ) 
			throws CodeGenRuntimeException
		{
			String traceMethodName = "argTypesMatch(method, args, allowPrimitiveFromTypeToMatchObject)";
			
			if( logger.isLoggable( WsLevel.FINEST ) )
				logger.entering( CLASS_NAME, traceMethodName, new Object[] { method, args, Boolean.valueOf( allowPrimitiveFromTypeToMatchObject ) } );
			
			Class<?>[] formalParmTypes = method.getParameterTypes();
			
			// The counts must match exactly. Varargs methods are not matched by argument count.
			if( formalParmTypes.length != args.length ) {
				logger.exiting( CLASS_NAME, traceMethodName, Boolean.valueOf( false ) );
				return false; // different parm counts.
			}
			
			// Now check the argument types to see if they can be coerced to
			// the method's parm types.
			for( int i = 0; i < formalParmTypes.length; i++ ) {
				Class<?> formalParmType = formalParmTypes[i];
				
				String argJavaTypeName = TypeUtil.getJavaTypeName( ExpressionGenerator.this.parser.getContext(), args[i].getType(), true );

				if( logger.isLoggable( WsLevel.FINEST ) )
					logger.logp( WsLevel.FINEST, CLASS_NAME, traceMethodName, "formalParmType = {0}, argJavaTypeName = {1}", new Object[] { formalParmType, argJavaTypeName } );
				
				Class<?> argJavaClass = null;
				
				if( TypeUtil.isJavaPrimitiveType( argJavaTypeName ) ) {
					argJavaClass = TypeUtil.getPrimitiveJavaType( argJavaTypeName );	
				}
				else {
					// A bare DataObject name is qualified with the SDO package so it can be loaded
					// as a class.
					if( argJavaTypeName.equals( "DataObject" ) ) {
						argJavaTypeName = "commonj.sdo." + argJavaTypeName;
					}
					
					// The literal null takes the formal parameter's type, so it matches any
					// non-primitive parameter. A primitive parameter would resolve to a primitive
					// class name through getJavaType.
					if( argJavaTypeName.equals( "null" ) ) {
						// A null argument matches the formal parameter type.
						argJavaTypeName = formalParmType.getName();
					}
													
					try {
						argJavaClass = TypeUtil.getJavaType( argJavaTypeName );
					}
					catch( Exception e ) {
						throw new CodeGenRuntimeException( "Error getting Java class for " + argJavaTypeName + ".", e );
					}
				}
				
				if( logger.isLoggable( WsLevel.FINEST ) )
					logger.logp( WsLevel.FINEST, CLASS_NAME, traceMethodName, "argJavaClass = {0}", argJavaClass );
				
				// Plain assignability is tried first. typesAreCompatible then adds widening
				// between primitives and boxing or unboxing between a primitive and its wrapper.
				boolean typesAreCompatible = formalParmType.isAssignableFrom( argJavaClass ) ||
					typesAreCompatible( formalParmType, argJavaClass, allowPrimitiveFromTypeToMatchObject );
				if( !typesAreCompatible ) {
					logger.exiting( CLASS_NAME, traceMethodName, Boolean.valueOf( false ) );
					return false;
				}
			}
			
			logger.exiting( CLASS_NAME, traceMethodName, Boolean.valueOf( true ) );
			return true;
		}
		
		private boolean typesAreCompatible( Class<?> toType, Class<?> fromType, boolean allowPrimitiveFromTypeToMatchJavaLangObject ) {
			String traceMethodName = "typesAreCompatible(toType, fromType, allowPrimitiveFromTypeToMatchJavaLangObject)";
			
			if( logger.isLoggable( WsLevel.FINEST ) )
				logger.entering( CLASS_NAME, traceMethodName, new Object[] { toType, fromType, Boolean.valueOf(allowPrimitiveFromTypeToMatchJavaLangObject) } );
					
			if( toType.isPrimitive() ) {
				if( !fromType.isPrimitive() ) {
					// Unboxing into a primitive parameter never allows a match with Object. Only
					// the exact wrapper counts, so for example int accepts Integer but not Long.
					boolean result = primitiveAndNonPrimitiveTypesAreCompatible( toType, fromType, false );
					
					logger.exiting( CLASS_NAME, traceMethodName, Boolean.valueOf( result ) );
					return result;	
				}
			
				// Assignment table of the primitive types, indexed by
				// [to type][from type].

				String[] types = new String[] { "boolean", "char", "byte", "short", "int", "long", "float", "double" };

				// Rows are the "to" type and columns the "from" type, in the order of the types
				// array. Each row allows only identity or widening, so boolean accepts only
				// boolean and char accepts only char.
				boolean[] canAssignToBoolean = 
					new boolean[] { true, false, false, false, false, false, false, false	};

				boolean[] canAssignToChar =
					new boolean[] { false, true, false, false, false, false, false, false };
								
				boolean[] canAssignToByte =
					new boolean[] { false, false, true, false, false, false, false, false	};

				boolean[] canAssignToShort =
					new boolean[] { false, false, true, true, false, false, false, false	};

				boolean[] canAssignToInt =
					new boolean[] { false, true, true, true, true, false, false, false };
									 	
				boolean[] canAssignToLong =
					new boolean[] { false, true, true, true, true, true, false, false };
								
				boolean[] canAssignToFloat =
					new boolean[] { false, true, true, true, true, true, true, false	};

				boolean[] canAssignToDouble =
					new boolean[] { false, true, true, true, true, true, true, true };

				boolean[][] canAssignTo =
					new boolean[][] 
					  {
						canAssignToBoolean,
						canAssignToChar,
						canAssignToByte,
						canAssignToShort,
						canAssignToInt,
						canAssignToLong,
						canAssignToFloat,
						canAssignToDouble 
					  };

				int assignFromTypeIndex = 0;
				int assignToTypeIndex = 0;
				
				String assignToTypeName = toType.getName();
				String assignFromTypeName = fromType.getName();
				
				for( int i = 0; i < types.length; i++ ) {
					if( assignToTypeName.equals( types[i] ) )
						assignToTypeIndex = i;

					if( assignFromTypeName.equals( types[i] ) )
						assignFromTypeIndex = i;
				}

				// Both indexes start at 0, so a type name not in the table falls back to the
				// boolean row or column. Example: int to long reads canAssignTo[5][4], which is
				// true; long to int reads canAssignTo[4][5], which is false.
				boolean result = ( canAssignTo[assignToTypeIndex][assignFromTypeIndex] );
				
				logger.exiting( CLASS_NAME, traceMethodName, Boolean.valueOf( result ) );
				return result;
			}
			
			// toType is not primitive...	
			if( fromType.isPrimitive() ) {
				boolean result = primitiveAndNonPrimitiveTypesAreCompatible( fromType, toType, allowPrimitiveFromTypeToMatchJavaLangObject );
				logger.exiting( CLASS_NAME, traceMethodName, Boolean.valueOf( result ) );
				return result;
			}
			
			// Neither type is primitive.
			boolean result = toType.isAssignableFrom( fromType ); 
			logger.exiting( CLASS_NAME, traceMethodName, Boolean.valueOf( result ) );
			return result;
		}

		private boolean primitiveAndNonPrimitiveTypesAreCompatible( Class<?> primitiveType, Class<?> nonPrimitiveType, boolean allowPrimitiveTypeToMatchJavaLangObject ) {
	
			String primitiveTypeName = primitiveType.getName();
			String nonPrimitiveTypeName = nonPrimitiveType.getName();

			boolean result = ( primitiveTypeName.equals( "byte" )    && nonPrimitiveTypeName.equals( "java.lang.Byte" ) ) || 
			       ( primitiveTypeName.equals( "short" )   && nonPrimitiveTypeName.equals( "java.lang.Short" ) ) ||
			       ( primitiveTypeName.equals( "int" )     && nonPrimitiveTypeName.equals( "java.lang.Integer" ) ) ||
			       ( primitiveTypeName.equals( "long" )    && nonPrimitiveTypeName.equals( "java.lang.Long" ) ) ||
			       ( primitiveTypeName.equals( "float" )   && nonPrimitiveTypeName.equals( "java.lang.Float" ) ) ||
			       ( primitiveTypeName.equals( "double" )  && nonPrimitiveTypeName.equals( "java.lang.Double" ) ) ||
			       ( primitiveTypeName.equals( "char" )    && nonPrimitiveTypeName.equals( "java.lang.Character" ) ) ||
			       ( primitiveTypeName.equals( "boolean" ) && nonPrimitiveTypeName.equals( "java.lang.Boolean" ) );		

			// This is used only for List methods taking Object elements (add, set, contains,
			// indexOf, lastIndexOf). There a primitive argument is accepted because the generated
			// code wraps it into an object.
			if( allowPrimitiveTypeToMatchJavaLangObject )
				return result || nonPrimitiveTypeName.equals( "java.lang.Object" ) || nonPrimitiveTypeName.equals( "Object" );
				
			return result;
		}

		/**
		 * @see ExpressionVisitor#visit(FunctionExpression)
		 * 
		 * @param node
		 *            the Partial Expression or Function being visited
		 */
		public boolean visit(FunctionExpression node) {
			String methodName = "visit(FunctionExpression)";

			logger.entering(CLASS_NAME, methodName, node);

			// The function's result is wrapped only when a DataWrapper is required. Its arguments
			// are always generated as the wrapper's native value (0).
			if (dataTypeNeeded == 2) {
				resolvedExpression
						.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
				resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", ");
			}

			// Generate the function name.
			resolvedExpression.append(node.getFunctionName());
			resolvedExpression.append('(');

			// Generate the arguments.  Note that this could result in a 
			// recursive call to this method (in case there are functions 
			// as arguments.)
			Expression[] arguments = node.getArguments();
			int oldDataTypeNeeded = dataTypeNeeded;
			dataTypeNeeded = 0;
			for (int i = 0; i < arguments.length; i++) {
				arguments[i].accept(this);

				if (i != arguments.length - 1)
					resolvedExpression.append(",");
			}
			dataTypeNeeded = oldDataTypeNeeded;

			// Output the closing paren for the function invocation.
			resolvedExpression.append(")");				

			// Output the closing paren for the data wrapper creation.
			if( dataTypeNeeded == 2 ) {
				resolvedExpression.append(")"); // end of wrapper creation.
			}
			
			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(false));
			return false;
		}

		/**
		 * @see ExpressionVisitor#visit(NumberLiteralExpression)
		 * @param node
		 *            The NumberLiteralExpression to be visited.
		 */
		public boolean visit(NumberLiteralExpression node) {
			String methodName = "visit(NumberLiteralExpression)";

			logger.entering(CLASS_NAME, methodName, node);

			boolean generateDataWrapperGetMethod = false;
			// A literal that is itself the whole condition term is always wrapped. Otherwise it is
			// wrapped for object (4 or 5) or wrapper (2) contexts, and only object contexts
			// extract a value again.
			boolean generateDataWrapper = ( ExpressionGenerator.this.isConditionTermExpression && 
				node.getParent() == null );

			if (!generateDataWrapper) {
				generateDataWrapper = dataTypeNeeded == 4
						|| dataTypeNeeded == 5;
				generateDataWrapperGetMethod = generateDataWrapper;
			}
			if (!generateDataWrapper) {
				generateDataWrapper = dataTypeNeeded == 2;
			}

			if (generateDataWrapper) {
				resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
				// The number is cast to its literal's Java type inside the factory call. For
				// example, 5 of type int gives createDataWrapper("ibm_temp_wrapper", (int) 5).
				resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", (");
				String javaTypeName = TypeUtil.getJavaTypeName(
						ExpressionGenerator.this.parser.getContext(),
						node.getType());
				resolvedExpression.append(javaTypeName);
				resolvedExpression.append(") ");
			}

			resolvedExpression.append(node.getNumber());

			if (generateDataWrapper) {
				// end of wrapper creation expression.
				resolvedExpression.append(")");
			}

			/*
			 * Calculate the right method getChar/getInt/getJavaObject
			 */
			if (generateDataWrapperGetMethod) {
				String getMethodName;
				// The target type is chosen in order of precedence: the enclosing receiver first,
				// then the invoke input type, then the literal's own type.
				if (javaTypeExpectedByReceiver != null) {
					getMethodName = TypeUtil
							.getDataWrapperGetMethodReturningJavaObject(
									ExpressionGenerator.this.parser
											.getContext(),
									javaTypeExpectedByReceiver);
				} else if (ExpressionGenerator.this.javaTypeExpectedByInvoke != null) {
					getMethodName = TypeUtil
							.getDataWrapperGetMethodReturningJavaObject(
									ExpressionGenerator.this.parser
											.getContext(),
									ExpressionGenerator.this.javaTypeExpectedByInvoke);
				} else {
					getMethodName = TypeUtil
							.getDataWrapperGetMethodReturningJavaObject(
									ExpressionGenerator.this.parser
											.getContext(), node.getType());
				}
				resolvedExpression.append(".");
				resolvedExpression.append(getMethodName);
				if (dataTypeNeeded == 5) {
					resolvedExpression.append("NotNull");
				}
				resolvedExpression.append("()");
			}

			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(true));

			return true;
		}

		/**
		 * @see ExpressionVisitor#visit(ParenthesizedExpression)
		 * @param node
		 *            The ParenthesizedExpression to be visited.
		 */
		public boolean visit(ParenthesizedExpression node) {
			String methodName = "visit(ParenthesizedExpression)";
			logger.entering(CLASS_NAME, methodName, node);

			resolvedExpression.append("(");

			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(true));
			return true;
		}

		/**
		 * Closes the paren opened in visit().
		 * 
		 * @param node
		 *            The ParenthesizedExpression that is being ended.
		 */
		public void endVisit(ParenthesizedExpression node) {
			String methodName = "endVisit(ParenthesizedExpression)";
			logger.entering(CLASS_NAME, methodName, node);

			resolvedExpression.append(")");

			logger.exiting(CLASS_NAME, methodName);
		}

		/**
		 * @see ExpressionVisitor#visit(SimpleExpression)
		 * @param node
		 *            The SimpleExpression being visited.
		 */
		public boolean visit(SimpleExpression node) {
			String methodName = "visit(SimpleExpression)";

			logger.entering(CLASS_NAME, methodName, node);

			Context context = ExpressionGenerator.this.parser
					.getContext();

			Type nodeType = node.getType();

			int oldDataTypeNeeded = dataTypeNeeded;
			// Untyped any and anySimple values are always handled as DataWrappers, whatever the
			// caller asked for. The caller's setting is restored on exit.
			if( nodeType.isXSDAnySimpleType() || nodeType.isXSDAnyType() ) {
				dataTypeNeeded = 2;
			}
			
			// The literal null becomes the shared null-value wrapper in every context, so no get
			// method is appended to it.
			if( node.getExpressionString().equals( "null" ) ) {
				resolvedExpression.append( "com.ibm.wbiservers.brules.core.codegen.runtime." );
				resolvedExpression.append( "DataWrapperNullValue.unnamedNullValue" );
			}
			else {
			
				if (dataTypeNeeded == 2) {
					resolvedExpression.append(TypeUtil.getWrapperName(node
							.getExpressionString()));
				
					// As the target of an assignment, the wrapper's set( is left open. endVisit
					// appends the closing paren.
					if( needSetMethod ) {
						resolvedExpression.append(".set(");
					}
				} else if (dataTypeNeeded == 3) {
					resolvedExpression.append(TypeUtil.getWrapperName(node
							.getExpressionString()));
					String getMethodName = TypeUtil
							.getDataWrapperPrimitiveGetMethod(context, nodeType);
					resolvedExpression.append(".");
					resolvedExpression.append(getMethodName);
					resolvedExpression.append("()");
				} else if (dataTypeNeeded == 4
						|| dataTypeNeeded == 5) {
					boolean usingSpecificDataWrapper = TypeUtil
							.hasSpecificDataWrapperClass(context, nodeType);
	
					// Retrieve the value from the wrapper in the appropriate way.  If
					// we use a specific DataWrapper subclass for our wrapper class, we
					// don't need the cast.
					if (usingSpecificDataWrapper) {
						resolvedExpression.append(TypeUtil.getWrapperName(node.getExpressionString()));
						
						String getMethodName = null;
						if (javaTypeExpectedByReceiver != null) {
							getMethodName = TypeUtil
									.getDataWrapperGetMethodReturningJavaObject(
											context, javaTypeExpectedByReceiver);
						} else {
							getMethodName = TypeUtil
									.getDataWrapperGetMethodReturningJavaObject(
											context, nodeType);
						}
	
						resolvedExpression.append(".");
						resolvedExpression.append(getMethodName);
						
						if (dataTypeNeeded == 5)
							resolvedExpression.append("NotNull");
						
						resolvedExpression.append("()");
					} else {
						// Without a type-specific wrapper class, getJavaObject() returns an
						// untyped object, so a cast to the node's Java type is generated around
						// it.
						resolvedExpression.append("((");
						resolvedExpression.append(TypeUtil.getJavaTypeName(
								context, nodeType));
						resolvedExpression.append(") ");
						resolvedExpression.append(TypeUtil.getWrapperName(node.getExpressionString()));
						if (dataTypeNeeded == 5)
							resolvedExpression.append(".getJavaObjectNotNull())");
						else
							resolvedExpression.append(".getJavaObject())");
					}
				} else if (dataTypeNeeded == 0) {
					resolvedExpression.append(TypeUtil.getWrapperName(node
							.getExpressionString()));
					String getMethodName = TypeUtil.getDataWrapperGetMethod(
							context, nodeType);
					resolvedExpression.append(".");
					resolvedExpression.append(getMethodName);
					resolvedExpression.append("()");
				}
			}

			dataTypeNeeded = oldDataTypeNeeded;

			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(true));

			return true;
		}

		/**
		 * @see ExpressionVisitor#visit(CharacterLiteralExpression)
		 * @param node
		 *            The CharacterLiteralExpression being visited.
		 */
		public boolean visit(CharacterLiteralExpression node) {
			String methodName = "visit(CharacterLiteralExpression)";
			logger.entering(CLASS_NAME, methodName, node);

			boolean generateDataWrapperGetMethod = false;
			boolean generateDataWrapper = ( ExpressionGenerator.this.isConditionTermExpression && 
				node.getParent() == null );
			
			if (!generateDataWrapper) {
				generateDataWrapper = dataTypeNeeded == 4
						|| dataTypeNeeded == 5;
				generateDataWrapperGetMethod = generateDataWrapper;
			}
			if (!generateDataWrapper) {
				generateDataWrapper = dataTypeNeeded == 2;
			}

			if (generateDataWrapper) {
				resolvedExpression
						.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
				resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", ");
			}
			

			// Output characters.
			resolvedExpression.append(node.getExpressionString());

			if (generateDataWrapper) {
				resolvedExpression.append(")"); // end of wrapper creation
												// expression
			}

			if (generateDataWrapperGetMethod) {
				// A character literal wrapped for an object context is extracted as a Character.
				resolvedExpression.append(".getCharacter");
				if (dataTypeNeeded == 5) {
					resolvedExpression.append("NotNull");
				}
				resolvedExpression.append("()");
			}

			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(true));
			return true;
		}

		/**
		 * @see ExpressionVisitor#visit(StringLiteralExpression)
		 * @param node
		 *            The StringLiteralExpression being visited.
		 */
		public boolean visit(StringLiteralExpression node) {
			String methodName = "visit(StringLiteralExpression)";
			logger.entering(CLASS_NAME, methodName, node);

			boolean generateDataWrapper = ( ExpressionGenerator.this.isConditionTermExpression && node.getParent() == null );
			if (!generateDataWrapper) {
				generateDataWrapper = dataTypeNeeded == 2;
			}
			if (generateDataWrapper)
			{
				resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
				resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", ");
			}
			// The string literal's source text, quotes included, is emitted as is. It is never
			// unwrapped, even in object contexts.
			resolvedExpression.append(node.getExpressionString());
			if (generateDataWrapper)
			{
				resolvedExpression.append(")");
			}

			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(true));

			return true;
		}

		/**
		 * @see ExpressionVisitor#visit(AssignmentExpression)
		 * @param node
		 *            The AssignmentExpression to be visited.
		 */
		public boolean visit(AssignmentExpression node) {
			String methodName = "visit(AssignmentExpression)";
			logger.entering(CLASS_NAME, methodName, node);
			
			// The left side is visited in setter mode, producing for example set(,
			// setAttribute("path", or .setX(. The right side is then generated as the value
			// argument.
			inAssignment = true;

			Expression lhs = node.getLHS();
			Expression rhs = node.getRHS();

			this.rHSExpression = rhs;
			this.rHSType = rhs.getType();
			
			// These fields are read by endVisit to choose the Type object for a union-typed left
			// side.
			this.lHSType = lhs.getType(); 
			
			int oldDataTypeNeeded = dataTypeNeeded;

			dataTypeNeeded = 2;
			needSetMethod = true;

			lhs.accept(this);
			
			if( lhs instanceof FieldAccessExpression ) {
				// The assignment becomes a setAttribute() call.
				lhsOfAssignmentWasFieldAccessExpression = true;
			}			
			
			needSetMethod = false;

			javaTypeExpectedByReceiver = TypeUtil.getJavaTypeName(
					ExpressionGenerator.this.parser.getContext(),
					lHSType );

			// A Java field is being set directly or through its setter.
			if( ExpressionGenerator.this.javaFieldBeingSet ) {
				dataTypeNeeded = 0;
			}

			rhs.accept(this);			
			
			dataTypeNeeded = oldDataTypeNeeded;

			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(true));

			return false;
		}

		/**
		 * @see ExpressionVisitor#endVisit(AssignmentExpression)
		 * @param node
		 *            The AssignmentExpression being ended.
		 */
		public void endVisit(AssignmentExpression node) {
			String methodName = "endVisit(AssignmentExpression)";			
			logger.entering(CLASS_NAME, methodName, node);

			// Appropriately add the closing paren on the assignment operation.			
			if( lhsOfAssignmentWasFieldAccessExpression && !ExpressionGenerator.this.javaFieldBeingSet ) {
				String typeObjectName;
				if( TypeUtil.isUnionType( this.lHSType ) ) {
					// Need to get the correct Type object for the setAttribute
					// method call, based on the type of the RHS of the
					// assignment expression.
					if( TypeUtil.isNumberType( this.rHSExpression.getType() ) ) {
						// Use the most likely type in the union (using the RHS expression as a hint).
						String mostLikelyType = TypeUtil.getMostLikelyTypeFromUnion((XSDType)this.lHSType, this.rHSType );
						typeObjectName = TypeUtil.getTypeObjectName(ExpressionGenerator.this.parser.getContext(), mostLikelyType);
					}
					else {
						// RHS is not a number.  Use the Type object of the LHS.
						typeObjectName = TypeUtil.getTypeObjectName(ExpressionGenerator.this.parser.getContext(), node.getLHS().getType());
					}
				}				
				else {
					typeObjectName = TypeUtil.getTypeObjectName(ExpressionGenerator.this.parser.getContext(), node.getLHS().getType());
				}						
				resolvedExpression.append(", " + typeObjectName); //$NON-NLS-1$
			}
			
			// The closing paren is appended unless the left side is a direct public field,
			// which is assigned as "x.f = value" with no open paren.
			if (!(ExpressionGenerator.this.javaFieldBeingSet && isDirectJavaField(node.getLHS()))) {
				resolvedExpression.append(")"); //$NON-NLS-1$
			}
			
			// reset.
			lhsOfAssignmentWasFieldAccessExpression = false;		

			// The flag lives on the generator, not the visitor. It must be cleared here, or the
			// next assignment would be generated as a Java field set.
			ExpressionGenerator.this.javaFieldBeingSet = false;
			
			inAssignment = false;
			rHSType = null;
			lHSType = null;
			rHSExpression = null;

			logger.exiting(CLASS_NAME, methodName);
		}

		private boolean isDirectJavaField(Expression lhs) {
			if (!(lhs instanceof FieldAccessExpression)) {
				return false;
			}
			FieldAccessExpression fae = (FieldAccessExpression) lhs;
			Type receiverType = fae.getReceiver().getType();
			if (receiverType == null) {
				return false;
			}
			Field field = receiverType.getField(fae.getFieldName());
			return field != null && field.isDirectAccess();
		}

		/**
		 * @see ExpressionVisitor#visit(BooleanLiteralExpression)
		 * @param node
		 *            The BooleanLiteralExpression to be visited.
		 */
		public boolean visit(BooleanLiteralExpression node) {
			String methodName = "visit(BooleanLiteralExpression)";
			logger.entering(CLASS_NAME, methodName, node);

			boolean generateDataWrapperGetMethod = false;
			boolean generateDataWrapper = ( ExpressionGenerator.this.isConditionTermExpression && 
				node.getParent() == null );
			
			if (!generateDataWrapper) {
				generateDataWrapper = dataTypeNeeded == 4
						|| dataTypeNeeded == 5;
				generateDataWrapperGetMethod = generateDataWrapper;
			}
			if (!generateDataWrapper) {
				generateDataWrapper = dataTypeNeeded == 2;
			}

			if (generateDataWrapper) {
				resolvedExpression
						.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
				resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", ");
			}
			
			resolvedExpression.append(node.getExpressionString());

			if (generateDataWrapper) {
				resolvedExpression.append(")"); // end of wrapper creation
												// expression
			}

			if (generateDataWrapperGetMethod) {
				resolvedExpression.append(".getBoolean");
				if (dataTypeNeeded == 5) {
					resolvedExpression.append("NotNull");
				}
				resolvedExpression.append("()");
			}

			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(true));

			return true;
		}

		/**
		 * @see ExpressionVisitor#visit(ReturnExpression)
		 * @param node
		 *            The ReturnExpression to be visited.
		 */
		public boolean visit(ReturnExpression node) {
			String methodName = "visit(ReturnExpression)";
			logger.entering(CLASS_NAME, methodName, node);

			// A return in a rule is emitted as setting a flag. Generated code elsewhere is
			// expected to test that flag.
			resolvedExpression.append("iBMGenReturnFromRuleset" + " = true"); //$NON-NLS-1$ //$NON-NLS-2$

			logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(true));

			return true;
		}
	}

	/**
	 * Sets the rootExpression.
	 * 
	 * @param newRootExpression
	 * @see Expression
	 */
	public void setRootExpression(Expression newRootExpression) {
		rootExpression = newRootExpression;
	}

	/**
	 * Sets the smapGenerator.
	 * 
	 * @param newSMAPGenerator
	 * @see SMAPGenerator
	 */
	public void setSmapGenerator(SMAPGenerator newSMAPGenerator) {
		smapGenerator = newSMAPGenerator;
	}

	/**
	 * This setting is ignored.
	 * 
	 * @param shouldFullyQualifyLibraryReferences
	 */
	public void setShouldFullyQualifyLibraryReferences(
			boolean shouldFullyQualifyLibraryReferences) {
	
	}

	boolean isInfixExpression() {
		return isInfixExpression;
	}

	void setInfixExpression(boolean newIsInfixExpression) {
		isInfixExpression = newIsInfixExpression;
	}

	void setGeneratingRunTemplateMethods(boolean newIsGeneratingRunTemplateMethods) {
		isGeneratingRunTemplateMethods = newIsGeneratingRunTemplateMethods;
	}

	boolean isGeneratingRunTemplateMethods() {
		return isGeneratingRunTemplateMethods;
	}

	void setGeneratingTemplates(boolean newIsGeneratingTemplates) {
		generatingTemplates = newIsGeneratingTemplates;
	}

	public boolean isGeneratingTemplates() {
		return generatingTemplates;
	}

	void setJavaTypeExpectedByInvoke(Type newJavaTypeExpectedByInvoke) {
		javaTypeExpectedByInvoke = newJavaTypeExpectedByInvoke;
	}

	public boolean isNeedDataWrapperForOverallExpression() {
		return needDataWrapperForOverallExpression;
	}

	public void setNeedDataWrapperForOverallExpression(
			boolean needDataWrapperForOverallExpression) {
		this.needDataWrapperForOverallExpression = needDataWrapperForOverallExpression;
	}

}
