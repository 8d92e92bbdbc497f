package com.ibm.wbiserver.relationshipservice.exceptions;

/**
 * Thrown by the relationship service (see com.ibm.wbiserver.rel.RelationshipService).
 */
public class RelationshipServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries only a message; this constructor takes no cause.
	 */
	public RelationshipServiceException(String message) {
		super(message);
	}
}
