package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/*
 * If the default value can not be set, exception will be thrown
 */
public class SetDefaultFailedException extends InterchangeExceptions
{
    private static final long serialVersionUID = 1L;

    /**
     * msg must be non-null, because the base constructor reads its text.
     */
    public SetDefaultFailedException(CxExceptionObject msg)
    {
        super(msg);
    }

}
