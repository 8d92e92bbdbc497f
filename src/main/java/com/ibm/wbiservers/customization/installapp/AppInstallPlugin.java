/*
 * Supplies the IAbstractPlugin services for application install: message lookup from a fixed
 * resource bundle, logging through java.util.logging, and resource loading delegated to the shared
 * command context. The bundle is loaded once in the constructor. If the bundle is missing, the
 * failure is recorded and the field stays null, after which getResourceString returns keys
 * unchanged. loadResource depends on the context passed at construction.
 */
package com.ibm.wbiservers.customization.installapp;

import com.ibm.wbiservers.common.validation.IAbstractPlugin;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.resource.Resource;

public class AppInstallPlugin implements IAbstractPlugin {
	
    public static final String COPYRIGHT = "(C) Copyright Acme Vendor 2009";
    public static final String BUNDLE_NAME = "com.ibm.wbiservers.businessrules.validation.resources.BRulesToolsPIIMessages";
    
    /**
     * Names the class logger and is passed as the source class on every record that this class
     * logs through it.
     */
    public static final String mySourceClass = AppInstallPlugin.class.getName();
    private static Logger myLogger = Logger.getLogger(mySourceClass);

    WBICommonContext context = null;
	private ResourceBundle resourceBundle = null;

    
    
    public AppInstallPlugin(WBICommonContext ctx){
        String sourceMethod = "AppInstallPlugin(WBICommonContext";
    	myLogger.entering(mySourceClass, sourceMethod);  
    	context = ctx;
        try{
        	 // MissingResourceException is caught so the plugin can still be built without its
        	 // messages.
        	 resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        catch(MissingResourceException x){
            // The failure is recorded through FFDCFilter and traced at FINER, and construction
            // continues with a null bundle.
            FFDCFilter.processException(x, "com.ibm.wbiservers.customization.installapp.AppInstallPlugin.AppInstallPlugin", "100", this);
            myLogger.logp(Level.FINER, mySourceClass, sourceMethod, "Unable to load resource bundle: " + x.getMessage());
        }
        myLogger.exiting(mySourceClass, sourceMethod);
    }
    
    
    
    public String getResourceString(String key) {
        String sourceMethod = "AppInstallPlugin(WBICommonContext";
        myLogger.entering(mySourceClass, sourceMethod);
        java.util.ResourceBundle bundle = getResourceBundle();
        // Only a missing key is caught here, and the key is then returned unchanged, so an unknown
        // "ERR_X" comes back as "ERR_X".
        if (bundle != null)
            try{    return bundle.getString(key);   }
            catch(MissingResourceException e){ myLogger.logp(Level.FINER, mySourceClass, sourceMethod, "for key=" + key + "..." + e.getMessage());   }
        return key;
    }

	
    
    
    public ResourceBundle getResourceBundle() {
    	
    	return resourceBundle;
    }
    

    public void logException(String msg, Throwable t) {
        String sourceMethod = "logError(String)";
      	// logException writes at INFO with the throwable attached, while logError writes at SEVERE
      	// without one.
      	myLogger.logp(Level.INFO, mySourceClass, sourceMethod, msg, t);
    }
    
    
    public void logError(String msg) {
        String sourceMethod = "logError(String)";
      	myLogger.logp(Level.SEVERE, mySourceClass, sourceMethod, msg);
    }

    
    
    public void logTrace(String className, String methodName, String msg) {
    	// logTrace, logEntering and logExiting obtain a logger by the caller's class name, so
    	// their records appear under the caller's logger rather than this class's.
    	Logger logger = Logger.getLogger(className);
    	logger.logp(Level.FINE, className, methodName, msg);
    }

    
    
    public void logEntering(String className,String methodName, Object[] obj) {
    	Logger logger = Logger.getLogger(className);
    	logger.entering(className, methodName, obj);
    }

    
    
    public void logExiting(String className,String methodName, Object[] obj) {
    	Logger logger = Logger.getLogger(className);
    	logger.exiting(className, methodName, obj);
    }


	public Resource loadResource(Resource resource, String eclipseProjectSourceURI) {
		// Loading is passed straight to the context given to the constructor.
		return context.loadResource(resource, eclipseProjectSourceURI);
	}  
        
}
