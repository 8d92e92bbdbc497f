package com.ibm.wbiserverspi.migration.exceptions;

/**
 * Thrown when a business graph cannot be turned into XML or back (BOBGConverter).
 */
public class BOConversionException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Callers pass the cause's own message, which may be null.
	 */
	public BOConversionException(String message, Throwable cause) {
		super(message, cause);
	}
}
