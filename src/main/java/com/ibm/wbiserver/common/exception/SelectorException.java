package com.ibm.wbiserver.common.exception;

/**
 * The base of the exceptions a selection raises (no target, an invalid selection algorithm, a
 * failed business rule invocation...). Unchecked, as generated selector code throws it from
 * methods that declare nothing.
 */
public class SelectorException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SelectorException() {
        super();
    }

    public SelectorException(String s) {
        super(s);
    }

    /**
     * Keep the cause, so that the exception of the failed invocation stays in the stack trace.
     */
    public SelectorException(String s, Throwable t) {
        super(s, t);
    }

    public SelectorException(Throwable t) {
        super(t);
    }
}
