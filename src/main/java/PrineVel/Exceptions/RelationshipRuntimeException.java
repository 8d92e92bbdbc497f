/*
 * Base exception for relationship runtime errors. It can optionally hold the
 * PersistentSessionException that caused it, and that field stays null unless the three-argument
 * constructor or a subclass sets it.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeException extends InterchangeExceptions
{
    private static final long serialVersionUID = 1L;
    protected PersistentSessionException pse;

    public RelationshipRuntimeException(String msg)
    {
        super(msg);
    }
    public RelationshipRuntimeException(CxExceptionObject msg)
    {
        super(msg);
    }

	/**
	 * Delegates to the CxExceptionObject constructor, then keeps the session exception so callers
	 * can reach its SQL codes.
	 */
	public RelationshipRuntimeException(CxExceptionObject cxEx,
			PersistentSessionException persistentSessionEx) {
		this(cxEx);
		this.pse = persistentSessionEx;
	}

	public PersistentSessionException getPersistentSessionExceptionObject() {
		return pse;
	}

}
