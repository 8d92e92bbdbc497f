/*
 * A mutable holder that pairs a business object with the SOAP body element name, its namespace and
 * a SOAPProperty, exposed through plain getters and setters. Each constructor assigns only its own
 * parameters. Fields it does not take keep their initialisers: empty strings, a null business
 * object, and a property from SOAPPropertyUtils.
 */
package com.ibm.adapters.datahandlers.soap;

import PrineVel.BusinessObjectInterface;

public class SOAPBOWrapper
{
  /**
   * No constructor takes boName; it changes only through setBOName and stays "" until then.
   */
  private String boName = "";
  private String bodyName = "";
  private String bodyNS = "";
  private BusinessObjectInterface bo;
  /**
   * Each new wrapper gets its own factory-made property unless a constructor or setSOAPProperty
   * replaces it.
   */
  private SOAPProperty soapProp = SOAPPropertyUtils.createSOAPProperty();
  
  public SOAPBOWrapper( String inBodyName, String inBodyNS, BusinessObjectInterface inBo )
  {
    bodyName = inBodyName;
    bodyNS = inBodyNS;
    bo = inBo;
  }
  
  
  public SOAPBOWrapper( String inBodyName, String inBodyNS )
  {
    bodyName = inBodyName;
    bodyNS = inBodyNS;
  }
  
  public SOAPBOWrapper( SOAPProperty inSoapProp )
  {
    soapProp = inSoapProp;
  }
  
  public SOAPBOWrapper( String inBodyName, String inBodyNS, BusinessObjectInterface inBo, SOAPProperty inSoapProp )
  {
    bodyName = inBodyName;
    bodyNS = inBodyNS;
    bo = inBo;
    soapProp = inSoapProp;
  }
  
  
  public String getBodyName()
  {
    return bodyName;
  }
  
  public String getBodyNS()
  {
    return bodyNS;
  }
  
  public BusinessObjectInterface getBO()
  {
    return bo;
  }
  
  public String getBOName()
  {
    return boName;
  }
  
  public SOAPProperty getSOAPProperty()
  {
    return soapProp;
  }
  
  
  public void setBOName( String inBoName )
  {
    boName = inBoName;
  }
  
  public void setBodyName( String inBodyName )
  {
    bodyName = inBodyName;
  }
  
  public void setBodyNS( String inBodyNS )
  {
    bodyNS = inBodyNS;
  }
  
  public void setBO( BusinessObjectInterface inBo )
  {
    bo = inBo;
  }
  
  public void setSOAPProperty( SOAPProperty inSoapProp )
  {
    soapProp = inSoapProp;
  }
  
  /**
   * A null business object or property prints as an empty string. The "Name" line shows boName as
   * set, while the "Instance Name" line shows bo.getName().
   */
  public String toString()
  {
	  StringBuffer sb = new StringBuffer(100);

      sb.append("<SOAP BO Wrapper Instance>").append("\n");
      sb.append("Business Object Name: ").append(boName).append("\n");
      sb.append("Business Object Instance Name: ").append(((bo == null) ? "" : bo.getName())).append("\n");
      sb.append("Body Name: ").append(bodyName).append("\n");
      sb.append("Body Namespace: ").append(bodyNS).append("\n");
      sb.append("SOAP Property: ").append(((soapProp == null) ? "" : soapProp.toString()));
  
      return sb.toString();
  }

}
