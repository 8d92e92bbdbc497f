package com.ibm.wbiservers.common.helper;

/**
 * Derives the name of the class generated for an artifact file (a selector, a rule group, a rule
 * set or a decision table) from the file's path relative to its module, e.g. "a/b/My Rules.brg".
 * The folders and then the file's extension give the package ("a.b.brg"), as the clean step of
 * the rule installer rebuilds it, and the file name without its extension gives the simple class
 * name ("My_Rules"); every part is made a valid Java identifier. The installer, the code
 * generators and the runtime data all use these methods, so they agree on the names.
 */
public class BackingClassHelper {

	/**
	 * The simple name of the backing class, or "" when the path names no file.
	 */
	public static String generateSimpleBackingClassName(String path) {
		// Only the last dot counts: "x.v1.brg" keeps "x.v1", which becomes "x_v1".
		String fileName = lastSegment(path);
		int dot = fileName.lastIndexOf('.');
		if (dot >= 0) {
			fileName = fileName.substring(0, dot);
		}
		// A name that is only an extension, such as ".brg", leaves nothing and gives "".
		if (fileName.length() == 0) return ""; //$NON-NLS-1$
		return Util.getValidJavaIdentifier(fileName);
	}

	/**
	 * The package of the backing class: its folders and its extension ("" when it has neither).
	 */
	public static String generateBackingClassPackageName(String path) {
		String[] segments = segments(path);
		StringBuffer result = new StringBuffer();
		// Every segment but the last is a folder.
		for (int i = 0; i < segments.length - 1; i++) {
			if (result.length() > 0) result.append('.');
			result.append(Util.getValidJavaIdentifier(segments[i]));
		}
		String fileName = lastSegment(path);
		int dot = fileName.lastIndexOf('.');
		// A trailing dot, as in "rules.", adds no extension part.
		if (dot >= 0 && dot < fileName.length() - 1) {
			if (result.length() > 0) result.append('.');
			result.append(Util.getValidJavaIdentifier(fileName.substring(dot + 1)));
		}
		return result.toString();
	}

	/**
	 * The package and simple name joined by '.', or the simple name alone for a file at the root.
	 */
	public static String generateFullyQualifiedBackingClassName(String path) {
		String packageName = generateBackingClassPackageName(path);
		String className = generateSimpleBackingClassName(path);
		// Without this check a root file with no extension would get a leading '.'.
		if (packageName.length() == 0) return className;
		return packageName + '.' + className;
	}

	private static String lastSegment(String path) {
		String[] segments = segments(path);
		return segments.length == 0 ? "" : segments[segments.length - 1]; //$NON-NLS-1$
	}

	/**
	 * Null gives no segments. Backslashes count as '/', and empty segments from leading, trailing
	 * or doubled separators are dropped, so "\a//b\" gives [a, b].
	 */
	private static String[] segments(String path) {
		if (path == null) return new String[0];
		String normalized = path.replace('\\', '/');
		java.util.List<String> result = new java.util.ArrayList<String>();
		String[] parts = normalized.split("/"); //$NON-NLS-1$
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].length() > 0) result.add(parts[i]);
		}
		return result.toArray(new String[result.size()]);
	}

} // BackingClassHelper
