package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

/**
 * One value of a decision table condition, given as an expression or a template instance.
 */
public interface TreeConditionValue extends EObject {

	public PartialExpression getValueExpression();

	public void setValueExpression(PartialExpression valueExpression);

	public TemplateInstanceExpression getValueTemplateInstance();

	public void setValueTemplateInstance(TemplateInstanceExpression valueTemplateInstance);

	public String getValueWebPresentation();

	public void setValueWebPresentation(String valueWebPresentation);

	/**
	 * The condition this value belongs to.
	 */
	public TreeCondition getCondition();

	public PartialExpression getValue();

	public void setValue(PartialExpression value);

	/**
	 * This overload is for the template instance form. The other overload takes a plain
	 * expression.
	 */
	public void setValue(TemplateInstanceExpression value);

}
