package com.ibm.wbiserver.map.exceptions;

/**
 * Thrown by the map service (see MapService.transform).
 */
public class WBIMapServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * There is no constructor without a message, so every instance carries one.
	 */
	public WBIMapServiceException(String message) {
		super(message);
	}

	public WBIMapServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
