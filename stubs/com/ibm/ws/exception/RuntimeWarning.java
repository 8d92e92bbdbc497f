// Stand-in for the host's checked runtime exception family (RuntimeWarning).
package com.ibm.ws.exception;

public class RuntimeWarning extends WsException {
    private static final long serialVersionUID = 1L;

    public RuntimeWarning() {
        super();
    }

    public RuntimeWarning(String message) {
        super(message);
    }

    public RuntimeWarning(Throwable cause) {
        super(cause);
    }

    public RuntimeWarning(String message, Throwable cause) {
        super(message, cause);
    }
}
