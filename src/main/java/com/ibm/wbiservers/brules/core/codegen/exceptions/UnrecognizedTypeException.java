package com.ibm.wbiservers.brules.core.codegen.exceptions;

/**
 * This exception signals a type that has no data wrapper.
 * Unchecked, like IncompatibleTypesException, so generated rule code can throw it without declaring it.
 */
public class UnrecognizedTypeException extends RuntimeException {
	static final long serialVersionUID = 1L;

	public UnrecognizedTypeException(String errorMsg) {
		super(errorMsg);
	}

	/**
	 * Keeps the underlying failure as the cause, so logging this exception also shows that
	 * failure's stack trace.
	 */
	public UnrecognizedTypeException(String errorMsg, Throwable cause) {
		super(errorMsg, cause);
	}
}
