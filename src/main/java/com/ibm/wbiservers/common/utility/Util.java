package com.ibm.wbiservers.common.utility;

import com.ibm.wbiservers.common.helper.BackingClassHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.ToolFactory;
import org.eclipse.jdt.core.formatter.CodeFormatter;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.text.edits.MalformedTreeException;
import org.eclipse.text.edits.TextEdit;

/**
 * Static helpers that format generated Java source, trim its imports, and turn workspace files
 * into backing-class package and class names.
 */
public class Util {
	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2005, 2009."; //$NON-NLS-1$

	public static String formatCode(CodeSnippetKind kind, final String source,
			int offset, int length, int initialIndentationLevel,
			final String lineDelim) {
		String formattedCode = null;

		// Use the JDT formatter to reformat the Java code we pass in.
		//
		// Uses constants from CodeFormatter class
		CodeFormatter formatter = ToolFactory.createCodeFormatter(null);
		TextEdit textEdit = formatter.format(kind.getNumber(), source, offset,
				length, initialIndentationLevel, lineDelim);

		// If the JDT returned no edit, we'll just return the same code we got
		// passed in.
		//
		// If we did get edits, then we must appy them to a Document and have the
		// document return the nicely formatted code back to us.
		if (textEdit != null) {
			Document document = new Document(source);
			try {
				textEdit.apply(document);
			} catch (MalformedTreeException e) {
				// If the edit cannot be applied, the unformatted source is returned, so the caller
				// still gets usable text.
				return source;
			} catch (BadLocationException e) {
				return source;
			}
			formattedCode = document.get();
		} else {
			formattedCode = source;
		}

		return formattedCode;
	}

	/**
	 * Formats the whole string as one compilation unit at indentation level 0. The source must not
	 * be null, because its length is read.
	 */
	public static String formatCode(final String source) {
		CodeSnippetKind kind = CodeSnippetKind.K_COMPILATION_UNIT;
		int offset = 0;
		int length = source.length();
		int initialIndentationLevel = 0;
		// With a null delimiter the formatter uses its own default line separator.
		String lineDelim = null;
		return formatCode(kind, source, offset, length, initialIndentationLevel, lineDelim);
	}
	
	/**
	 * Formats code and then removes unused import statements
	 * 
	 * @param source
	 * @return formattedCode
	 */
	public static String cleanUpCode(final String source) {
		// Format the code
		String cleanedUpCode = formatCode(source);
		
		// Remove the unused import statements and return
		return removeUnusedImports(cleanedUpCode);
	}
	
	/**
	 * Removes unused imports from code.
	 * 
	 * @param source
	 * @return
	 */
	public static String removeUnusedImports(String source) {
		return removeUnusedImports(source, false);
	}
	
	/**
	 * Removes unused imports from code.
	 * 
	 * @param source
	 * @param useBlankLineForUnusedImport
	 * @return
	 */
	public static String removeUnusedImports(String source, boolean useBlankLineForUnusedImport) {
		// Usage is searched only on lines after the last import. Header lines and the import lines
		// themselves therefore never count as a use.
		int lastImportLineNum = -1;

		// Build a list of all imports (That's not using a '*')
		Map<String, Integer> importToLineNum = new HashMap<String, Integer>();
		BufferedReader reader = new BufferedReader(new StringReader(source));			
		String line;
		int lineNum = -1;
		List<String> linesList = new ArrayList<String>();
		try {
			while ((line = reader.readLine()) != null) {
				// A 0-based index into linesList, so it also indexes the lines and removeLine
				// arrays built below.
				lineNum++;
				linesList.add(line);
		
				// Trim white space
				line = line.trim();
				
				// If it's an import statement, and it's not a wildcard ('*')
				if (line.startsWith("import ")) { //$NON-NLS-1$					
					if (lineNum > lastImportLineNum) {
						lastImportLineNum = lineNum;
					}

					// Shortcut out to get just the class name
					int semicolonPos = line.indexOf(';');
					// For example "import java.util.List;" leaves "java.util.List", which then
					// becomes the simple name "List".
					line = line.substring("import ".length(), semicolonPos).trim(); //$NON-NLS-1$
					
					// Skip it if we have a wildcard 
					if (line.indexOf('*') != -1) {
						// Wildcard imports are never removed, but they still move
						// lastImportLineNum, because that was set above.
						continue;
					}

					// Skip past package, by finding last period .  After this, line is just class name. No package.
					int lastDotPos = line.lastIndexOf('.');
					String importName;
					if (lastDotPos == -1) {
						importName = line;
					} else {
						importName = line.substring(lastDotPos + 1);
					}
					
					// When two imports share a simple name, the later line replaces the earlier
					// one as the value. The earlier import is then never marked for removal.
					importToLineNum.put(importName, new Integer(lineNum));
				}
			}
		} catch (IOException e) {
			// Skip removal of unused imports if we get an IO Exception
			return source;
		}


		String[] lines = linesList.toArray(new String[0]);
		boolean[] removeLine = new boolean[lines.length];
		// Loop through import names, looking at each line for the class name to be in use
		Set<String> keys = importToLineNum.keySet();
		Iterator<String> it = keys.iterator();
		while (it.hasNext()) {
			String importName = it.next();
			lineNum = importToLineNum.get(importName).intValue();
			
			// Each import is marked for removal first, then unmarked at the first later line that
			// uses its name. Mentions inside comments or string literals also count as a use.
			removeLine[lineNum] = true;
				
			for (int i=lastImportLineNum+1; i < lines.length; i++) {
	    		// The \b word boundaries stop "List" from matching inside "ArrayList", while
	    		// "List<String> x" still matches.
	    		String pattern = ".*\\b" + importName + "\\b.*";  //$NON-NLS-1$ //$NON-NLS-2$
	    		if (lines[i].matches(pattern)) {
	    			removeLine[lineNum] = false;
	    			break;
	    		}
			}
    	}

		// Every kept line ends with the system line separator. The original line endings are
		// therefore not preserved, and the output always ends with a separator.
		StringBuffer newSource = new StringBuffer();

		for (int i=0; i < lines.length; i++) {

			// If we're not supposed to remove the unused imports, 
			// copy line over
			if (!removeLine[i]) {
				newSource.append(lines[i]);
			}

			// Print out a newline if we are either keeping the line, or
			// removing the line and we're to leave behind a blank line
			if (!removeLine[i] || useBlankLineForUnusedImport) {
				newSource.append(System.getProperty( "line.separator" )); //$NON-NLS-1$
			}

		}

		return newSource.toString();			
	}

	/**
	 * @param resource
	 * @return
	 */
	public static String getPackageName(IFile resource) {
		String relativePath = getRelativePath(resource);
		String packageName = BackingClassHelper
				.generateBackingClassPackageName(relativePath);
		return packageName;
	}

	/**
	 * @param resource
	 * @return
	 */
	public static String getClassName(IFile resource) {
		String relativePath = getRelativePath(resource);
		String className = BackingClassHelper
				.generateSimpleBackingClassName(relativePath);
		return className;
	}
	
	/**
	 * Joins project-relative segments with '/' on every platform, for example [src, a, b.txt]
	 * gives "src/a/b.txt".
	 */
	static String getRelativePath(IFile resource) {
		IPath relativePath = resource.getProjectRelativePath();
		String[] segments = relativePath.segments();
		StringBuffer fileNameBuff = new StringBuffer(128);
		String appendStr = "";
		for (int i = 0; i < segments.length; i++) {
			fileNameBuff.append(appendStr);
			fileNameBuff.append(segments[i]);
			appendStr = "/";
		}
		String relativePathStr = fileNameBuff.toString();
		return relativePathStr;
	}
	
	/**
	 * Acts only when the Java output location is the project root itself, for example output "/P"
	 * in project "P". Otherwise nothing is created or changed.
	 */
	public static void setOutputFolderToNotDerived(IResource resource,
			String packageName, IJavaProject javaProject)
			throws JavaModelException, CoreException {
		IPath projectOutputFolder = javaProject.getOutputLocation();
		IProject currentProject = resource.getProject();
		// the output location is the project.  When this is the case, the
		// package name IFolders created automatically become marked as
		// derived, filtering them from view in the resource tree
		if (projectOutputFolder.toString().equals(
				'/' + currentProject.getName())) {
			// For example package "a.b.c" becomes folder "a/b/c" under the project.
			String packageNameAsFolders = packageName.replace('.', '/');
			IFolder artifactFolder = currentProject
					.getFolder(packageNameAsFolders);
			// ensure the folder exists (create now if it doesnt) this is the parent
			// folder - ie /<project>/com/ibm/foo/bar
			if (!artifactFolder.exists()) {
				artifactFolder.create(true, true, null);
			}
			// ensure that the package folder is marked as not derived
			artifactFolder.setDerived(false);
		}
	}

}
