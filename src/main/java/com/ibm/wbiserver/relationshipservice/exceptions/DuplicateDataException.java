package com.ibm.wbiserver.relationshipservice.exceptions;

/**
 * Thrown by the relationship service (see com.ibm.wbiserver.rel.RelationshipService).
 */
public class DuplicateDataException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries only a message; this constructor takes no cause.
	 */
	public DuplicateDataException(String message) {
		super(message);
	}
}
