package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * Drives selection of the operation from the table by placing values in the correct operation parameters
 */
public interface IOperationSelectionRecord extends IThing {
   
   /**
    * Disabled or deleted records stay stored but are flagged.
    */
   public boolean isEnabled();
   
   public void setEnabled(boolean aEnabled);
   
   public boolean isMarkedForDeletion();
   
   public void setMarkedForDeletion(boolean aMarkedForDeletion);
   
   public IOperationSelectionTable getOperationSelectionTable();
   
   public void setOperationSelectionTable(IOperationSelectionTable aOperationSelectionTable);
   
   /**
    * Selection key matched to choose the target data.
    */
   public ISelectionKey getSelectionKey();
   
   public void setSelectionKey(ISelectionKey aSelectionKey);
   
   public ITargetData getTargetData();
   
   public void setTargetData(ITargetData aTargetData);
}
