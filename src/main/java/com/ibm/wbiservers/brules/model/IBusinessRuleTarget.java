/*
 * Target data that names a business rule by name and target namespace and holds the rule logic
 * object it points to.
 */
package com.ibm.wbiservers.brules.model;

public interface IBusinessRuleTarget extends ITargetData {
   
   public String getBusRuleName();
   
   public void setBusRuleName(String aBusRuleName);
   
   public String getBusRuleTargetNameSpace();
   
   public void setBusRuleTargetNameSpace(String aBusRuleTargetNameSpace);
   
   public IRuleLogic getRuleLogic();
   
   public void setRuleLogic(IRuleLogic aRuleLogic);
}
