// Stand-in for the host's checked runtime exception family (RuntimeError).
package com.ibm.ws.exception;

public class RuntimeError extends WsException {
    private static final long serialVersionUID = 1L;

    public RuntimeError() {
        super();
    }

    public RuntimeError(String message) {
        super(message);
    }

    public RuntimeError(Throwable cause) {
        super(cause);
    }

    public RuntimeError(String message, Throwable cause) {
        super(message, cause);
    }
}
