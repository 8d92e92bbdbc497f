/*
 * Checked exception that hands its CxExceptionObject straight to InterchangeExceptions, which
 * supplies the message.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class BusObjInvalidVerbException extends InterchangeExceptions
{
    private static final long serialVersionUID = 1L;

    public BusObjInvalidVerbException(CxExceptionObject msg)
    {
        super(msg);
    }

}
