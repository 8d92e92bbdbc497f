package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * This is a base form for any meaningful Tool expression
 */
public interface IExpression extends IThing {
   
   /**
    * Raw expression text.
    */
   public String getExpression();
   
   public void setExpression(String aExpression);
}
