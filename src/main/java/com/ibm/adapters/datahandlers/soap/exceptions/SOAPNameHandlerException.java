package com.ibm.adapters.datahandlers.soap.exceptions;

/**
 * Thrown when a SOAP name handler cannot resolve a business object name.
 */
public class SOAPNameHandlerException extends Exception
{

	private static final long serialVersionUID = 1L;

    /**
     * Creates a new SOAPNameHandlerException
     * @param pvMsg The message
     */
    public SOAPNameHandlerException(String pvMsg)
    {
        // Only the message is kept; no underlying cause is chained to it.
        super(pvMsg);
    }

}
