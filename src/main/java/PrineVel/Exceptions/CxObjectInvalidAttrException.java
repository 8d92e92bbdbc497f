package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/*
 * The exception is thrown when a attribute cannot be operated since
 * it is neither public nor protected in bo
 */
public class CxObjectInvalidAttrException extends InterchangeExceptions
{
    private static final long serialVersionUID = 1L;

    /**
     * msg must be non-null; its text is read as soon as this is built.
     */
    public CxObjectInvalidAttrException(CxExceptionObject msg)
    {
        super(msg);
    }

}
