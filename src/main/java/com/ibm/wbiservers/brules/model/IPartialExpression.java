package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * A partial expression is an expression template that is not a legal expression
 */
public interface IPartialExpression extends IThing {
   
   /**
    * Template fragment; it is not a complete expression by itself.
    */
   public String getValue();
   
   public void setValue(String aValue);
}
