package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/*
 * This exception is thrown when an operation refers to a non-existant attribute
 */
public class CxObjectNoSuchAttributeException extends InterchangeExceptions
{
    private static final long serialVersionUID = 1L;

    /**
     * Passing a null msg fails here, since the base constructor reads its text.
     */
    public CxObjectNoSuchAttributeException(CxExceptionObject msg)
    {
        super(msg);
    }

}
