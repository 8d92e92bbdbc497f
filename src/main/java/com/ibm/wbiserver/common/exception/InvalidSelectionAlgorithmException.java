/*
 * Exception type for an invalid selection algorithm. Because it extends SelectorException, a
 * handler for that type also catches it, and each constructor passes its message and cause
 * unchanged to the superclass.
 */
package com.ibm.wbiserver.common.exception;

/**
 * The exception thrown when the algorithm specified for routing is invalid
 *  
 */
public class InvalidSelectionAlgorithmException extends SelectorException {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006." ;

    public InvalidSelectionAlgorithmException(Throwable t) {
        super(t);
    }
    public InvalidSelectionAlgorithmException(String s) {
        super(s);
    }
    public InvalidSelectionAlgorithmException(String s, Throwable t) {
        super(s, t);
    }
    public InvalidSelectionAlgorithmException() {
        super();
    }
}
