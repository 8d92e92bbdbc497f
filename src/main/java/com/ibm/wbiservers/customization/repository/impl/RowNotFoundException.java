package com.ibm.wbiservers.customization.repository.impl;

/**
 * Thrown by the repository tables when a row looked up by its key does not exist.
 */
public class RowNotFoundException extends Exception
{
    /**
     * Carries no message; the type alone tells the caller the row is missing.
     */
    public RowNotFoundException()
    {
        super();
    }

} // RowNotFoundException
