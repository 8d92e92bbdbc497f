/*
 * Runs as the Eclipse/OSGi plugin activator for mediation validation. start records the instance
 * in a static field, gets the shared logger from MedLogger, caches the message bundle and touches
 * the EMF package singletons so their models are initialized. getResourceString reads messages
 * through getDefault. It falls back first to a fresh bundle lookup and then to the key itself, so
 * a non-null key always yields a non-null string.
 */
package com.ibm.wbiserver.mediation.validation.plugin;

import com.ibm.wbiserver.map.plugin.model.MapPackage;
import com.ibm.wbiserver.mediation.validation.util.MedLogger;
import com.ibm.wbit.mediation.model.InterfaceMediationPackage;
import com.ibm.wbit.sca.scdl.mediation.MediationPackage;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class ValidationPlugin extends Plugin {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
    private static ValidationPlugin plugin;
    private ResourceBundle resourceBundle;
    public static final String PLUGIN_ID = "com.ibm.wbiserver.mediation.validation";
    /**
     * Built from PLUGIN_ID plus ".marker", giving "com.ibm.wbiserver.mediation.validation.marker".
     */
    public static final String MARKER_ID = PLUGIN_ID + ".marker";

    public static final String COMPONENT_EXTENSION = "component";
    public static final String REFERENCES_EXTENSION = "references";
    public static final String IFM_EXTENSION = "ifm";

    public static final String JAVA_MEDIATION_CLASSNAME = "com.ibm.wbiserverspi.mediation.JavaMediation";
    public static final String JAVA_MEDIATION_DATAOBJECT_CLASSNAME = "com.ibm.wbiserverspi.mediation.JavaMediationDataObject";

    /**
     * Null until start runs; both start and stop dereference it.
     */
    public Logger logger;

	public void start(BundleContext context) throws Exception {
		super.start(context);

		// Published first so getDefault, and through it getResourceString, can reach the cached
		// bundle; before start, getDefault returns null.
		plugin = this;
		this.logger = MedLogger.initLogger();
		try {
			// Looked up with the default locale. On failure the field stays null, which makes
			// getResourceString repeat the lookup on every call.
			this.resourceBundle = ResourceBundle.getBundle("com.ibm.wbiserver.mediation.validation.plugin.InterfaceMapPIIMessages");
		}
		catch (MissingResourceException x) {
			this.resourceBundle = null;
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.FINEST, this.getClass().getName(),
						"start", "missing resource bundle: com.ibm.wbiserver.mediation.validation.plugin.InterfaceMapPIIMessages");
			} else {
				System.err.println("missing resource bundle: com.ibm.wbiserver.mediation.validation.plugin.InterfaceMapPIIMessages");
			}
		}

		// Reading each eINSTANCE field loads and initializes these EMF package classes during
		// start, so their models are registered before validation uses them.
		InterfaceMediationPackage interfaceMediationPackage = InterfaceMediationPackage.eINSTANCE;
		MediationPackage mediationPackage = MediationPackage.eINSTANCE;
		MapPackage mapPackage = MapPackage.eINSTANCE;

		logger.exiting(this.getClass().getName(), "start");
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		logger.exiting(this.getClass().getName(), "stop");
	}

	/**
	 * Returns null before start and keeps returning the last started instance after stop, since
	 * stop does not clear the field.
	 */
	public static ValidationPlugin getDefault() {
        return plugin;
    }

    /**
     * Returns the message for key, or the key itself when the key or the bundle is absent; with no
     * started plugin or no cached bundle it looks the bundle up afresh.
     */
    public static String getResourceString(String key) {
        ResourceBundle bundle = null;
        ValidationPlugin validationPlugin = ValidationPlugin.getDefault();

        if (null != validationPlugin) {
            bundle = validationPlugin.getResourceBundle();
        }
        try {
            if(null == bundle) {
            	bundle = ResourceBundle.getBundle("com.ibm.wbiserver.mediation.validation.plugin.InterfaceMapPIIMessages");
            }
            if (null != bundle) {
                bundle.getString(key);
            }
            // When a bundle exists but lacks the key, getString throws MissingResourceException,
            // which the catch below turns into the key, so an unknown key "X" returns "X".
            return (bundle != null) ? bundle.getString(key) : key;
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public ResourceBundle getResourceBundle() {
        return this.resourceBundle;
    }
}
