/*
 * Plugin object that reports a fixed ID and the message resource bundle loaded when it is
 * constructed. The constructor also stores the new instance in a static field that getDefault
 * returns, so the most recently built instance wins, and getDefault returns null until one is
 * built.
 */
package com.ibm.wbiservers.selector.codegen;

import com.ibm.wbiservers.common.validation.AbstractPlugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CodeGenPlugin extends AbstractPlugin {
	public static final String COPYRIGHT = "(C) Copyright Acme Software 2004, 2006";
	public static final String PLUGIN_ID = "com.ibm.wbiservers.selector.codegen";
	public static final String BUNDLE_NAME = "com.ibm.wbiservers.selector.codegen.resources.WBISelectorToolsPIIMessages";
	
	private static AbstractPlugin plugin;
	private ResourceBundle resourceBundle;

	public CodeGenPlugin() {
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
		} catch (MissingResourceException x) {
			// A missing bundle does not stop construction; getResourceBundle then returns null.
			resourceBundle = null;
		}
	}
	
	@Override
	public String getPluginId() {
		return PLUGIN_ID;
	}

	@Override
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Returns the shared plugin instance.
	 */
	public static AbstractPlugin getDefault() {
		return plugin;
	}

}
