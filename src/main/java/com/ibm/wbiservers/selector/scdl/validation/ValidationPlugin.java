/*
 * Validation plug-in that stores itself as the shared instance when constructed and loads the
 * message bundle named by BUNDLE_NAME. It exposes the instance, the bundle and its plug-in ID to
 * the common validation framework.
 */
package com.ibm.wbiservers.selector.scdl.validation;

import com.ibm.wbiservers.common.validation.AbstractPlugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ValidationPlugin extends AbstractPlugin {

	public static final String COPYRIGHT = 
		"(C) Copyright IBM Corporation 2005, 2006"; //$NON-NLS-1$
	
	public static final String PLUGIN_ID = "com.ibm.wbiservers.selector.scdl.validation";
	
	public static final String BUNDLE_NAME = "com.ibm.wbiservers.selector.scdl.validation.resources.SelectorToolsPIIMessages";
		
	//The shared instance.
	private static AbstractPlugin plugin;
	
	//Resource bundle.
	private ResourceBundle resourceBundle;

	/**
	 * The constructor.
	 */
	public ValidationPlugin() {
		super();
		// getDefault returns null until a ValidationPlugin is constructed; each later construction
		// replaces the stored instance.
		plugin = this;
		
		try {
			// If the bundle is missing, the exception is caught and resourceBundle stays null, so
			// callers of getResourceBundle must handle null.
			resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
		} 
		catch (MissingResourceException x) {
			
		}
	}

	/**
	 * Returns the shared instance.
	 */
	public static AbstractPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the plugin ID
	 */
	public String getPluginId() {
		return PLUGIN_ID;
	}
	
	/**
	 * Get the resource bundle.
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

}
