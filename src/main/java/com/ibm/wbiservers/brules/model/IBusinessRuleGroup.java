/*
 * Component definition for a business rule group, linking to its group table and carrying
 * pending-change, governed and shell flags plus a runtime ID string.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

/**
 * A business rule group contains rules with a common logic organization
 */
public interface IBusinessRuleGroup extends IComponentDef {
   
   /**
    * The returned table has its own getBusinessRuleGroup, giving a two-way link between group and
    * table.
    */
   public IBusinessRuleGroupTable getBusinessRuleGroupTable();
   
   public void setBusinessRuleGroupTable(IBusinessRuleGroupTable aBusinessRuleGroupTable);
   
   public boolean isChangesArePending();
   
   public void setChangesArePending(boolean aChangesArePending);
   
   public boolean isIsGoverned();
   
   public void setIsGoverned(boolean aIsGoverned);
   
   /**
    * References are kept in a raw Collection: add and remove change single entries, set replaces
    * the whole collection.
    */
   public void addReferences(IReference aReferences);
   
   public Collection getReferences();
   
   public void removeReferences(IReference aReferences);
   
   public void setReferences(Collection aReferences);
   
   public String getRuntimeID();
   
   public void setRuntimeID(String aRuntimeID);
   
   public boolean isShell();
   
   public void setShell(boolean aShell);
}
