package com.ibm.wbiservers.businessrules.validation.install.task;

import com.ibm.wbiservers.brules.br.core.compiler.EObjectParser;
import com.ibm.wbiservers.brules.br.core.compiler.ProblemWrapper;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.customization.installapp.AppInstallErrorManager;
import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.Condition;
import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.EnumItem;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.LogicalExpression;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.model.utils.problems.Problem;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Base class for validating BrExpressions. <br/>
 * Problems are reported with an informational, warning or error severity.
 */
public class ExpressionCompiler {
	/**
	 * Copyright string.
	 */
	public static final String COPYRIGHT = "(C) Copyright Example Systems 2005, 2009.";

	private static final String CLASS_NAME = ExpressionCompiler.class.getName();

	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

	/**
	 * Not referenced in this class.
	 */
	public static final int PROBLEM_FEATURE_ID = 8198327;

	public static final int VALIDATE_LOCAL = 0;

	public static final int VALIDATE_AFFECTED = 1;

	/**
	 * The expression parser.
	 */
	protected EObjectParser parser;

	protected AppInstallErrorManager errorManager = null;
	protected RuntimeRuleLogicDuplicateNameChecker dupNameChecker = null;

	/**
	 * Constructor helper.
	 * 
	 * @param parser
	 *            The parser to use.
	 */
	public ExpressionCompiler(EObjectParser parser, Resource resource, WBICommonContext wbiCommonContext,
			ResourceBundle resourceBundle) {
		this.parser = parser;
		this.errorManager = new AppInstallErrorManager(resource, wbiCommonContext, resourceBundle);
		// Constructed here but not used by any method in this class.
		this.dupNameChecker = new RuntimeRuleLogicDuplicateNameChecker(resource, wbiCommonContext);
	}

	/**
	 * For a subclass that has no install context and reports the problems itself (it overrides
	 * updateProblems).
	 */
	protected ExpressionCompiler(EObjectParser parser) {
		this.parser = parser;
	}

	public Context getContext() {
		return parser.getContext();
	}

	/**
	 * Reports the given problems as errors of the error manager.
	 * 
	 * @param eObject
	 *            The expression object owner of the problems.
	 * @param feature
	 *            The feature of the expression object that has problems in its
	 *            value.
	 * @param newProblems
	 *            The newly generated problems.
	 */
	protected void updateProblems(EObject eObject, EStructuralFeature feature, List<Problem> newProblems) {
		final String methodName = "updateProblems(eObject, EStructuralFeature, List<Problem>)";

		logger.entering(CLASS_NAME, methodName);

		Iterator<Problem> it = newProblems.iterator();

		while (it.hasNext()) {
			Problem problem = it.next();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName,
						"Creating error '{0}' with severity {1}.",
						new Object[] { problem.getMessage(), severityToString(problem.getSeverity()) });
			}
			// Each problem is reported on the owning object and feature, with its severity mapped
			// through convertFromProblemSeverity.
			errorManager.createError(problem.getMessage(), convertFromProblemSeverity(problem.getSeverity()), eObject,
					feature);
		}

		logger.exiting(CLASS_NAME, methodName);
	}

	protected int convertFromProblemSeverity(int problemSeverity) {
		int result = 0;

		// Maps 0 to 0 and 1 to 1, and every other value, including negative ones, to 2. For
		// example, 5 becomes 2.
		switch (problemSeverity) {
		case 0:
			result = 0;
			break;
		case 1:
			result = 1;
			break;
		default:
			result = 2;
			break;
		}
		return result;
	}

	protected String severityToString(int problemSeverity) {
		String result = null;

		// Uses the same buckets as convertFromProblemSeverity, so the logged label matches the
		// reported severity; for example, -1 is logged as "ERROR".
		switch (problemSeverity) {
		case 0:
			result = "INFO";
			break;
		case 1:
			result = "WARNING";
			break;
		default:
			result = "ERROR";
			break;
		}
		return result;
	}

	/**
	 * Validates an ActionBlock.
	 * 
	 * @param actionBlock
	 *            The action block to validate.
	 * @param feature
	 *            The structural feature of the action block.
	 * @param validationDepth
	 */
	protected void validateActionBlock(ActionBlock actionBlock, EStructuralFeature feature, int validationDepth) {
		ArrayList<Problem> problems = new ArrayList<Problem>();
		EList actions = actionBlock.getAction();
		Iterator iter = actions.iterator();

		while (iter.hasNext()) {
			Expression actionExp = (Expression) iter.next();
			String actionStr = actionExp.getValue_2();

			// A null or empty action string is reported as an unset action term rather than being
			// parsed.
			if ((actionStr != null) && !actionStr.equals("")) {
				com.ibm.wbiservers.brules.br.core.compiler.Expression exp = parser.parseExpression(actionExp, feature,
						null).getExpression();

				problems.addAll(exp.getProblems());
			} else {
				Problem rsProb = ProblemWrapper.actionTermNotSet();

				problems.add(rsProb);
			}
			// Problems are reported separately for each action so that every error is attached to
			// its own Expression.
			this.updateProblems(actionExp, ModelPackage.eINSTANCE.getExpression_Value(), problems);

			// Make sure we clear the list
			problems.clear();
		}
	}

	/**
	 * Validates a logical expression.
	 * 
	 * @param logicalExp
	 *            The logical expression to validate.
	 * @param feature
	 *            The structural feature of the expression.
	 * @param validationDepth
	 */
	protected void validateLogicalExp(LogicalExpression logicalExp, EStructuralFeature feature, int validationDepth) {
		EList expressions = logicalExp.getExpressions();
		Iterator<?> iter = expressions.iterator();

		while (iter.hasNext()) {
			ConditionExpression exp = (ConditionExpression) iter.next();
			this.validateConditionExp(exp, feature, validationDepth);
		}
	}

	/**
	 * Validates a boolean expression. An empty expression string is reported
	 * as a condition value that is not set.
	 * 
	 * @param booleanExp
	 *            The boolean expression to validate.
	 * @param feature
	 *            The structural feature of the expression.
	 * @param validationDepth
	 */
	protected void validateBooleanExp(BooleanExpression booleanExp, EStructuralFeature feature, int validationDepth) {
		ArrayList<Problem> problems = new ArrayList<Problem>();
		String expString = booleanExp.getExpString();

		if ((expString != null) && !expString.equals("")) {
			com.ibm.wbiservers.brules.br.core.compiler.Expression expression = parser.parseExpression(booleanExp,
					feature, null).getExpression();

			// The parser's own list replaces the local one, so updateProblems iterates that list
			// directly.
			problems = expression.getProblems();
		} else {
			Problem rsProb = ProblemWrapper.conditionValueNotSet();

			problems.add(rsProb);
		}

		this.updateProblems(booleanExp, ModelPackage.eINSTANCE.getBooleanExpression_ExpString(), problems);
	}

	/**
	 * Validates an expression.
	 * 
	 * @param expression
	 *            The expression to validate.
	 * @param feature
	 *            The feature associated with the expression.
	 * @param validationDepth
	 */
	protected void validateExpression(Expression expression, EStructuralFeature feature, int validationDepth) {
		ArrayList<Problem> problems = new ArrayList<Problem>();
		com.ibm.wbiservers.brules.br.core.compiler.Expression exp = null;

		// An empty expression inside an action block is reported as an unset action term
		if (expression.eContainer() instanceof ActionBlock) {
			if ((expression.getValue_2() != null) && !expression.getValue_2().equals("")) {
				exp = parser.parseExpression(expression, feature, null).getExpression();
			} else {
				Problem rsProb = ProblemWrapper.actionTermNotSet();

				problems.add(rsProb);
			}
		}
		// Elsewhere an empty expression is reported as an unset value
		else {
			if ((expression.getValue_2() != null) && !expression.getValue_2().equals("")) {
				exp = parser.parseExpression(expression, feature, null).getExpression();
			} else {
				Problem rsProb = ProblemWrapper.valueNotSet();

				problems.add(rsProb);
			}
		}
		// exp stays null when the value was empty, so only the "not set" problem is reported.
		if (exp != null) {
			problems.addAll(exp.getProblems());
		}

		this.updateProblems(expression, ModelPackage.eINSTANCE.getExpression_Value(), problems);
	}

	/**
	 * Validates a condition expression, which is either a
	 * {@link LogicalExpression} or a {@link BooleanExpression}.
	 * 
	 * @param conditionExp
	 * @param feature
	 * @param validationDepth
	 */
	protected void validateConditionExp(ConditionExpression conditionExp, EStructuralFeature feature, int validationDepth) {
		if (conditionExp instanceof LogicalExpression) {
			this.validateLogicalExp((LogicalExpression) conditionExp, feature, validationDepth);
		} else if (conditionExp instanceof BooleanExpression) {
			this.validateBooleanExp((BooleanExpression) conditionExp, feature, validationDepth);
		} else {
			// Any other ConditionExpression subtype stops validation with an exception rather than
			// being skipped.
			throw new IllegalArgumentException("Unhandled expression type");
		}
	}
	

	/**
	 * Validates one BRExpression.
	 * 
	 * @param eObject
	 *            The object to validate.
	 * @param feature
	 *            The feature of the expression to validate.
	 * @param validationDepth
	 */
	public void validate(EObject eObject, EStructuralFeature feature, int validationDepth) {
		// Order matters: the more specific types must be tested before Expression so they are not
		// caught by the general Expression branch.
		if (eObject instanceof Condition) {
			Condition cond = (Condition) eObject;

			// A Condition is validated through its condition expression; a null expression would
			// reach the IllegalArgumentException in validateConditionExp.
			this.validateConditionExp(cond.getConditionExpression(), feature, validationDepth);
		} else if (eObject instanceof ActionBlock) {
			this.validateActionBlock((ActionBlock) eObject, feature, validationDepth);
		} else if (eObject instanceof LogicalExpression) {
			this.validateLogicalExp((LogicalExpression) eObject, feature, validationDepth);
		} else if (eObject instanceof BooleanExpression) {
			this.validateBooleanExp((BooleanExpression) eObject, feature, validationDepth);
		} else if (eObject instanceof Expression) {
			this.validateExpression((Expression) eObject, feature, validationDepth);
		} else if (eObject instanceof EnumItem) {
			// EnumItems are not validated
			
		} else {
			// A null eObject causes a NullPointerException here instead of this exception.
			throw new IllegalArgumentException("Could not validate type " + eObject.getClass().getName());
		}
	}

}
