/*
 * General user error exception in the relationship runtime hierarchy, forwarding message text or a
 * CxExceptionObject to its parent.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeGeneralUserErrorException 
	extends RelationshipRuntimeUserErrorException {
	
	public RelationshipRuntimeGeneralUserErrorException(String msg)
	{
		super(msg);
	}
	
	public RelationshipRuntimeGeneralUserErrorException(CxExceptionObject msg)
	{
		super(msg);
	}

	private static final long serialVersionUID = 1L;
}
