package com.ibm.wbiserverspi.mediation;

import commonj.sdo.DataObject;

/**
 * Typed variant of JavaMediation for mediations that take and return an SDO DataObject.
 */
public abstract class JavaMediationDataObject extends JavaMediationBase {
	
	/**
	 * This is the single operation of the Mediation interface.
	 */
	public abstract DataObject mediate(DataObject theMessage) throws MediateException;
	
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2004, 2007.";
}
