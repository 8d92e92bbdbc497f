package com.ibm.wbiservers.common.validation;

import java.util.ResourceBundle;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class is an abstraction of some functions on a Plugin, so specific WBI
 * code can be shared by multiple products.
 */
public interface IAbstractPlugin {

	/**
	 * Implemented by AbstractPlugin for real plug-ins and by NullPlugin as a no-op, which lets
	 * validators run without a plug-in. getResourceString differs between them: AbstractPlugin
	 * falls back to the key, while NullPlugin returns null, so callers must allow a null result.
	 */
	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2005, 2009"; //$NON-NLS-1$

	/**
	 * Retrieve the NLS string for the key provided.
	 * 
	 * @param key
	 *            for the NLS message
	 * 
	 * @return the NLS string corresponding to the key
	 */
	public String getResourceString(String key);

	/**
	 * @return The resource bundle for the specific Plugin subclass
	 */
	public ResourceBundle getResourceBundle();

	/**
	 * @param message
	 * @param throwable
	 * 
	 * @see org.eclipse.core.runtime.Plugin#getLog()
	 */
	public void logException(String message, Throwable throwable);

	/**
	 * @param message
	 * 
	 * @see org.eclipse.core.runtime.Plugin#getLog()
	 */
	public void logError(String message);

	/**
	 * @param className
	 * @param methodName
	 * @param message
	 * 
	 * @see org.eclipse.core.runtime.Plugin#getLog()
	 */
	public void logTrace(String className, String methodName, String message);

	/**
	 * @param className
	 * @param methodName
	 * @param input
	 * 
	 * @see org.eclipse.core.runtime.Plugin#getLog()
	 */
	public void logEntering(String className, String methodName, Object[] input);

	/**
	 * @param className
	 * @param methodName
	 * @param result
	 * 
	 * @see org.eclipse.core.runtime.Plugin#getLog()
	 */
	public void logExiting(String className, String methodName, Object[] result);

	/**
	 * Load the EMF model resource from the given URI.
	 * 
	 * @param resource
	 * @param uri
	 * @return the requested Resource
	 */
	public Resource loadResource(Resource resource, String uri);

}
