/*
 * Operation of a component definition, holding its name, a selector string, a back-reference to
 * the owning component and a collection of parameter definitions.
 */
package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

import java.util.Collection;

/**
 * A reference to a composite in/out parameter or returned method
 */
public interface IOperationDef extends IThing {
   
   /**
    * Pairs with IComponentDef.getOperationDefs for a two-way link; IParameterDef likewise points
    * back here through getOperationDef.
    */
   public IComponentDef getComponentDef();
   
   public void setComponentDef(IComponentDef aComponentDef);
   
   public String getOperationName();
   
   public void setOperationName(String aOperationName);
   
   public void addParameterDefs(IParameterDef aParameterDefs);
   
   public Collection getParameterDefs();
   
   public void removeParameterDefs(IParameterDef aParameterDefs);
   
   public void setParameterDefs(Collection aParameterDefs);
   
   public String getSelector();
   
   public void setSelector(String aSelector);
}
