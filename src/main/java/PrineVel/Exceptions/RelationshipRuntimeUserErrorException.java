/*
 * Groups user-caused relationship runtime errors under one type, forwarding both constructor forms
 * to RelationshipRuntimeException.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeUserErrorException
    extends RelationshipRuntimeException
{

    private static final long serialVersionUID = 1L;

    public RelationshipRuntimeUserErrorException(String msg)
    {
        super(msg);
    }
    
    public RelationshipRuntimeUserErrorException(CxExceptionObject msg)
    {
        super(msg);
    }
}
