/*
 * Holds the plug-in identity for business rule component validation, a message bundle loaded once
 * per instance, and a static reference to the most recently constructed instance, which other
 * classes reach through getDefault.
 */
package com.ibm.wbiservers.businessrules.scdl.validation;

import com.ibm.wbiservers.common.validation.AbstractPlugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Validation Plugin for Business Rule SCDL
 */
public class ValidationPlugin extends AbstractPlugin {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006";
    
    // The plug-in ID
    public static final String PLUGIN_ID = "com.ibm.wbiservers.businessrules.scdl.validation";
    
    // Localization resource bundle
    public static final String BUNDLE_NAME = PLUGIN_ID + ".resources.BRlsTlPIIMessages";

    // The shared instance
    private static AbstractPlugin plugin;
    
    private ResourceBundle resourceBundle;

    /**
     * The constructor
     */
    public ValidationPlugin() {
        super();
        // Overwrites the shared reference, so getDefault returns whichever instance was built
        // last, and null before any has been built.
        plugin = this;
        try {
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        } catch(MissingResourceException x) {
            // A missing bundle is tolerated here; getResourceBundle then returns null, so callers
            // must be ready for that.
            resourceBundle = null;
        }
    }

    @Override
    public String getPluginId() {
        return PLUGIN_ID;
    }
    
    /**
     * @see com.ibm.wbiservers.common.validation.IAbstractPlugin#getResourceBundle()
     */
    @Override
    public ResourceBundle getResourceBundle() {
        return resourceBundle;
    }
    
    /**
     * Returns the shared instance.
     */
    public static AbstractPlugin getDefault() {
        return plugin;
    }
}
