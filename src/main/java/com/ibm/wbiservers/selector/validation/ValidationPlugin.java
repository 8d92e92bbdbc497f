package com.ibm.wbiservers.selector.validation;

import com.ibm.wbiservers.common.validation.AbstractPlugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Plugin for the selector validators; holds the message bundle used for their messages.
 */
public class ValidationPlugin extends AbstractPlugin {

        public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006"; //$NON-NLS-1$

	/** Plugin id */
	public static final String PLUGIN_ID = "com.ibm.wbiservers.selector.validation"; //$NON-NLS-1$

	/** Bundle name for the default locale */
	public static final String BUNDLE_NAME = "com.ibm.wbiservers.selector.validation.resources.WBISelectorToolsPIIMessages"; //$NON-NLS-1$

	/**
	 * Set by the most recent constructor call; null until one instance has been built.
	 */
	private static AbstractPlugin plugin;
	
	private ResourceBundle resourceBundle;

	/**
	 * @see com.ibm.wbiservers.common.validation.AbstractPlugin#getResourceBundle()
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * @see com.ibm.wbiservers.common.validation.AbstractPlugin#getPluginId()
	 */
	public String getPluginId() {
		return PLUGIN_ID;
	}

	/**
	 * Constructs a new ValidationPlugin, registers it as the default
	 * instance and loads its resource bundle, if available.
	 */
	public ValidationPlugin() {
		
		super();
		// Registering before the bundle loads means getDefault() returns this instance even if the
		// bundle is missing.
		plugin = this;
		
		try {
			resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}
	}
	
	/**
	 * Returns the default instance of the ValidationPlugin.
	 */
	public static AbstractPlugin getDefault() {
		return plugin;
	}
}
