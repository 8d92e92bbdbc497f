// Stand-in for the host's extension helper: a helper that cannot be set up (e.g. its data source is not bound).
package com.ibm.ws.extensionhelper.exception;

public class UnableToInitializeException extends Exception {
    private static final long serialVersionUID = 1L;

    public UnableToInitializeException(String message, Throwable cause) {
        super(message, cause);
    }
}
