package com.ibm.wbiserver.security.auth.repository;

/**
 * A failure of the security policy store.
 */
public class DBException extends Exception {

    private static final long serialVersionUID = 2612786012447019307L;

    /**
     * Carries only a message; this constructor takes no cause.
     */
    public DBException(String message) {
        super(message);
    }
}
