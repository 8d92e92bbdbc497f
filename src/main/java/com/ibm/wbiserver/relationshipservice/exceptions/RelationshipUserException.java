package com.ibm.wbiserver.relationshipservice.exceptions;

/**
 * Thrown by the relationship service (see com.ibm.wbiserver.rel.RelationshipService).
 */
public class RelationshipUserException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries only a message; this constructor takes no cause.
	 */
	public RelationshipUserException(String message) {
		super(message);
	}
}
