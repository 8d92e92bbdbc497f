/*
 * Checked exception that the content handler uses to carry a non-Exception throwable as a parse
 * error's cause; each constructor just delegates to Exception.
 */
package com.ibm.wbiservers.customization.runtime.xml;

public class ImporterException extends Exception {
	
	public static final String COPYRIGHT =
		"(C) Copyright Acme Software 2005, 2006.";
	
	public ImporterException() {
		super();
	}
	
	public ImporterException(String msg, Throwable nestedException) {
		super(msg, nestedException);
	}
	
	public ImporterException(Throwable nestedException) {
		super(nestedException);
	}
	
}
