/*
 * Constraint listing allowed enumeration items, each a value plus user-facing text, kept in a raw
 * Collection managed by add, remove, get and bulk set.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface IEnumerationConstraint extends IConstraint {
   
   public void addEnumerationItem(IEnumerationItem aEnumerationItem);
   
   public Collection getEnumerationItem();
   
   public void removeEnumerationItem(IEnumerationItem aEnumerationItem);
   
   public void setEnumerationItem(Collection aEnumerationItem);
}
