package com.ibm.wbiserver.common.exception;

/**
 * This is the MBean specific exception wrapping business rule specific exceptions. Some of those exceptions are:
 * <br>
 * (1) InvalidXPathTargetException <br>
 * (2) NoSelectionTargetException <br>
 * (3) InvalidSelectionAlgorithmException <br>
 *  
 */
public class BusinessRuleInvocationException extends SelectorException {

    public static final  String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006." ;

    /**
     * The cause passed here is kept as the cause of the superclass, so callers can unwrap the
     * underlying rule failure from this exception.
     */
    public BusinessRuleInvocationException(Throwable t) {
        super(t);
    }
    public BusinessRuleInvocationException(String s) {
        super(s);
    }
    public BusinessRuleInvocationException(String s, Throwable t) {
        super(s, t);
    }
    public BusinessRuleInvocationException() {
        super();
    }
}
