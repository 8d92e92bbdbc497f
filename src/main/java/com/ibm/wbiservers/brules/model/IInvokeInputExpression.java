/*
 * One input of an invocation: the operation parameter name and the expression, typed as IThing,
 * that supplies its value.
 */
package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

public interface IInvokeInputExpression extends IThing {
   
   public IThing getExpression();
   
   public void setExpression(IThing aExpression);
   
   public String getInputParameterName();
   
   public void setInputParameterName(String aInputParameterName);
}
