package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 * it is thrown when  the map is not created yet, but a Map callee tries
 * to perform an operation on it.
 */
public class MapNotFoundException extends RunTimeEntityException
{
    private static final long serialVersionUID = 1L;

    public MapNotFoundException(String msg)
    {
        super(msg);
    }

    /**
     * Only the exception-object form adds the "MapException" tag; the text form does not.
     */
    public MapNotFoundException(CxExceptionObject msg)
    {
        super("MapException", msg);
    }
}
