package com.ibm.wbiserver.common.exception;

/**
 * The exception thrown when the xpath used for content based routing can not be identified
 * in the payload.
 *  
 */
public class InvalidXPathTargetException extends SelectorException {

    public static final  String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006." ;

    /**
     * The cause is passed through unchanged, and catching SelectorException also catches this
     * exception.
     */
    public InvalidXPathTargetException(Throwable t) {
        super(t);
    }

    public InvalidXPathTargetException(String s) {
        super(s);
    }

    public InvalidXPathTargetException(String s, Throwable t) {
        super(s, t);
    }

    public InvalidXPathTargetException() {
        super();
    }

}
