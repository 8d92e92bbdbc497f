/*
 * Checked exception that passes its CxExceptionObject unchanged to InterchangeExceptions, which
 * supplies the message text.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class BusObjSpecNameNotFoundException extends InterchangeExceptions
{
    private static final long serialVersionUID = 1L;

    public BusObjSpecNameNotFoundException(CxExceptionObject msg)
    {
        super(msg);
    }

}
