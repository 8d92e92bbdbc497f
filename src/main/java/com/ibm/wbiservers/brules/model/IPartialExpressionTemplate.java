package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * Expressions may also be referred to as predicates
 */
public interface IPartialExpressionTemplate extends IAbstractTemplate {
   
   /**
    * Expression or invocation that the template produces.
    */
   public IThing getExpression();
   
   public void setExpression(IThing aExpression);
   
   public IInvoke getInvoke();
   
   public void setInvoke(IInvoke aInvoke);
}
