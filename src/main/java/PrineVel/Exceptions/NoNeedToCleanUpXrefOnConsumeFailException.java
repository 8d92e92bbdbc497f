package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/***
  * This exception is thrown to indicate that there is no need to clean up XREF during *consume* phase for *fail* scenario during translation.
  */
public class NoNeedToCleanUpXrefOnConsumeFailException extends RunTimeEntityException
{
    private static final long serialVersionUID = 1L;

    /**
     * Tagged "MapException" like the other map exceptions; there is no text-only form, so msg is
     * required.
     */
    public NoNeedToCleanUpXrefOnConsumeFailException(CxExceptionObject msg)
    {
        super("MapException", msg);
    }
}
