package com.ibm.wbiservers.brules.shredder;

/**
 * A runtime exception that is thrown by the business rules shredder 
 * PI and related methods after some sort of unrecoverable error occurs
 * and which should cause the entire shredding operation to cease. If
 * the error is one from which it makes sense to continue shredding then
 * the checked exception BRulesArtifactShredderException should be used instead.
 */
public class BRulesShredderRuntimeException extends RuntimeException {
    /**
     * Unchecked, so it passes through the handlers without being declared and ends the whole shred
     * call.
     */
    public static final String COPYRIGHT =
        "Copyright Acme Software 2008."; //$NON-NLS-1$
	private static final long serialVersionUID = -3528947181666178566L;

	public BRulesShredderRuntimeException() {
		super();
	}

	public BRulesShredderRuntimeException(String message) {
		super(message);
	}

	public BRulesShredderRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public BRulesShredderRuntimeException(Throwable cause) {
		super(cause);
	}
}
