package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/*
 * exception thrown when a callee try to access a location
 * without any element existing.
 */
public class DtpNoElementAtPositionException extends InterchangeExceptions
{
    private static final long serialVersionUID = 1L;

    /**
     * A null msg fails here, because the base constructor reads its text.
     */
    public DtpNoElementAtPositionException(CxExceptionObject msg)
    {
        super(msg);
    }

}
