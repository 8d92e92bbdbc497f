package com.ibm.wbiservers.brules.runtime.codegen;

/**
 * Signals a failure while generating or writing the Java code of a rule artifact.
 */
public class CodeGenException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Checked, unlike the codegen exceptions under core, so callers must handle generation
     * failures.
     */
    public CodeGenException(String message) {
        super(message);
    }

    public CodeGenException(String message, Throwable cause) {
        super(message, cause);
    }
}
