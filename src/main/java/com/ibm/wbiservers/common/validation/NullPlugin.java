package com.ibm.wbiservers.common.validation;

import java.util.ResourceBundle;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * A null place holder plugin: every method does nothing. Useful where the
 * validator always calls the logging methods but no actual work is wanted.
 */
public class NullPlugin implements IAbstractPlugin {

	/**
	 * Has no state. AbstractValidator substitutes it whenever it is given a null plugin, so every
	 * logging call becomes a no-op.
	 */
	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2005, 2006"; //$NON-NLS-1$

	/**
	 * This method does nothing and returns null.
	 * 
	 * @param key
	 * @return null
	 */
	public String getResourceString(String key) {
		// Returns null, unlike AbstractPlugin, which returns the key itself. Message lookups
		// through this class therefore give null.
		return null;
	}

	/**
	 * This method does nothing and returns null.
	 * 
	 * @return null
	 */
	public ResourceBundle getResourceBundle() {
		return null;
	}

	/**
	 * This method does nothing.
	 * 
	 * @param message
	 * @param throwable
	 */
	public void logException(String message, Throwable throwable) {
		// do nothing
	}

    /**
     * This method does nothing.
     * 
     * @param message
     */
    public void logError(String message) {
        // do nothing
    }
	
	/**
	 * This method does nothing.
	 * 
	 * @param className
	 * @param methodName 	 
	 * @param message
	 */
	public void logTrace(String className, String methodName, String message) {
		// do nothing
	}

	/**
	 * This method does nothing.
	 * 
	 * @param className
	 * @param methodName 	 
	 * @param input
	 */
	public void logEntering(String className, String methodName, Object[] input) {
		// do nothing
	}

	/**
	 * This method does nothing.
	 * 
	 * @param className
	 * @param methodName 	 
	 * @param result
	 */
	public void logExiting(String className, String methodName, Object[] result) {
		// do nothing
	}

	/**
	 * This method does nothing and returns null.
	 * 
	 * @param resourceArg
	 * @param uri
	 */
	public Resource loadResource(Resource resourceArg, String uri) {
		// Never loads anything. Callers that get this plugin always receive null here.
		return null;
	}

}
