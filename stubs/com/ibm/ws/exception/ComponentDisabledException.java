// Stand-in for the host's checked runtime exception family (ComponentDisabledException).
package com.ibm.ws.exception;

public class ComponentDisabledException extends ConfigurationWarning {
    private static final long serialVersionUID = 1L;

    public ComponentDisabledException() {
        super();
    }

    public ComponentDisabledException(String message) {
        super(message);
    }

    public ComponentDisabledException(Throwable cause) {
        super(cause);
    }

    public ComponentDisabledException(String message, Throwable cause) {
        super(message, cause);
    }
}
