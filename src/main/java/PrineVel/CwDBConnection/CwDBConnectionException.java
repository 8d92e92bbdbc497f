package PrineVel.CwDBConnection;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 * Connection exception.
 * 
 */
public class
CwDBConnectionException
extends RunTimeEntityException
{
	private static final long serialVersionUID = 1L;

    /**
     * Constructor that takes string reason.
     * 
     * @param      reason  string reason describing the exception.
     */
    public
    CwDBConnectionException(String reason)
    {
        // The reason text becomes the exception message. It is used where only a plain message
        // exists, such as naming or SQL errors.
        super(reason);
    }

    /**
     * Constructor that takes a back end exception object.
     * 
     * @param   obj  interchange exception object. 
     */
    public
    CwDBConnectionException(CxExceptionObject obj)
    {
        super(obj);
    }
}
