package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.dtable.TemplateInstanceExpression;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionValueTemplate;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemWrongNumberOfParameterValues;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbiservers.brules.mgmt.impl.TemplateImpl;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link TreeConditionValueTemplate}.
 */

public class TreeConditionValueTemplateImpl
	extends TemplateImpl implements TreeConditionValueTemplate,ChangeLockable {

	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2007.";
	
	private static final long serialVersionUID = -1833004521709424962L;
	private static final String CLASS_NAME = "com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeConditionValueTemplateImpl";
	/**
	 * Constructs a new TreeConditionValueTemplateImpl object from an existing
	 * com.ibm.wbit.br.core.model.PartialExpressionTemplate object.
	 * 
	 * @param emfPartialExpressionTemplate The com.ibm.wbit.br.core.model.PartialExpressionTemplate object
	 * used to construct the TemplateImpl object.
	 */
	public TreeConditionValueTemplateImpl(PartialExpressionTemplate emfPartialExpressionTemplate) {
		// All parameter and template state is set up by the base TemplateImpl constructor.
		super(emfPartialExpressionTemplate);
		final String methodName = "TreeConditionValueTemplateImpl(PartialExpressionTemplate)";
		AutoLogger.entering(CLASS_NAME,methodName);

		AutoLogger.exiting(CLASS_NAME,methodName);
	}

	/**
	 * Copy constructor
	 */
	public TreeConditionValueTemplateImpl(TreeConditionValueTemplateImpl  impl) {
	    super(impl);
        final String methodName = "TreeConditionValueTemplateImpl(TreeConditionValueTemplateImpl)";
		AutoLogger.entering(CLASS_NAME,methodName);

		AutoLogger.exiting(CLASS_NAME,methodName);
	}
	
	
	/**
	 * Builds an instance from the given values. The values may come in any order but must match
	 * this template's parameters in number, and each must pass validation; all problems found are
	 * reported together.
	 */
	public TemplateInstanceExpression createTemplateInstanceExpression(List<ParameterValue> parameterValues)
		throws ValidationException {
		final String methodName = "createTemplateInstanceExpression(List<ParameterValue>)";
		AutoLogger.entering(CLASS_NAME,methodName);
		
		// A null list is a caller error and is rejected outright, not reported as a validation
		// problem.
		if (parameterValues==null) {
			throw new IllegalArgumentException("parameterValues argument is null.");
		}
		
		//work on a copy, which still holds the same ParameterValues,
		//so that the caller's List is left untouched
		List<ParameterValue> parmValuesCopy = new ArrayList<ParameterValue>(parameterValues.size());
		parmValuesCopy.addAll(parameterValues);
		
		List<Problem> problems = null;
		//check to see that parameterValues contains the correct number ParameterValue objects
		if (parmValuesCopy.size()!=parameters.size()) {
			problems = new ArrayList<Problem>(1);
			// The problem refers to the caller's original list, not the copy.
			problems.add(new ProblemWrongNumberOfParameterValues(this, parameterValues));
		}
		
		//now validate the individual ParameterValues
		List<Problem> parmValueProblems = validateParameterValues(parmValuesCopy);
		// The list returned by validation is reused as the problem list when no count problem
		// exists, which avoids allocating a second list.
		if (!parmValueProblems.isEmpty()) {
			if (problems==null) {
				problems = parmValueProblems;
			} else {
				problems.addAll(parmValueProblems);
			}
		}	
		
		// An empty list is treated the same as no problems at all.
		if (problems!=null && !problems.isEmpty()) {
			throw new ValidationException(problems);
		}
		
		//change the order of the elements in parmValuesCopy to match the order
		//in which the Parameters appear in this Template's parameters List
		parmValuesCopy = reorderParameterValues(parmValuesCopy);
		
		//now pass the ParameterValues to the TemplateInstanceExpressionImpl
		//constructor.
		final TemplateInstanceExpressionImpl templateInstanceExpressionImpl =
			new TemplateInstanceExpressionImpl(this, parmValuesCopy);

		AutoLogger.exiting(CLASS_NAME,methodName);
		return templateInstanceExpressionImpl;
	}
	
	public String toString() {
	    return "[TreeConditionValueTemplateImpl]";
	}
	
	    
}
