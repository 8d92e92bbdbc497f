/*
 * Decision-table RuleLogic with an init rule, an init RuleTemplate and a TreeBlock that holds its
 * decision tree.
 */
package com.ibm.wbit.br.core.model;

public interface Table extends RuleLogic {
	
	public Rule getInitRule();
	
	public void setInitRule(Rule initRule);
	
	public RuleTemplate getInitTemplate();
	
	public void setInitTemplate(RuleTemplate initTemplate);
	
	public TreeBlock getTreeBlock();
	
	public void setTreeBlock(TreeBlock treeBlock);

}
