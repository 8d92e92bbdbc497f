package com.valredor.DataHandlers.Exceptions;

/**
 * This class is thrown whenever a DataHandler encounters an error in
 * one of the configuration parameters
 */
public class ConfigurationException extends Exception 
{

	private static final long serialVersionUID = 1L;

	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2004, 2010.";

    /**
     * Creates a new ConfigurationException with a default message
     */
    public ConfigurationException()
    {
        super("Invalid Configuration");
    }

    /**
     * Creates a new ConfigurationException
     * @param pvMsg The message
     */
    public ConfigurationException(String pvMsg)
    {
        // The fixed prefix means the message is never exactly the value passed in.
        super("Configuration error! " + pvMsg);

    }

}
