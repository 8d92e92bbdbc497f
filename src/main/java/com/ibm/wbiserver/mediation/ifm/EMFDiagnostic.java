/*
 * Adapts a severity, a message and a line number into a javax.tools.Diagnostic so they can be
 * reported to a standard listener. Only the kind, message and line number carry data. The code and
 * source are always null, and every column and position query returns -1.
 */
package com.ibm.wbiserver.mediation.ifm;

import java.util.Locale;

import javax.tools.Diagnostic;

public class EMFDiagnostic implements javax.tools.Diagnostic {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2009";
	
    private String message;
    private Integer lineNumber;
    private Diagnostic.Kind severity;
	
    /**
     * Constructor
     * 
     * @param severity  - the marker severity
     * @param message   - the error message
     * @param lineNumber  - the line containing the error
     */
	public EMFDiagnostic(Diagnostic.Kind severity, String message, Integer lineNumber) {
		this.message = message;
		this.lineNumber = lineNumber;
		this.severity = severity;
	}

	public String getCode() {
		return null;
	}

	public long getColumnNumber() {
		return -1;
	}

	public long getEndPosition() {
		return -1;
	}

	public Diagnostic.Kind getKind() {
		return severity;
	}

	/**
	 * The stored Integer is unboxed here, so a diagnostic built with a null line number throws on
	 * this call.
	 */
	public long getLineNumber() {
		return lineNumber;
	}

	public String getMessage(Locale locale) {
		return message;
	}

	public long getPosition() {
		return -1;
	}

	public long getStartPosition() {
		return -1;
	}

	public Object getSource() {
		return null;
	}

}
