/*
 * An unchecked exception carrying a message, a cause or both; the runtime code generator's execute
 * throws it when a resource's contents are null or empty, so installation fails.
 */
package com.ibm.wbiservers.brules.runtime.codegen;

public class CodeGenRuntimeException extends RuntimeException {
    public final static String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$

    private static final long serialVersionUID = 1L;

    public CodeGenRuntimeException() {
        super();
    }

    public CodeGenRuntimeException(String message) {
        super(message);
    }

    public CodeGenRuntimeException(Throwable cause) {
        super(cause);
    }

    /**
     * Keeps the underlying failure attached as the cause.
     */
    public CodeGenRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
    
}
