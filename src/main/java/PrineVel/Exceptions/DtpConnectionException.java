package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/*
 * whenever a connection based exception occurs use this to throw out.
 */
public class DtpConnectionException extends RunTimeEntityException
{

    private static final long serialVersionUID = 1L;

    /**
     * Two forms, so callers can raise it from plain text or from a prepared exception object.
     */
    public DtpConnectionException(String msg)
    {
        super(msg);
    }

    public DtpConnectionException(CxExceptionObject msg)
    {
        super(msg);
    }
}
