package com.ibm.adapters.datahandlers.soap.namehandlers.migrationnh;

import com.ibm.adapters.datahandlers.soap.SOAPConfigMO;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPNameHandlerException;

/**
 * class to maintain list of objects of type SOAPConfigMO
 */

public class BOToSOAPMOList extends MOList{

    /**
     * stores  SOAPConfigMO
     * throws if a required value is missing or the BO name and verb are already present
     */
 	public void addConfigMO(SOAPConfigMO SOAPmo) throws SOAPNameHandlerException {
 	    String errMsg = null;
 		// Trimmed before validation, so a value of only blanks fails the emptiness checks and the
 		// stored fields match lookups without surrounding spaces.
 		SOAPmo.trim();
		// Various possible invalid values for this object
		if (SOAPmo.getBOName().length() <= 0 ) {
 			errMsg = "SOAP BO name not specified.";
		} else if (SOAPmo.getBOVerb().length() <= 0 ) { 
		    errMsg = "SOAP BO Verb not specified.";
		} else if ( SOAPmo.getBodyNS().length() <= 0 ) { 
		    errMsg = "SOAP body name-space not specified.";
		}
 				
		if ( errMsg != null )
		    throw new SOAPNameHandlerException (errMsg);

	    // The duplicate check is case-insensitive, so "Customer"/"Create" and "CUSTOMER"/"create"
	    // count as the same entry.
	    if (getConfigMO(SOAPmo.getBOName(),SOAPmo.getBOVerb()) == null) {
	        list.addElement(SOAPmo);
	    } else {
	        errMsg = "Duplicate entries found for bo name: " + SOAPmo.getBOName() + " verb: " + SOAPmo.getBOVerb();
	        throw new SOAPNameHandlerException (errMsg);
	    }
 	}


	/**
	 * searches for and returns the object with passed BOName and Verb
	 * else null
	 */
    public SOAPConfigMO getConfigMO(String SOAPBOName, String SOAPVerb) {
      	int size = list.size();
		SOAPConfigMO tempMO ;

        // A null name or verb becomes an empty string so the comparison below does not fail on
        // null; it then matches only entries whose stored value is empty.
        if (SOAPBOName == null)
            SOAPBOName = "";
        
        if (SOAPVerb == null)
            SOAPVerb = "";
            
       	for (int i = 0; i < size; i++) {
    	    tempMO = (SOAPConfigMO) list.elementAt(i);
 
    	    // Linear scan returning the first case-insensitive match on both BO name and verb;
    	    // under addConfigMO at most one entry can match.
    	    if (tempMO.getBOName().compareToIgnoreCase(SOAPBOName) == 0 &&
    	        tempMO.getBOVerb().compareToIgnoreCase(SOAPVerb) == 0) 
     	        return tempMO;
 
		}
    	return null;
    }
}
