package com.ibm.wbiservers.common.validation;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.osgi.framework.BundleContext;

/**
 * This class is an abstraction of some functions on a Plugin, so specific WBI code can be 
 * shared by multiple products.
 */
public abstract class AbstractPlugin extends Plugin implements IAbstractPlugin {

	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2005, 2009"; //$NON-NLS-1$

	/**
	 * @see org.eclipse.core.runtime.Plugin#Plugin() 
	 */
	public AbstractPlugin() {
		super();
	}

	/**
	 * @return The ID of this base plug-in
	 */
	public abstract String getPluginId();

	/**
	 * @return ResourceBundle to be retrieved from the Plugin subclass
	 */
	public abstract ResourceBundle getResourceBundle();

	/**
	 * @param context
	 * 
	 * @throws Exception
	 * 
	 * @see Plugin#start(BundleContext)
	 */
	public void start(BundleContext context) throws Exception{
		super.start(context);
	}

	/**
	 * 
	 * @param context
	 * 
	 * @throws Exception
	 * @see Plugin#stop(BundleContext)
	 */
	public void stop(BundleContext context) throws Exception{
		super.stop(context);
	}

	/**
	 * Retrieve the NLS string for the key provided.
	 * 
	 * @param key
	 *            for the NLS message
	 * 
	 * @return the NLS string corresponding to the key, or the key itself
	 *         if there is no corresponding NLS
	 */
	public String getResourceString(String key) {
		ResourceBundle bundle = getResourceBundle();
		try {
			// A null bundle and a missing key both yield the key itself, so the message text falls
			// back to the key.
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * @param message
	 * @param throwable
	 * 
	 * @see org.eclipse.core.runtime.Plugin#getLog()
	 */
	public void logException(String message, Throwable throwable) {
		// Logged at ERROR severity with code Status.OK, under this plug-in's id.
		getLog().log(
				new Status(Status.ERROR, getPluginId(),
						Status.OK, message, throwable));
	}

    /**
     * @param message
     * 
     * @see org.eclipse.core.runtime.Plugin#getLog()
     */
    public void logError(String message) {
        getLog().log(
                new Status(Status.ERROR, getPluginId(),
                        Status.OK, message, null));
    }
	
	/**
	 * @param className
	 * @param methodName
	 * @param message
	 * 
	 * @see org.eclipse.core.runtime.Plugin#getLog()
	 */
	public void logTrace(String className, String methodName, String message) {
		// Trace, entering and exiting messages are built and logged only while isDebugging() is
		// on. When it is off, these calls do no string work.
		if (isDebugging()) {
			getLog().log(
					new Status(Status.INFO, getPluginId(),
							Status.OK, "Tracing " + className + ":"+ methodName + " message is " + message, null));
		}
	}

	/**
	 * @param className
	 * @param methodName
	 * @param input
	 * 
	 * @see org.eclipse.core.runtime.Plugin#getLog()
	 */
	public void logEntering(String className, String methodName, Object[] input) {
		if (isDebugging()) {
			StringBuffer message = new StringBuffer();
			message.append("Entering " + className + ":" + methodName);
			if (input != null) {
				for (int i = 0; i < input.length; i++) {
					// Parameters are numbered from 1, one per line. Null elements print as "null"
					// through string concatenation.
					message.append("\n   input parameter " + (i + 1) + " is " + input[i]);
				}
			}
			getLog().log(
					new Status(Status.INFO, getPluginId(),
							Status.OK, message.toString(), null));
		}

	}

	/**
	 * @param className
	 * @param methodName
	 * @param result
	 * 
	 * @see org.eclipse.core.runtime.Plugin#getLog()
	 */
	public void logExiting(String className, String methodName, Object[] result) {
		if (isDebugging()) {
			StringBuffer message = new StringBuffer();
			message.append("Exiting " + className + ":" + methodName);
			if (result != null) {
				for (int i = 0; i < result.length; i++) {
					// Results are numbered from 1, one per line. A null array logs only the
					// "Exiting" line.
					message.append("\n   output result " + (i + 1) + " is " + result[i]);
				}
			}
			getLog().log(
					new Status(Status.INFO, getPluginId(),
							Status.OK, message.toString(), null));
		}
	}

	/**
	 * This implementation loads nothing and returns null.
	 * 
	 * @param resourceArg
	 * @param uri
	 * @return null
	 * 
	 * @see com.ibm.wbiservers.common.validation.IAbstractPlugin#loadResource
	 */
	public Resource loadResource(Resource resourceArg, String uri) {
		// Always returns null. A subclass that needs models loaded here must override this.
		return null;
	}
}
