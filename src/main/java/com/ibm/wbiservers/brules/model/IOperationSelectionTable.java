/*
 * Selection table for one operation. It holds selection records, each with a selection key and
 * target data, plus a default target with its own enabled and marked-for-deletion flags. Two flags
 * state whether range start and end values are inclusive, and a link leads back to the containing
 * selection tables.
 */
package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

import java.util.Collection;

/**
 * Table organized to dispatch a selected or referred business rule group with a common logic organization
 */
public interface IOperationSelectionTable extends IThing {
   
   /**
    * The default entry mirrors the enabled and marked-for-deletion flags of
    * IOperationSelectionRecord but is stored as fields on the table, not as a record.
    */
   public boolean isDefaultEnabled();
   
   public void setDefaultEnabled(boolean aDefaultEnabled);
   
   public boolean isDefaultMarkedForDeletion();
   
   public void setDefaultMarkedForDeletion(boolean aDefaultMarkedForDeletion);
   
   public ITargetData getDefaultTargetData();
   
   public void setDefaultTargetData(ITargetData aDefaultTargetData);
   
   /**
    * Inclusivity for range ends is set once for the whole table, not per record; the start flag is
    * set at the bottom of this interface.
    */
   public boolean isEndingRangeValueInclusive();
   
   public void setEndingRangeValueInclusive(boolean aEndingRangeValueInclusive);
   
   public String getOperationDescription();
   
   public void setOperationDescription(String aOperationDescription);
   
   public String getOperationName();
   
   public void setOperationName(String aOperationName);
   
   /**
    * Records live in a raw Collection with add, remove, get and bulk set, and each record points
    * back here through getOperationSelectionTable.
    */
   public void addOperationSelectionRecords(IOperationSelectionRecord aOperationSelectionRecords);
   
   public Collection getOperationSelectionRecords();
   
   public void removeOperationSelectionRecords(IOperationSelectionRecord aOperationSelectionRecords);
   
   public void setOperationSelectionRecords(Collection aOperationSelectionRecords);
   
   public ISelectionTables getSelectionTables();
   
   public void setSelectionTables(ISelectionTables aSelectionTables);
   
   public boolean isStartingRangeValueInclusive();
   
   public void setStartingRangeValueInclusive(boolean aStartingRangeValueInclusive);
}
