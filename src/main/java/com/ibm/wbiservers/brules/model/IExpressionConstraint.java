package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * Constraint defined by a single expression, typed only as IThing so any model object can be
 * stored.
 */
public interface IExpressionConstraint extends IConstraint {
   
   public IThing getExpression();
   
   public void setExpression(IThing aExpression);
}
