package com.ibm.wbiservers.brules.runtime.codegen;

import com.ibm.wbiservers.common.helper.BackingClassHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

public class Util {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2009.";
	
	/**
	 * Returns opens minus closes: positive means unclosed '(', negative means extra ')'. Quotes
	 * are not treated specially.
	 */
	public static int parenthesisBalance(String expression) {
		
		int parenthesisBalance = 0;
		for (int i = 0; i < expression.length(); i++) {
			if (expression.charAt(i) == '(')
				parenthesisBalance++;
			else if (expression.charAt(i) == ')')
				parenthesisBalance--;
		}
		
		return parenthesisBalance;
	}
	
	/**
	 * Determines if a resource has error problem markers.
	 * 
	 * @param currentIResource the resource to check
	 * @return boolean <code>true</code> if the resource has error markers
	 * @throws CoreException - let the error to fly up the stack to the client
	 */
	public static boolean resourceHasError (IResource currentIResource) throws CoreException {
		
		boolean hasErrorMarker = false;
		
		// Obtain problem markers
		IMarker [] markers = currentIResource.findMarkers(
				IMarker.PROBLEM, 
				true, 
				IResource.DEPTH_INFINITE);
		
		for (int i = 0; i < markers.length; i++) {						
			IMarker problemMarker = markers [i];
			
			// Determine if the error is marked as a SEVERITY_ERROR
			Integer errorAttr = (Integer)problemMarker.getAttribute(
					IMarker.SEVERITY);
			// A problem marker with no severity attribute set is not counted as an error.
			if (errorAttr != null && errorAttr.intValue() == IMarker.SEVERITY_ERROR) {
				hasErrorMarker = true;
				break;
			}
		}
		
		return hasErrorMarker;
	}
	
	/** the class name to use when no class name can be derived from the path */
	private static final String DEFAULT_CLASS_NAME = "DefaultClassName";
	
	/**
	 * This method obtains the class name for a rules file from its relative
	 * path.
	 * 
	 * @param resource the Resource to get a class name for
	 * @param context the context
	 * @return the name of the class that will be the rule file translation
	 * @throws CodeGenException if there is a problem getting the path
	 */
	public static String getTargetClassName(Resource resource, 
			RuntimeGenerationContext context) 
					throws CodeGenException {
		String path = context.getResourceRelativePath(resource);
		String name = getTargetClassName(path);
		
		return name;
	}

	/**
	 * This method obtains the class name for a rules file from its relative
	 * path.
	 * 
	 * @param path the relative path of the rules file
	 * @return the name of the class that will be the rule file translation
	 */
	public static String getTargetClassName(String path) {
		String name = BackingClassHelper.generateSimpleBackingClassName(path);
		// An empty derived name falls back to DEFAULT_CLASS_NAME so the generated class always has
		// a name.
		if (name.length() == 0) {
			name = DEFAULT_CLASS_NAME;
		}
		return name;
	}
	
	/**
	 * Returns the package of the class 
	 * @param resource to generate package name for
	 * @param context the context
	 * @return the class package name
	 * @throws CodeGenException 
	 */
	public static String getTargetPackageName(Resource resource, 
			RuntimeGenerationContext context) throws CodeGenException {
		String path = context.getResourceRelativePath(resource);
		String name = BackingClassHelper.generateBackingClassPackageName(path);		
		
		return name;
	}

	/**
	 * Writes a new Java file that is output from the code generator to the
	 * specified <b>targetLocation</b>.
	 * 
	 * @param targetLocation -
	 *            The filepath to which the new file is to be written.
	 * @param fileString -
	 *            The String containing the entire java file
	 * @throws CodeGenException -
	 *             an exception wrapping transformation errors that should be
	 *             treated as compile-time errors
	 */
	public static void writeJavaFile(File targetLocation, String fileString)
			throws CodeGenException {

		try {
			String encoding = "UTF-8";

			// If the file already exists, ensure that we can write it
			if (targetLocation.exists()) {
				// A read-only file is deleted and recreated instead of being overwritten in place;
				// the return values of delete and createNewFile are ignored, so a failure shows up
				// only when the stream is opened.
				if (!targetLocation.canWrite()) {
					// Blow away the current file
					targetLocation.delete();

					// Attempt to create the file to initialize the new stream
					targetLocation.createNewFile();
				}
			} else {
				// Attempt to create the file to initialize the new stream
				targetLocation.createNewFile();
			}

			// Write the file
			OutputStreamWriter fos = new OutputStreamWriter(
					new FileOutputStream(targetLocation, false), encoding);
			fos.write(fileString);
			// The writer is closed only on success; if write throws, the stream is not closed.
			fos.close();
		} catch (IOException iox) {
			String msg = "RuleLogicCodeGenerator: " + "File Error: "
					+ iox.getLocalizedMessage();

			// All IO failures become CodeGenException so callers handle them as generation errors.
			throw new CodeGenException(msg, iox);
		}
	}
}
