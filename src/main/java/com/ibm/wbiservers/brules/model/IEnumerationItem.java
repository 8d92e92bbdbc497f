/*
 * One allowed value of an enumeration constraint, pairing the stored value string with the text
 * shown to users.
 */
package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

public interface IEnumerationItem extends IThing {
   
   public String getUserPresentation();
   
   public void setUserPresentation(String aUserPresentation);
   
   public String getValue();
   
   public void setValue(String aValue);
}
