package com.ibm.adapters.datahandlers.soap;

import JalvoDor.JavaConnectorUtil;

import com.valredor.DataHandlers.DataHandler;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPDataHandlerException;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPNameHandlerException;

/**
  An abstract class used for name resolution.  The
  SOAP Data Handler does not depend on any specific 
  implementation of this resolver; the implementation
  class is loaded by name.
  
*/
public abstract class SOAPNameHandler
{
    /**
     * Static and shared by every handler instance: each call to createSOAPNameHandler overwrites
     * it, so the most recent caller's DataHandler is the one all subclasses see.
     */
    protected static DataHandler dh;
    
    /**
     * Loads the resolver class by its fully qualified name with a no-argument constructor and
     * casts it to SOAPNameHandler. A class that is missing, has no public no-arg constructor, or
     * does not extend this type surfaces as a SOAPDataHandlerException naming the class. A null
     * className raises NullPointerException in Class.forName, which is reported as a missing
     * xml_soap MimeType configuration instead.
     */
    public static SOAPNameHandler createSOAPNameHandler(String className, DataHandler soapDH) throws SOAPDataHandlerException 
    {
        JavaConnectorUtil.traceWrite(5, "Entering method createSOAPNameHandler()");
        
        // Assigned before loading, so the shared handler is replaced even when loading the class
        // then fails.
        dh = soapDH;
        SOAPNameHandler snh;
        
        try
        {
            snh = (SOAPNameHandler)Class.forName(className).newInstance();
        } catch (NullPointerException nullcfgMO) {
            throw new SOAPDataHandlerException("MimeType: xml_soap was not found as a valid Data Handler MimeType. Please check the DataHandlerConfigMO for this attribute.");
        } catch (Exception e) {
            throw new SOAPDataHandlerException("Could not load name handler: " + className);
        }
        
        JavaConnectorUtil.traceWrite(5, "Exiting method createSOAPNameHandler()");
        
        return snh;
    }
    
    /**
        Resolve the BO name for a given SOAP message by looking at the Root,
        or any soap body, and or other elements looking for "candidate" BO
        names, and verify them against our list of known SOAP property candidates.
     
        Throws if no match was able to be made.
        
        @param message The incoming SOAP message 
        @param sp SOAP property object containing our list of name resolution candidates
        @return the BO name that needs querying.
        @exception SOAPNameHandlerException if the name cannot be resolved
     */
    public abstract String getBOName(org.apache.soap.Envelope message,SOAPProperty sp) 
    throws SOAPNameHandlerException;
}
