// Stand-in for the host's checked runtime exception family (WsException).
package com.ibm.ws.exception;

public class WsException extends Exception {
    private static final long serialVersionUID = 1L;

    public WsException() {
        super();
    }

    public WsException(String message) {
        super(message);
    }

    public WsException(Throwable cause) {
        super(cause);
    }

    public WsException(String message, Throwable cause) {
        super(message, cause);
    }
}
