/*
 * AbstractTemplate whose body is a Rule; setRule and setImpl both accept one.
 */
package com.ibm.wbit.br.core.model;

public interface RuleTemplate extends AbstractTemplate {

	public Rule getRule();
	
	public void setRule(Rule rule);
	
	void setImpl(Rule r);
	
}
