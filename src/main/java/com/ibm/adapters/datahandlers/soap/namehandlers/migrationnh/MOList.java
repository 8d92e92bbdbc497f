package com.ibm.adapters.datahandlers.soap.namehandlers.migrationnh;

import java.util.Vector;

import com.ibm.adapters.datahandlers.soap.SOAPConfigMO;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPNameHandlerException;

/**
 * A list of SOAP configuration meta-objects; subclasses decide what an entry must hold.
 */
public abstract class MOList {

    /**
     * Filled by subclasses in addConfigMO; Vector keeps the insertion order and synchronizes each
     * call.
     */
    protected Vector list = new Vector();

    public abstract void addConfigMO(SOAPConfigMO SOAPmo) throws SOAPNameHandlerException;
}
