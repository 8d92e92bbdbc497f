// Stand-in for the host's admin exception: the base of the admin and configuration failures.
package com.ibm.websphere.management.exception;

public class AdminException extends Exception {

    public AdminException() {
        super();
    }

    public AdminException(String message) {
        super(message);
    }

    public AdminException(Throwable cause) {
        super(cause);
    }

    public AdminException(Throwable cause, String message) {
        super(message, cause);
    }
}
