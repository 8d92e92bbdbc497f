package com.ibm.wbiservers.brules.model;

/**
 * Centralized dispatch of rules that are selected based on runtime data
 */
public interface IBusinessRuleGroupTable extends ISelectionTables {
   
   /**
    * Back reference to the owning group.
    */
   public IBusinessRuleGroup getBusinessRuleGroup();
   
   public void setBusinessRuleGroup(IBusinessRuleGroup aBusinessRuleGroup);
}
