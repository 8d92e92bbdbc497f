package com.ibm.wbiserver.map.exceptions;

/**
 * Thrown by the map service (see MapService.transform).
 */
public class WBIMapFailureException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so callers of transform must catch it or declare it.
	 */
	public WBIMapFailureException(String message) {
		super(message);
	}

	public WBIMapFailureException(String message, Throwable cause) {
		super(message, cause);
	}
}
