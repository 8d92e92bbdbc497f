package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/*
 * this exception is thrown when the dtpBO conversionn method is given an incompatiable BO type.
 */
public class DtpIncompatibleBOTypeException extends RunTimeEntityException
{
    /**
     * Both constructors pass their argument straight to the base class, as either an exception
     * object or plain text.
     */
    private static final long serialVersionUID = 1L;

    public DtpIncompatibleBOTypeException(CxExceptionObject errorObj)
    {
        super(errorObj);
    }

    public DtpIncompatibleBOTypeException(String errorObj)
    {
        super(errorObj);
    }

}
