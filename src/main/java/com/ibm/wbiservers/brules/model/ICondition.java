package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * These state a test on values from the environment of the tree table, or otherwise computable
 */
public interface ICondition extends IThing {
   
   /**
    * Wraps the expression tree that is tested.
    */
   public IConditionExpression getConditionExpression();
   
   public void setConditionExpression(IConditionExpression aConditionExpression);
}
