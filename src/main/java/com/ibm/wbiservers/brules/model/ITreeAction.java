/*
 * Declares an action tied to an action node and a term definition. The value has separate slots
 * for a partial expression, an invocation, a template instance and a user presentation string, and
 * a flag marks it as not applicable. The interface does not stop several value slots from being
 * set at once.
 */
package com.ibm.wbiservers.brules.model;

public interface ITreeAction extends com.webify.wsf.model.IThing {
	IActionNode getActionNode();

	void setActionNode(IActionNode actionNode);

	ITreeActionTermDefinition getTermDefinition();

	void setTermDefinition(ITreeActionTermDefinition termDefinition);

	IPartialExpression getValueExpression();

	void setValueExpression(IPartialExpression valueExpression);

	IInvoke getValueInvocation();

	void setValueInvocation(IInvoke valueInvocation);

	boolean isValueNotApplicable();

	void setValueNotApplicable(boolean valueNotApplicable);

	ITemplateInstanceExpression getValueTemplateInstance();

	void setValueTemplateInstance(ITemplateInstanceExpression valueTemplateInstance);

	String getValueUserPresentation();

	void setValueUserPresentation(String valueUserPresentation);
}
