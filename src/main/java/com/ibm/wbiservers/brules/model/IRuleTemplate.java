/*
 * Declares a template, through IAbstractTemplate, that refers to a single IRule.
 */
package com.ibm.wbiservers.brules.model;

public interface IRuleTemplate extends IAbstractTemplate {
	IRule getRule();

	void setRule(IRule rule);
}
