/*
 * RuleLogic artifact that holds a list of rule blocks and a list of templates.
 */
package com.ibm.wbit.br.core.model;

import org.eclipse.emf.common.util.EList;

public interface RuleSet extends RuleLogic {
	
	public EList getTemplate();
	
	public EList getRuleBlock();

}
