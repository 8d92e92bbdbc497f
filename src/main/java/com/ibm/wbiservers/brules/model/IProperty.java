/*
 * Name/value pair of strings; component definitions and rules keep collections of these.
 */
package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * Name/Value properties
 */
public interface IProperty extends IThing {
   
   public String getPName();
   
   public void setPName(String aPName);
   
   public String getPValue();
   
   public void setPValue(String aPValue);
}
