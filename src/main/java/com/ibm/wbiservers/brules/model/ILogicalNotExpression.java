/*
 * Negation holding exactly one condition expression operand, unlike And and Or, which hold
 * collections.
 */
package com.ibm.wbiservers.brules.model;

public interface ILogicalNotExpression extends ILogicalExpression {
   
   public IConditionExpression getConditionExpression();
   
   public void setConditionExpression(IConditionExpression aConditionExpression);
}
