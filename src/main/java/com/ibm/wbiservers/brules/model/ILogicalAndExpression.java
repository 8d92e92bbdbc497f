/*
 * Conjunction of condition expressions; each operand is itself a condition expression, so And, Or,
 * Not and boolean expressions nest into trees.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface ILogicalAndExpression extends ILogicalExpression {
   
   public void addConditionExpressions(IConditionExpression aConditionExpressions);
   
   public Collection getConditionExpressions();
   
   public void removeConditionExpressions(IConditionExpression aConditionExpressions);
   
   public void setConditionExpressions(Collection aConditionExpressions);
}
