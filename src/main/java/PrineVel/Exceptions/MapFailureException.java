package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/************************************************************************
 * MapFailureException provides a mechanism to distinguish from ordinary
 * RunTimeException a specific failiure. For example, if a particular
 * automap scripts fails this is the exception thrown.
 **/

public class MapFailureException extends RunTimeEntityException
{
    private static final long serialVersionUID = 1L;

    public MapFailureException(String msg)
    {
        super(msg);
    }
    /**
     * Only this form adds the "MapException" tag. The text and wrapping forms pass their argument
     * straight to the base class.
     */
    public MapFailureException(CxExceptionObject cxex)
    {
        super("MapException", cxex);
    }
    public MapFailureException(RunTimeEntityException cxex)
    {
        super(cxex);
    }
}
