package com.ibm.ws.lifecycle.validation;

/**
 * Checked exception, so callers must catch or declare it; all four constructors pass straight to
 * Exception, keeping the standard message and cause behaviour.
 */
public class SCAImportExportValidatorException extends java.lang.Exception {

    /** Copyright */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

    /** Serial Version UID for Serialization */
    private static final long serialVersionUID = -2361196984246484074L;

    /**
     * Default constructor
     */
    public SCAImportExportValidatorException() {
        super();
    }

    /**
     * Message based constructor
     */
    public SCAImportExportValidatorException(String message) {
        super(message);
    }

    /**
     * Chained exception constructor
     */
    public SCAImportExportValidatorException(java.lang.Throwable cause) {
        // Exception(Throwable) sets the message to the cause's toString(), or null when the cause
        // is null.
        super(cause);
    }

    /**
     * Message and chained exception constructor
     */
    public SCAImportExportValidatorException(String message, java.lang.Throwable cause) {
        super(message, cause);
    }

}
