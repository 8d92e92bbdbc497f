package com.ibm.wbiservers.customization.repository.impl;

/**
 * Thrown by the repository tables when an inserted row's key is already there.
 */
public class DuplicateKeyException extends Exception
{
    /**
     * Carries no message; the type alone tells the caller the key exists.
     */
    public DuplicateKeyException()
    {
        super();
    }

} // DuplicateKeyException
