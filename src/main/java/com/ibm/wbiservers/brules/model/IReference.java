package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * A BusinessRuleGroup relationship is used to refer between organizational/Selection type BusinessRuleGroups
 */
public interface IReference extends IThing {
   
   /**
    * Named link to another group or to a port type.
    */
   public IReferenceInterface getReferenceInterface();
   
   public void setReferenceInterface(IReferenceInterface aReferenceInterface);
   
   public String getReferenceName();
   
   public void setReferenceName(String aReferenceName);
}
