package com.ibm.wbiservers.customization.repository.impl;

/**
 * Unchecked exception thrown by the customization repository when the
 * underlying store fails.
 */
public class RepositoryRuntimeException extends RuntimeException
{
    public RepositoryRuntimeException()
    {
        super();
    }

    public RepositoryRuntimeException(String msg)
    {
        super(msg);
    }

    /**
     * Unchecked, so callers need not declare it. Pass the store's failure as the cause to keep its
     * stack trace.
     */
    public RepositoryRuntimeException(Throwable cause)
    {
        super(cause);
    }

    public RepositoryRuntimeException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

} // RepositoryRuntimeException
