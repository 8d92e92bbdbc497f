/*
 * AbstractBlock holding an ordered rule list, with add, add-at-index and remove helpers; RuleSet
 * keeps a list of these blocks.
 */
package com.ibm.wbit.br.core.model;

import org.eclipse.emf.common.util.EList;

public interface RuleBlock extends AbstractBlock {
	
	public EList getRule();

	public void addRule(Rule rule);

	public void addRule(int index, Rule rule);

	public void removeRule(Rule rule);

}
