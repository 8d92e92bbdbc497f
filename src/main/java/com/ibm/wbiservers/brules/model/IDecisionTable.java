package com.ibm.wbiservers.brules.model;

/**
 * A decision table is a business rule that returns any type the action of the last active rule, first active rule, all active rules, multiple active rules configured top-to-bottom, or multiple active rules configured bottom-to-top any type
 */
public interface IDecisionTable extends IRuleLogic {
   
   /**
    * Rule that runs before the tree, with an optional template it was built from.
    */
   public IRule getInitRule();
   
   public void setInitRule(IRule aInitRule);
   
	public IRuleTemplate getInitRuleTemplate();

	public void setInitRuleTemplate(IRuleTemplate ruleTemplate);

   /**
    * Root of the decision tree.
    */
   public ITreeBlock getTreeBlock();
   
   public void setTreeBlock(ITreeBlock aTreeBlock);
}
