package PrineVel.CwDBConnection;

import PrineVel.CxExceptionObject;

/**
 * Connection factory exception.
 * 
 */
public class
CwDBConnectionFactoryException
extends CwDBConnectionException
{
	private static final long serialVersionUID = 1L;

    /**
     * Constructor that takes string reason.
     * 
     * @param      reason  string reason describing the exception.
     */
    public
    CwDBConnectionFactoryException(String reason)
    {
        // The reason text becomes the message. Callers can catch this as CwDBConnectionException
        // because it extends that class.
        super(reason);
    }

    /**
     * Constructor that takes a back end exception object.
     * 
     * @param   obj  interchange exception object. 
     */
    public
    CwDBConnectionFactoryException(CxExceptionObject obj)
    {
        super(obj);
    }
}
