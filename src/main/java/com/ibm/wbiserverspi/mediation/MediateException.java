/*
 * Exception a mediation throws to report a failure; each constructor passes its message, cause, or
 * both straight to ServiceRuntimeException.
 */
package com.ibm.wbiserverspi.mediation;

import com.ibm.websphere.sca.ServiceRuntimeException;

public class MediateException extends ServiceRuntimeException {
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2004, 2007.";

	/**
	 * Creates the exception with a message.
	 *
	 * @param theMessage descriptive string
	 */
	public MediateException (String theMessage) {
		super (theMessage);
	}
	
	public MediateException (Throwable e) {
		super(e);
	}
	
	public MediateException (String message, Throwable e) {
		super(message, e);
	}
	
	/**
	 * Chosen over the Throwable form when the argument's static type is ServiceRuntimeException.
	 */
	public MediateException (ServiceRuntimeException e) {
		super(e);
	}

}
