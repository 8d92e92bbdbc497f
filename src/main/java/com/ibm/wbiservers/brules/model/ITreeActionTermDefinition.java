/*
 * Declares the term side of a tree action: a partial expression, a not-applicable flag, a
 * presentation string and a raw collection of value templates. ITreeBlock keeps a shared
 * collection of these, and ITreeAction refers to one.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface ITreeActionTermDefinition extends com.webify.wsf.model.IThing {
	IPartialExpression getTermExpression();

	void setTermExpression(IPartialExpression termExpression);

	boolean isTermNotApplicable();

	void setTermNotApplicable(boolean termNotApplicable);

	String getUserPresentation();

	void setUserPresentation(String userPresentation);

	void addValueTemplates(IPartialExpressionTemplate valueTemplate);

	Collection getValueTemplates();

	void removeValueTemplates(IPartialExpressionTemplate valueTemplate);

	void setValueTemplates(Collection valueTemplates);
}
