/*
 * A data access exception that can also keep the underlying PersistentSessionException, stored in
 * the protected field inherited from RelationshipRuntimeException.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeGeneralDBAccessException extends RelationshipRuntimeDataAccessException {
	
	public RelationshipRuntimeGeneralDBAccessException(String msg) {
		super(msg);
	}

	public RelationshipRuntimeGeneralDBAccessException(CxExceptionObject msg) {
		super(msg);
	}
	
	/**
	 * Assigns the inherited field directly because the direct parent offers no constructor taking
	 * a session exception.
	 */
	public RelationshipRuntimeGeneralDBAccessException(CxExceptionObject cxEx,
			PersistentSessionException persistentSessionEx) {
		this(cxEx);
		this.pse = persistentSessionEx;		
	}

	private static final long serialVersionUID = 1L;
}
