package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/*
 * this exception is thrown when there is conversion attempt to a type incompatiable to the actual type.
 */
public class DtpUnsupportedAttributeTypeException extends RunTimeEntityException
{
    private static final long serialVersionUID = 1L;

    /**
     * Like DtpUnknownAttributeException, it accepts an exception object or plain text and passes
     * either straight to the base class.
     */
    public DtpUnsupportedAttributeTypeException(CxExceptionObject msg)
    {
        super(msg);
    }

    public DtpUnsupportedAttributeTypeException(String msg)
    {
        super(msg);
    }
}
