// Stand-in for the host's application install command framework: builds javax.tools diagnostics about a resource.
package com.ibm.wsspi.bpm.cmdfrmwrk.util;

import java.util.Locale;

import javax.tools.Diagnostic;

import org.eclipse.emf.ecore.resource.Resource;

public class DiagnosticBuilder {

	private final Resource resource;

	private final Diagnostic.Kind kind;

	private final String message;

	private long lineNumber = Diagnostic.NOPOS;

	private long columnNumber = Diagnostic.NOPOS;

	public DiagnosticBuilder(Resource resource, Diagnostic.Kind kind, String message) {
		this.resource = resource;
		this.kind = kind;
		this.message = message;
	}

	public DiagnosticBuilder setLineNumber(long lineNumber) {
		this.lineNumber = lineNumber;
		return this;
	}

	public DiagnosticBuilder setColumnNumber(long columnNumber) {
		this.columnNumber = columnNumber;
		return this;
	}

	public Diagnostic<Resource> build() {
		final Resource source = resource;
		final Diagnostic.Kind k = kind;
		final String text = message;
		final long line = lineNumber;
		final long column = columnNumber;
		return new Diagnostic<Resource>() {
			public Kind getKind() { return k; }
			public Resource getSource() { return source; }
			public long getPosition() { return NOPOS; }
			public long getStartPosition() { return NOPOS; }
			public long getEndPosition() { return NOPOS; }
			public long getLineNumber() { return line; }
			public long getColumnNumber() { return column; }
			public String getCode() { return null; }
			public String getMessage(Locale locale) { return text; }
			public String toString() {
				return k + " " + (source == null ? "" : source.getURI() + ":" + (line == NOPOS ? "" : line + ": ")) + text;
			}
		};
	}

	/** The javax.tools form of an EMF diagnostic (ERROR, WARNING, else NOTE). */
	public static Diagnostic<Resource> createDiagnostic(Resource resource, org.eclipse.emf.common.util.Diagnostic diagnostic) {
		Diagnostic.Kind kind;
		switch (diagnostic.getSeverity()) {
		case org.eclipse.emf.common.util.Diagnostic.ERROR:
			kind = Diagnostic.Kind.ERROR;
			break;
		case org.eclipse.emf.common.util.Diagnostic.WARNING:
			kind = Diagnostic.Kind.WARNING;
			break;
		default:
			kind = Diagnostic.Kind.NOTE;
		}
		return new DiagnosticBuilder(resource, kind, diagnostic.getMessage()).build();
	}
}
