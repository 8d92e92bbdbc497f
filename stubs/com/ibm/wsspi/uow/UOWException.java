// Stand-in for the host's unit-of-work SPI: the unit of work itself failed to complete.
package com.ibm.wsspi.uow;

public class UOWException extends Exception {
    private static final long serialVersionUID = 1L;

    public UOWException(Throwable cause) {
        super(cause);
    }
}
