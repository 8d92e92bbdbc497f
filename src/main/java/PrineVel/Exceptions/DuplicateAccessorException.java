package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/*
 * an exception when there is already an accessor with same name exists
 * and creation of another such accessor is attempted
 */
public class DuplicateAccessorException extends PersistentSessionException
{
    private static final long serialVersionUID = 1L;

    /**
     * Built without an SQLException, so getSQLErrorCode returns 0 and getSQLState returns null.
     */
    public DuplicateAccessorException(CxExceptionObject msg)
    {
        super(msg);
    }

}
