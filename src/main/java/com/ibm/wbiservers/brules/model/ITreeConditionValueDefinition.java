/*
 * Declares one condition value, given as a presentation string, a partial expression or a template
 * instance expression.
 */
package com.ibm.wbiservers.brules.model;

public interface ITreeConditionValueDefinition extends com.webify.wsf.model.IThing {
	String getUserPresentation();

	void setUserPresentation(String userPresentation);

	IPartialExpression getValueExpression();

	void setValueExpression(IPartialExpression valueExpression);

	ITemplateInstanceExpression getValueTemplateInstance();

	void setValueTemplateInstance(ITemplateInstanceExpression valueTemplateInstance);
}
