package com.ibm.wbiservers.businessrules.validation;

import com.ibm.wbiservers.common.validation.AbstractPlugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This plugin adds business rule specific validation to the WBI Validation Service
 * 
 */
public class ValidationPlugin extends AbstractPlugin  
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2005, 2006"; //$NON-NLS-1$

    /** The plug-in ID */
    public static final String PLUGIN_ID = "com.ibm.wbiservers.businessrules.validation"; //$NON-NLS-1$

    /** Resource bundle that where the PI info can be found for this plugin  */
    public static final String BUNDLE_NAME = "com.ibm.wbiservers.businessrules.validation.resources.BRulesToolsPIIMessages"; //$NON-NLS-1$

    //The shared instance.
    private static AbstractPlugin plugin;

    //The plug-in's resource bundle. 
    private ResourceBundle resourceBundle;

    /**
     * Constructor
     */
    public ValidationPlugin () 
    {
        super();
        // Every construction replaces the shared instance, so getDefault returns the most recently
        // constructed plugin, or null before any has been created.
        plugin = this;
        try
        {
            // If the bundle cannot be found the exception is swallowed and getResourceBundle
            // returns null, so callers must handle a null bundle.
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        } 
        catch (MissingResourceException x)
        {
            // bundle stays null when it cannot be found
        }       
    }


    /*
     * (non-Javadoc)
     * @see com.ibm.wbiservers.common.validation.AbstractPlugin#getPluginId()
     */
    @Override
    public String getPluginId() {
        return PLUGIN_ID;
    }


    /*
     * (non-Javadoc)
     * @see com.ibm.wbiservers.common.validation.AbstractPlugin#getResourceBundle()
     */
    @Override
    public ResourceBundle getResourceBundle() {
        return resourceBundle;
    }

    /**
     * Return the shared instance.
     */
    public static AbstractPlugin getDefault() {
        return plugin;
    }
}
