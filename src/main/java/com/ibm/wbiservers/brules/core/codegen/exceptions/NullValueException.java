package com.ibm.wbiservers.brules.core.codegen.exceptions;

/**
 * This exception signals a value that is needed is null.
 * Unchecked, like IncompatibleTypesException, so generated rule code can throw it without declaring it.
 */
public class NullValueException extends RuntimeException {
	static final long serialVersionUID = 1L;

	public NullValueException(String errorMsg) {
		super(errorMsg);
	}

	/**
	 * Use when the null came out of another failure, so that failure is kept as the cause.
	 */
	public NullValueException(String errorMsg, Throwable cause) {
		super(errorMsg, cause);
	}
}
