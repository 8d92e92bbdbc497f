package com.ibm.wbiservers.common.helper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Turns names taken from models (rule names, parameter and variable names, file names) into Java
 * identifiers for generated code.
 */
public class Util {

	/**
	 * Java keywords, the literals true, false and null, and "_"; none may be an identifier, so
	 * getValidJavaIdentifier appends '_' to any of them.
	 */
	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList(new String[] {
		"abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		"continue", "default", "do", "double", "else", "enum", "extends", "final", "finally", "float", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		"for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		"new", "package", "private", "protected", "public", "return", "short", "static", "strictfp", "super", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		"switch", "synchronized", "this", "throw", "throws", "transient", "try", "void", "volatile", "while", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		"true", "false", "null", "_" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}));

	/**
	 * Replaces each character that may not stand in a Java identifier by '_', and puts '_' before
	 * a first character that may not start one, e.g. "my-var 1" gives "my_var_1" and "1st" gives
	 * "_1st". Null and "" are returned unchanged.
	 */
	public static String replaceDodgyCharacters(String name) {
		if (name == null || name.length() == 0) return name;
		// One extra character for a possible leading '_'.
		StringBuffer result = new StringBuffer(name.length() + 1);
		// The loop below also turns a bad first character into '_', so "-x" gives "__x", while
		// "1st" gives "_1st".
		if (!Character.isJavaIdentifierStart(name.charAt(0))) {
			result.append('_');
		}
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// The char overload sees each half of a surrogate pair alone, so a character outside
			// the Basic Multilingual Plane becomes "__".
			result.append(Character.isJavaIdentifierPart(c) ? c : '_');
		}
		return result.toString();
	}

	/**
	 * Whether the name can be used as it is as a Java identifier (not empty, only identifier
	 * characters, not a keyword or literal).
	 */
	public static boolean isValidJavaIdentifier(String name) {
		if (name == null || name.length() == 0) return false;
		if (!Character.isJavaIdentifierStart(name.charAt(0))) return false;
		// Starts at 1 because the first character was checked with the stricter start rule.
		for (int i = 1; i < name.length(); i++) {
			if (!Character.isJavaIdentifierPart(name.charAt(i))) return false;
		}
		// The keyword test is case-sensitive, so "Class" passes.
		return !KEYWORDS.contains(name);
	}

	/**
	 * A valid Java identifier made from the name: its dodgy characters replaced, and '_' appended
	 * to a keyword. Null and "" are returned unchanged.
	 */
	public static String getValidJavaIdentifier(String name) {
		// The keyword test runs on the replaced text, since that is what the generated code uses:
		// "class" gives "class_" and "_" gives "__".
		String result = replaceDodgyCharacters(name);
		if (result != null && KEYWORDS.contains(result)) {
			result = result + '_';
		}
		return result;
	}

} // Util
