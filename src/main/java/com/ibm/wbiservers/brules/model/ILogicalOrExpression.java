/*
 * Disjunction of condition expressions, shaped like the And form: a raw Collection of operands
 * managed by add, remove, get and bulk set.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface ILogicalOrExpression extends ILogicalExpression {
   
   public void addConditionExpressions(IConditionExpression aConditionExpressions);
   
   public Collection getConditionExpressions();
   
   public void removeConditionExpressions(IConditionExpression aConditionExpressions);
   
   public void setConditionExpressions(Collection aConditionExpressions);
}
