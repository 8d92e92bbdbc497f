package com.ibm.adapters.datahandlers.soap.namehandlers.migrationnh;

import com.ibm.adapters.datahandlers.soap.SOAPConfigMO;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPNameHandlerException;

/**
 * Creates a list of MO Objects belonging to SOAPConfigMO class
 * each of which has info about matching BO name and verb for a SOAP msg with body name and namespace
 * 
 * Exposes APIs for adding properties.
 * after creating an object and setting its various attributes 
 * the call addConfigMO(SOAPConfigMO mo) is used to add it to the list.
 * Entries are unique per body namespace and body name.
 */

public class SOAPToBOMOList extends MOList {

    /**
     * stores  SOAPConfigMO
     * throws if a required value is missing or the body namespace and name are already present
     */
 	public void addConfigMO(SOAPConfigMO SOAPmo) throws SOAPNameHandlerException {
 	    String errMsg = null;

		// Various possible invalid values for this object
		if ( SOAPmo.getBodyNS().length() == 0 ) {
 			errMsg = " SOAP body namespace not specified.";
		} else if ( SOAPmo.getBodyName().length() == 0 ) {
 			errMsg = " SOAP body name not specified.";
		} else if (SOAPmo.getBOName().length() == 0 ){
 			errMsg = "SOAP BO name not specified.";
		} else if (SOAPmo.getBOVerb().length() == 0 ){ 
		    errMsg = "SOAP BO Verb not specified.";
		}

		if ( errMsg != null )
		    throw new SOAPNameHandlerException (errMsg);

	    // Uniqueness is on body namespace plus body name, compared case-insensitively; two entries
	    // may map to the same BO name and verb.
	    if (getConfigMO( SOAPmo.getBodyNS(), (SOAPmo.getBodyName()) ) == null) {
	        list.addElement(SOAPmo);
	    } else {
	        errMsg = "Duplicate entries found for Body Namespace: " +  
	                    SOAPmo.getBodyNS() + " body-name: " + SOAPmo.getBodyName();
	        throw new SOAPNameHandlerException (errMsg);
	    }	        

 	}


	/**
	 * searches for and returns the object with passed body namespace and body name
	 * else null
	 */
    public SOAPConfigMO getConfigMO(String SOAPNamespace, String SOAPBodyName) {
      	int size = list.size();
		SOAPConfigMO tempmo = null;

        // Null arguments become empty strings, so a null lookup can only match an entry with empty
        // fields, which addConfigMO never stores.
        if (SOAPNamespace == null)
            SOAPNamespace = "";
        
        if (SOAPBodyName == null)
            SOAPBodyName = "";


       	for (int i = 0; i < size; i++) {
    	    tempmo = (SOAPConfigMO) list.elementAt(i);
 
    	    // First entry whose namespace and body name both match ignoring case is returned.
    	    if (tempmo.getBodyNS().compareToIgnoreCase(SOAPNamespace) == 0 &&
    	        tempmo.getBodyName().compareToIgnoreCase(SOAPBodyName) == 0) 
     	        return tempmo;

		}
    	return null;
    }

}
