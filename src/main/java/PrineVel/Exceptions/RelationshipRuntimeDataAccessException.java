/*
 * Specialises the relationship runtime exception for data access failures, passing either message
 * text or a CxExceptionObject upward.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeDataAccessException
    extends RelationshipRuntimeException
{
    private static final long serialVersionUID = 1L;

    public RelationshipRuntimeDataAccessException(String msg)
    {
        super(msg);
    }
    
    public RelationshipRuntimeDataAccessException(CxExceptionObject msg)
    {
        super(msg);
    }    

}
