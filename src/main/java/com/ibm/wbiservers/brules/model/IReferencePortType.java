/*
 * Reference interface identified by the qualified XML name of a port type.
 */
package com.ibm.wbiservers.brules.model;

import javax.xml.namespace.QName;

public interface IReferencePortType extends IReferenceInterface {
   
   public QName getReferencePortTypeName();
   
   public void setReferencePortTypeName(QName aReferencePortTypeName);
}
