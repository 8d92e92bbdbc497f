/*
 * Checked exception that wraps a CxExceptionObject, relying on InterchangeExceptions to expose its
 * messages.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class DBAccessorObjectException extends InterchangeExceptions
{

    private static final long serialVersionUID = 1L;

    public DBAccessorObjectException(CxExceptionObject msg)
    {
        super(msg);
    }
}
