/*
 * Rule that instantiates a RuleTemplate, with its parameter values available as a list or read and
 * set by name.
 */
package com.ibm.wbit.br.core.model;

import org.eclipse.emf.common.util.EList;

public interface TemplateInstanceRule extends Rule {
	
	public RuleTemplate getTemplateRef();
	
	public void setTemplateRef(RuleTemplate templateRef);

	public EList getParameterValue();

	public String getParameterValue(String name);
	
	public void setParameterValue(String name, String value);

}
