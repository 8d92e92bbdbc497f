// Stand-in for the host's unit-of-work SPI: wraps a checked exception thrown by a UOWAction.
package com.ibm.wsspi.uow;

public class UOWActionException extends Exception {
    private static final long serialVersionUID = 1L;

    public UOWActionException(Exception cause) {
        super(cause);
    }
}
