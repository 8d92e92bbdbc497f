package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * Inbound/Outbound Parameters for methods or WSDL
 */
public interface IParameterDef extends IThing {
   
   /**
    * Back reference to the owning operation.
    */
   public IOperationDef getOperationDef();
   
   public void setOperationDef(IOperationDef aOperationDef);
}
