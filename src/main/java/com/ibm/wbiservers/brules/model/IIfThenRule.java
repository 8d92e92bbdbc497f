/*
 * Rule pairing an if condition with a then action block, each read and replaced by its own
 * accessor.
 */
package com.ibm.wbiservers.brules.model;

public interface IIfThenRule extends IRule {
   
   public ICondition getIfCondition();
   
   public void setIfCondition(ICondition aIfCondition);
   
   public IActionBlock getThen();
   
   public void setThen(IActionBlock aThen);
}
