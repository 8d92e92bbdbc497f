/*
 * Condition expression stored as one raw expression string with its getter and setter.
 */
package com.ibm.wbiservers.brules.model;

public interface IBooleanExpression extends IConditionExpression {
   
   public String getExpressionString();
   
   public void setExpressionString(String aExpressionString);
}
