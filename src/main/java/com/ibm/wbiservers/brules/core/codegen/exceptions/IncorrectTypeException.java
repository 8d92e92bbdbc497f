package com.ibm.wbiservers.brules.core.codegen.exceptions;

/**
 * This exception signals a value of another type than the one expected.
 * Unchecked, like IncompatibleTypesException, so generated rule code can throw it without declaring it.
 */
public class IncorrectTypeException extends RuntimeException {
	/**
	 * Serialized instances stay compatible only while this value and the class's fields stay the
	 * same.
	 */
	static final long serialVersionUID = 1L;

	public IncorrectTypeException(String errorMsg) {
		super(errorMsg);
	}

	/**
	 * Keeps the failure that revealed the wrong type reachable through getCause().
	 */
	public IncorrectTypeException(String errorMsg, Throwable cause) {
		super(errorMsg, cause);
	}
}
