package com.valredor.DataHandlers.Exceptions;

/**
 * This class is thrown when the input data passed to the datahandler cannot be parsed.
 */
public class MalformedDataException extends Exception 
{

	private static final long serialVersionUID = 1L;

	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2004, 2010.";

    /**
     * Creates a new MalformedDataException with a default message
     */
    public MalformedDataException()
    {
        super("Error parsing input.");
    }


    /**
     * Creates a new MalformedDataException
     * @param pvMsg The message
     */
    public MalformedDataException(String pvMsg)
    {
        // The text is passed through unchanged, and a null message is allowed.
        super(pvMsg);

    }

}
