/*
 * A value template for a decision tree action: the template state and its checks come from
 * TemplateImpl, and this class adds the building of a TemplateInstanceExpression.
 * createTemplateInstanceExpression checks a copy of the given values against the inherited
 * parameters, throws every problem together, and otherwise reorders the copy and wraps it with
 * this template.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.dtable.TemplateInstanceExpression;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeActionValueTemplate;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemWrongNumberOfParameterValues;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbiservers.brules.mgmt.impl.TemplateImpl;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link TreeActionValueTemplate}, the action-side sibling of
 * {@link TreeConditionValueTemplateImpl}.
 */
public class TreeActionValueTemplateImpl
	extends TemplateImpl implements TreeActionValueTemplate, ChangeLockable {

	private static final long serialVersionUID = 4410213368907915873L;
	private static final String CLASS_NAME = "com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeActionValueTemplateImpl";

	public TreeActionValueTemplateImpl(PartialExpressionTemplate emfPartialExpressionTemplate) {
		super(emfPartialExpressionTemplate);
		final String methodName = "TreeActionValueTemplateImpl(PartialExpressionTemplate)";
		AutoLogger.entering(CLASS_NAME,methodName);
		AutoLogger.exiting(CLASS_NAME,methodName);
	}

	/**
	 * Copy constructor
	 */
	public TreeActionValueTemplateImpl(TreeActionValueTemplateImpl impl) {
		super(impl);
		final String methodName = "TreeActionValueTemplateImpl(TreeActionValueTemplateImpl)";
		AutoLogger.entering(CLASS_NAME,methodName);
		AutoLogger.exiting(CLASS_NAME,methodName);
	}

	/**
	 * Builds an instance from the given values, which must match this template's parameters in
	 * number and pass validation; all problems found are reported together.
	 */
	public TemplateInstanceExpression createTemplateInstanceExpression(List<ParameterValue> parameterValues)
		throws ValidationException {
		final String methodName = "createTemplateInstanceExpression(List<ParameterValue>)";
		AutoLogger.entering(CLASS_NAME,methodName);

		if (parameterValues==null) {
			throw new IllegalArgumentException("parameterValues argument is null.");
		}

		// Works on a copy, so validating and reordering never change the caller's list.
		List<ParameterValue> parmValuesCopy = new ArrayList<ParameterValue>(parameterValues.size());
		parmValuesCopy.addAll(parameterValues);

		List<Problem> problems = null;
		// A count mismatch is recorded but not thrown yet, so the value problems found next are
		// reported in the same exception.
		if (parmValuesCopy.size()!=parameters.size()) {
			problems = new ArrayList<Problem>(1);
			problems.add(new ProblemWrongNumberOfParameterValues(this, parameterValues));
		}

		// Example: two parameters and three values, one of them invalid, give one
		// ValidationException holding both the count problem and the value problem.
		List<Problem> parmValueProblems = validateParameterValues(parmValuesCopy);
		if (!parmValueProblems.isEmpty()) {
			if (problems==null) {
				// With no count problem, the validator's own list is used as it is.
				problems = parmValueProblems;
			} else {
				problems.addAll(parmValueProblems);
			}
		}

		if (problems!=null && !problems.isEmpty()) {
			throw new ValidationException(problems);
		}

		// Reached only when no problem was found; the reordered copy is what the new instance
		// keeps.
		parmValuesCopy = reorderParameterValues(parmValuesCopy);

		final TemplateInstanceExpressionImpl templateInstanceExpressionImpl =
			new TemplateInstanceExpressionImpl(this, parmValuesCopy);

		AutoLogger.exiting(CLASS_NAME,methodName);
		return templateInstanceExpressionImpl;
	}

	public String toString() {
	    return "[TreeActionValueTemplateImpl]";
	}
}
