package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 * it is thrown when there is no map cross reference (ID) created for a key-columns
 * based BO.
 */
public class CxMissingIDException extends RunTimeEntityException
{
    private static final long serialVersionUID = 1L;

    public CxMissingIDException(CxExceptionObject msg)
    {
        // Tags the error with the fixed string "MapException", as the other map exceptions do.
        super("MapException", msg);
    }

}
