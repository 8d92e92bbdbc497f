/*
 * Extends RunTimeEntityException rather than InterchangeExceptions, and accepts either a
 * CxExceptionObject or plain message text, passing each to the matching parent constructor.
 */
package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

public class DtpUnknownAttributeException extends RunTimeEntityException
{

    private static final long serialVersionUID = 1L;

    public DtpUnknownAttributeException(CxExceptionObject msg)
    {
        super(msg);
    }

    public DtpUnknownAttributeException(String msgTxt)
    {
        super(msgTxt);
        
    }
}
