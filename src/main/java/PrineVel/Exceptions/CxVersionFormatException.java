package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/*
 * If the version format is invalid, exception will be throws.
 */
public class CxVersionFormatException extends InterchangeExceptions
{
    private static final long serialVersionUID = 1L;

    /**
     * msg must be non-null; the base constructor reads its text at once.
     */
    public CxVersionFormatException(CxExceptionObject msg)
    {
        super(msg);
    }

}
