package com.ibm.wbiservers.common.repository;

/**
 * Thrown when an artifact is stored over a copy that someone else changed since it was read.
 */
public class ChangeConflictException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries only a message; no constructor takes a cause.
	 */
	public ChangeConflictException(String message) {
		super(message);
	}

} // ChangeConflictException
