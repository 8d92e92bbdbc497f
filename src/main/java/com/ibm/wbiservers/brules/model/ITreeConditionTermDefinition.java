/*
 * Declares the term side of a tree condition, with separate slots for a partial expression, a
 * template and a template instance, plus a presentation string and a raw collection of value
 * templates. It has no common supertype with ITreeActionTermDefinition, so code must handle the
 * two separately.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface ITreeConditionTermDefinition extends com.webify.wsf.model.IThing {
	IPartialExpression getTermExpression();

	void setTermExpression(IPartialExpression termExpression);

	IPartialExpressionTemplate getTermTemplate();

	void setTermTemplate(IPartialExpressionTemplate termTemplate);

	ITemplateInstanceExpression getTermTemplateInstance();

	void setTermTemplateInstance(ITemplateInstanceExpression termTemplateInstance);

	String getUserPresentation();

	void setUserPresentation(String userPresentation);

	void addValueTemplates(IPartialExpressionTemplate valueTemplate);

	Collection getValueTemplates();

	void removeValueTemplates(IPartialExpressionTemplate valueTemplate);

	void setValueTemplates(Collection valueTemplates);
}
