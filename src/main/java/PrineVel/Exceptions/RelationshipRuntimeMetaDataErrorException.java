/*
 * User error subtype for relationship metadata problems, forwarding either message text or a
 * CxExceptionObject unchanged.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeMetaDataErrorException
    extends RelationshipRuntimeUserErrorException
{
    private static final long serialVersionUID = 1L;

    public RelationshipRuntimeMetaDataErrorException(String msg)
    {
        super(msg);
    }

    public RelationshipRuntimeMetaDataErrorException(CxExceptionObject msg)
    {
        super(msg);
    }
}
