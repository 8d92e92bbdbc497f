/*
 * Base rule type carrying rule name, display name, description and comment strings, a flag for
 * syncing name and display name, and a collection of name/value properties. Assertion rules and
 * if-then rules extend it.
 */
package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

import java.util.Collection;

public interface IRule extends IThing {
   
   public String getComment();
   
   public void setComment(String aComment);
   
   public String getDescription();
   
   public void setDescription(String aDescription);
   
   public String getDisplayName();
   
   public void setDisplayName(String aDisplayName);
   
   /**
    * Properties follow the same raw Collection pattern as components: add and remove single
    * entries, get the collection, or replace it with set.
    */
   public void addProperties(IProperty aProperties);
   
   public Collection getProperties();
   
   public void removeProperties(IProperty aProperties);
   
   public void setProperties(Collection aProperties);
   
   public String getRuleName();
   
   public void setRuleName(String aRuleName);
   
   public boolean isSyncNameAndDisplayName();
   
   public void setSyncNameAndDisplayName(boolean aSyncNameAndDisplayName);
}
