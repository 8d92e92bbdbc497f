/*
 * Rule whose body is a single action block, read and replaced through one accessor pair.
 */
package com.ibm.wbiservers.brules.model;

public interface IAssertionRule extends IRule {
   
   public IActionBlock getActionBlock();
   
   public void setActionBlock(IActionBlock aActionBlock);
}
