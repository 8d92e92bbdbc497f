package com.ibm.adapters.datahandlers.soap.exceptions;

/**
 * Thrown when a SOAP configuration meta-object is missing or not valid.
 */
public class InvalidMOException extends Exception
{

	/**
	 * Fixed so serialized instances stay readable while the class shape is unchanged.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Creates a new InvalidMOException
     * @param pvMsg The message
     */
    public InvalidMOException(String pvMsg)
    {
        super(pvMsg);
    }

}
