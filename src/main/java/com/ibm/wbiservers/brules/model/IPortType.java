package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * Port type linked to a WSDL object through one accessor pair.
 */
public interface IPortType extends IThing {
   
   public IWSDL getWsdl();
   
   public void setWsdl(IWSDL aWsdl);
}
