package com.ibm.wbiserver.mediation.validation;

/** Stops a validation that cannot go on (unchecked). */
public class AbortException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so it can leave validator methods that declare no exceptions.
     */
    public AbortException(String message) {
        super(message);
    }
}
