// Stand-in for the host adapter runtime's unchecked exception.
package com.ibm.wsspi.wbia.runtime;

public class WBIAdapterRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public WBIAdapterRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
