/*
 * Declares the accessors of a condition term: an expression, a template instance, a template, web
 * presentation text and value template lists. getCondition reaches a TreeCondition.
 */
package com.ibm.wbit.br.core.model;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The term of a decision table condition, given as an expression or a template instance.
 */
public interface TreeConditionTerm extends EObject {

	public PartialExpression getTermExpression();

	public void setTermExpression(PartialExpression termExpression);

	public TemplateInstanceExpression getTermTemplateInstance();

	public void setTermTemplateInstance(TemplateInstanceExpression termTemplateInstance);

	public String getTermWebPresentation();

	public void setTermWebPresentation(String termWebPresentation);

	public PartialExpressionTemplate getTermTemplate();

	public void setTermTemplate(PartialExpressionTemplate termTemplate);

	public EList getValueTemplate();

	public EList getValueTemplates();

	public TreeCondition getCondition();

	public List getValueTemplatesAtRuntime();

	public PartialExpression getTerm();

	public void setTerm(PartialExpression value);

	/**
	 * setTerm is overloaded, so a term can be set from either a plain partial expression or a
	 * template instance expression.
	 */
	public void setTerm(TemplateInstanceExpression value);

}
