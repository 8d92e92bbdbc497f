/*
 * Declares the accessors of an action term. These cover its partial expression, web presentation
 * text and value template lists, plus a not-applicable flag whose unset and isSet methods tell an
 * explicit value from the default.
 */
package com.ibm.wbit.br.core.model;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The term of a decision table action.
 */
public interface TreeActionTerm extends EObject {

	public PartialExpression getTermExpression();

	public void setTermExpression(PartialExpression termExpression);

	public String getTermWebPresentation();

	public void setTermWebPresentation(String termWebPresentation);

	public EList getValueTemplate();

	public EList getValueTemplates();

	public boolean isTermNotApplicable();

	public void setTermNotApplicable(boolean termNotApplicable);

	public void unsetTermNotApplicable();

	public boolean isSetTermNotApplicable();

	public List getValueTemplatesAtRuntime();

	public PartialExpression getTerm();

	public void setTerm(PartialExpression value);

}
