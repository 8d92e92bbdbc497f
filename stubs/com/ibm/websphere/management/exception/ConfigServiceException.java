// Stand-in for the host's configuration service failure.
package com.ibm.websphere.management.exception;

public class ConfigServiceException extends AdminException {

    public ConfigServiceException(String message) {
        super(message);
    }

    public ConfigServiceException(Throwable cause, String message) {
        super(cause, message);
    }
}
