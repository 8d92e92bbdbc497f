package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/*
 * If the format is incompatible, exception will be throws.
 */
public class DtpIncompatibleFormatException extends InterchangeExceptions
{
    private static final long serialVersionUID = 1L;

    /**
     * msg must be non-null; its text is read during construction.
     */
    public DtpIncompatibleFormatException(CxExceptionObject msg)
    {
        super(msg);
    }

}
