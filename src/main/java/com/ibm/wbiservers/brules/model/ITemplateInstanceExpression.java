/*
 * Declares an expression that refers to one partial expression template and holds a raw collection
 * of parameter values.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface ITemplateInstanceExpression extends com.webify.wsf.model.IThing {
	void addParameterValues(IParameterValue parameterValue);

	Collection getParameterValues();

	void removeParameterValues(IParameterValue parameterValue);

	void setParameterValues(Collection parameterValues);

	IPartialExpressionTemplate getTemplate();

	void setTemplate(IPartialExpressionTemplate template);
}
