package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/*
 * Thrown when the next is invoked on a GIDataPointer that  have previously been set to the last element.
 */

public class DtpNoMoreElementException extends InterchangeExceptions
{
    private static final long serialVersionUID = 1L;

    /**
     * msg must be non-null, since InterchangeExceptions reads its text immediately.
     */
    public DtpNoMoreElementException(CxExceptionObject msg)
    {
        super(msg);
    }



}
