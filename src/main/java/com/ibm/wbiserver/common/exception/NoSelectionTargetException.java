package com.ibm.wbiserver.common.exception;

/**
 * The exception thrown when there is no selection Target for the given selection criteria.
 *  
 */
public class NoSelectionTargetException extends SelectorException {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006." ;

    /**
     * Same constructor pattern as the other selector exceptions, so any of them can be caught as
     * SelectorException.
     */
    public NoSelectionTargetException(Throwable t) {
        super(t);
    }
    public NoSelectionTargetException(String s) {
        super(s);
    }
    public NoSelectionTargetException(String s, Throwable t) {
        super(s, t);
    }
    public NoSelectionTargetException() {
        super();
    }
}
