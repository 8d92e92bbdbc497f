// Stand-in for the host's checked runtime exception family (ConfigurationWarning).
package com.ibm.ws.exception;

public class ConfigurationWarning extends WsException {
    private static final long serialVersionUID = 1L;

    public ConfigurationWarning() {
        super();
    }

    public ConfigurationWarning(String message) {
        super(message);
    }

    public ConfigurationWarning(Throwable cause) {
        super(cause);
    }

    public ConfigurationWarning(String message, Throwable cause) {
        super(message, cause);
    }
}
