package com.ibm.wbiserver.map.exceptions;

/**
 * Thrown by the map service (see MapService.transform).
 */
public class WBIMapNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked, unlike MediationRuntimeException. transform declares it along with the other two.
	 */
	public WBIMapNotFoundException(String message) {
		super(message);
	}

	public WBIMapNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
