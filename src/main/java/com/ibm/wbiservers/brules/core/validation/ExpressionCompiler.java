package com.ibm.wbiservers.brules.core.validation;

import com.ibm.wbit.br.core.parser.RuleLogicExpressionParser;
import com.ibm.wbit.model.utils.problems.Problem;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Base class for validating BrExpressions: the install task's expression compiler, with the
 * problems found attached to the feature of the object they are about (Problem.setProblems).
 */
public class ExpressionCompiler extends com.ibm.wbiservers.businessrules.validation.install.task.ExpressionCompiler {

	/**
	 * Constructor helper.
	 * 
	 * @param parser
	 *            The parser to use.
	 */
	public ExpressionCompiler(RuleLogicExpressionParser parser) {
		super(parser);
	}

	/**
	 * Replaces the problems of a feature of an object with the given ones.
	 */
	@Override
	protected void updateProblems(EObject eObject, EStructuralFeature feature, List<Problem> newProblems) {
		// The given list replaces the feature's earlier problems instead of adding to them, so
		// problems fixed since the last validation no longer show.
		Problem.setProblems(eObject, feature, newProblems);
	}
}
