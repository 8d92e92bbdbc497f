package com.ibm.wbiservers.customization.repository.impl;

/**
 * This is an exception thrown by the customization repository when it
 * looks up an artifact and does not find it.
 */
public class ArtifactNotFoundException extends Exception
{
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2006.";

    /**
     * Default constructor.
     */
    public ArtifactNotFoundException()
    {
        // Thrown when a looked-up artifact does not exist; it is checked, so callers must handle
        // it.
        super();
    }

    /**
     * Construct with a message.
     * 
     * @param msg The message.
     */
    public ArtifactNotFoundException(String msg)
    {
        super(msg);
    }
    
} // ArtifactNotFoundException
