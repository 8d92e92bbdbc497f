// Stand-in for the host's checked runtime exception family (ConfigurationError).
package com.ibm.ws.exception;

public class ConfigurationError extends WsException {
    private static final long serialVersionUID = 1L;

    public ConfigurationError() {
        super();
    }

    public ConfigurationError(String message) {
        super(message);
    }

    public ConfigurationError(Throwable cause) {
        super(cause);
    }

    public ConfigurationError(String message, Throwable cause) {
        super(message, cause);
    }
}
