package com.ibm.wbiservers.common.utility;

// Snippet kinds handed to the JDT code formatter. The numbers match the
// kind constants of org.eclipse.jdt.core.formatter.CodeFormatter.
public final class CodeSnippetKind {
	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2005, 2006."; //$NON-NLS-1$

	/**
	 * The value associated with expression snippets.
	 */
	public static final CodeSnippetKind K_EXPRESSION = new CodeSnippetKind(
			"Expression", 1); //$NON-NLS-1$

	/**
	 * The value associated with statements snippets.
	 */
	public static final CodeSnippetKind K_STATEMENTS = new CodeSnippetKind(
			"Statements", 2); //$NON-NLS-1$

	/**
	 * The value associated with class body declarations snippets.
	 */
	public static final CodeSnippetKind K_CLASS_BODY_DECLARATIONS = new CodeSnippetKind(
			"ClassBodyDeclarations", 4); //$NON-NLS-1$
	/**
	 * A value associated with compilation unit snippets.
	 */
	public static final CodeSnippetKind K_COMPILATION_UNIT = new CodeSnippetKind(
			"CompilationUnit", 8); //$NON-NLS-1$

	/**
	 * The value associated with unknown snippets.
	 */
	public static final CodeSnippetKind K_UNKNOWN = new CodeSnippetKind(
			"Unknown", 0); //$NON-NLS-1$

	private String name;

	private int number;

	/**
	 * The constructor is private, so the five constants above are the only instances, and kinds
	 * can be compared by identity.
	 */
	private CodeSnippetKind(String name, int kind) {
		this.name = name;
		this.number = kind;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return name;
	}

	/**
	 * Passed unchanged as the kind argument of CodeFormatter.format, for example 8 for a whole
	 * compilation unit; K_UNKNOWN carries 0.
	 */
	public int getNumber() {
		return number;
	}
}
