package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * Named parameter value: a name string and an IExpression holding the value.
 */
public interface IParameterValue extends IThing {
   
   public String getPName();
   
   public void setPName(String aPName);
   
   public IExpression getPValue();
   
   public void setPValue(IExpression aPValue);
}
