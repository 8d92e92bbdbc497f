package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/*
 * this exception is thrown when a date cannot be converted into either a TimeStamp, or a
 * date string at an requested output format.
 */
public class DtpDateException extends RunTimeEntityException
{
    /**
     * Extends RunTimeEntityException, unlike the format and position Dtp exceptions, which extend
     * InterchangeExceptions.
     */
    private static final long serialVersionUID = 1L;
    
    public DtpDateException(CxExceptionObject cxEx)
    {
        super(cxEx);
    }

    public DtpDateException(String cxEx)
    {
        super(cxEx);
    }

}
