// Stand-in for the process engine's standard fault: thrown when a process variable cannot be read.
package com.ibm.bpe.api;

public class StandardFaultException extends Exception {
    private static final long serialVersionUID = 1L;

    public StandardFaultException(String message) {
        super(message);
    }
}
