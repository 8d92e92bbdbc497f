package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/*
 * If the version format is invalid, exception will be throws.
 */
public class SerializationVersionFormatException extends InterchangeExceptions
{
    private static final long serialVersionUID = 1L;

    /**
     * msg must be non-null; its text is read at once.
     */
    public SerializationVersionFormatException(CxExceptionObject msg)
    {
        super(msg);
    }

}
