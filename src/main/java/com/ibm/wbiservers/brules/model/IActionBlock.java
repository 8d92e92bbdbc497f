/*
 * Block of action expressions held in a raw Collection, changed by single add and remove or bulk
 * set, plus one optional invocation of an operation.
 */
package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

import java.util.Collection;

public interface IActionBlock extends IThing {
   
   public void addActions(IExpression aActions);
   
   public Collection getActions();
   
   public void removeActions(IExpression aActions);
   
   public void setActions(Collection aActions);
   
   public IInvoke getInvocation();
   
   public void setInvocation(IInvoke aInvocation);
}
