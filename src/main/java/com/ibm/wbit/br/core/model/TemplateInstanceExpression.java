/*
 * Use of a PartialExpressionTemplate with actual parameter values; the String overloads read and
 * write one parameter by name instead of walking the list.
 */
package com.ibm.wbit.br.core.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TemplateInstanceExpression extends EObject {

	public PartialExpressionTemplate getTemplateRef();
	
	public void setTemplateRef(PartialExpressionTemplate templateRef);

	public EList getParameterValue();

	public String getParameterValue(String name);
	
	public void setParameterValue(String name, String value);
	
}
