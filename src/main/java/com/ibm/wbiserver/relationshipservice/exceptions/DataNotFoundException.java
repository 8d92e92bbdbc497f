package com.ibm.wbiserver.relationshipservice.exceptions;

/**
 * Thrown by the relationship service (see com.ibm.wbiserver.rel.RelationshipService).
 */
public class DataNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries only a message; this constructor takes no cause.
	 */
	public DataNotFoundException(String message) {
		super(message);
	}
}
