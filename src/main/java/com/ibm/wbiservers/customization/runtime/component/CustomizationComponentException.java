package com.ibm.wbiservers.customization.runtime.component;

/**
 * Wrapper of runtime component exception
 */
public class CustomizationComponentException extends Exception {

    /**
     * Keep this value fixed so that instances stay serialization compatible.
     */
    private static final long serialVersionUID = 4301555079749603775L;

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * Constructs CustomizationComponentException with a message
     */
    public CustomizationComponentException(String message) {
        super(message);
    }

    /**
     * Constructs CustomizationComponentException
     */
    public CustomizationComponentException() {
        super();
    }

    /**
     * Constructs CustomizationComponentException with a Throwable
     */
    public CustomizationComponentException(Throwable ex) {
        super(ex);
    }

    /**
     * Constructs CustomizationComponentException with a message and a Throwable
     */
    public CustomizationComponentException(String s, Throwable ex) {
        super(s, ex);
    }
}
