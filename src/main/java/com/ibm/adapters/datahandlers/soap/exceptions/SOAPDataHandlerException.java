package com.ibm.adapters.datahandlers.soap.exceptions;

/**
 * Thrown when the SOAP data handler cannot read or write a message.
 */
public class SOAPDataHandlerException extends Exception
{

	private static final long serialVersionUID = 1L;

    /**
     * Creates a new SOAPDataHandlerException
     * @param pvMsg The message
     */
    public SOAPDataHandlerException(String pvMsg)
    {
        // Only a message is kept; no cause is chained to this exception.
        super(pvMsg);
    }

}
