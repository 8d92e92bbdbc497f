package com.valredor.DataHandlers.Exceptions;

/**
 * This class is thrown whenever a DataHandler does not implement a given method
 */
public class NotImplementedException extends Exception 
{

	private static final long serialVersionUID = 1L;

	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2004, 2010.";

    /**
     * Creates a new NotImplementedException 
     */
    public NotImplementedException()
    {
        super("This method/feature is not implemented in this release.");
    }


    /**
     * Creates a new NotImplementedException 
     * @param pvMsg The message
     */
    public NotImplementedException(String pvMsg)
    {
        // The text is passed through unchanged and replaces the default notice.
        super(pvMsg);

    }

}
