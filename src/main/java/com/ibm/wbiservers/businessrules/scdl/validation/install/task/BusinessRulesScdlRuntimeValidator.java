/*
 * Runs business rule component validation as a task during application install. Each execute call
 * wraps the given resource and context in an AppInstallPlugin and an AppInstallErrorManager. It
 * then hands the resource's first root object to a new BRSCDLValidator, but only when that object
 * is a DocumentRoot. Null or empty contents, or a first root of any other type, cause no
 * validation and are only traced at FINER.
 */
package com.ibm.wbiservers.businessrules.scdl.validation.install.task;

import com.ibm.wbiservers.businessrules.scdl.validation.ValidationPlugin;
import com.ibm.wbiservers.businessrules.scdl.validation.validators.BRSCDLValidator;
import com.ibm.wbiservers.customization.installapp.AppInstallErrorManager;
import com.ibm.wbiservers.customization.installapp.AppInstallPlugin;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask;
import com.ibm.wsspi.sca.scdl.DocumentRoot;

import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Runtime validation task for business rule component files.
 */
public class BusinessRulesScdlRuntimeValidator implements WBICommonTask {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2009";

    public static final String sourceClass = BusinessRulesScdlRuntimeValidator.class.getName();
    
    private static Logger logger = Logger.getLogger(sourceClass);

    /**
     * Loaded when the class initializes, with no catch, so a missing bundle makes getBundle throw
     * MissingResourceException and class initialization fails. The ValidationPlugin constructor,
     * by contrast, would simply yield null.
     */
    private static ResourceBundle resourceBundle = 
        ResourceBundle.getBundle(ValidationPlugin.BUNDLE_NAME);

    public BusinessRulesScdlRuntimeValidator() {
        final String sourceMethod = "BusinessRulesScdlRuntimeValidator()";
        
        logger.entering(sourceClass, sourceMethod);
       
        logger.exiting(sourceClass, sourceMethod);
    }

    /**
     * It creates and invokes the BRSCDLValidator which is really the entry point for the validation logic.
     */
    /* (non-Javadoc)
     * @see com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask#execute(org.eclipse.emf.ecore.resource.Resource, com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext)
     */
    public void execute(final Resource resource, WBICommonContext context) {
        final String sourceMethod = "execute(Resource,WBICommonContext)";
        
        logger.entering(sourceClass, sourceMethod, 
            "logger.isLoggable(Level.FINER)="+logger.isLoggable(Level.FINER));
        
        AppInstallPlugin plugin = new AppInstallPlugin(context);
        
        // BRSCDLValidator.validate runs its checks only when this manager returns a non-null
        // resource, and it reports every problem it finds through this manager.
        AppInstallErrorManager errorMgr = 
            new AppInstallErrorManager(resource, context, resourceBundle);
   
        // The validator and both helpers are created anew on each execute call, so nothing carries
        // over between validated resources.
        BRSCDLValidator theBRSCDLValidator = new BRSCDLValidator(plugin, errorMgr);

        List contentsList = resource.getContents();
        
        if ( (contentsList != null) && !contentsList.isEmpty() ) {
            // Only the first root object is examined, and any further roots in the resource are
            // ignored.
            final Object resourceContents = contentsList.get(0);
           
            logger.logp(Level.FINER, sourceClass, sourceMethod, 
                "Resource contents class = "+resourceContents.getClass().getName());
            
            if (resourceContents instanceof DocumentRoot ) {
                logger.logp(Level.FINER, sourceClass, sourceMethod, 
                    "invoking validator -- resourceContents is instance of DocumentRoot!");

                // The validator checks that the component names a BRG file that can be loaded. If
                // it loads, it also checks that each WSDL port type interface appears among the
                // BRG's port types.
                theBRSCDLValidator.validate((DocumentRoot)resourceContents);
                
            } else {
                logger.logp(Level.FINER, sourceClass, sourceMethod, 
                    "resourceContents is NOT instance of DocumentRoot!");
            }
            
        } else {
            logger.logp(Level.FINER, sourceClass, sourceMethod, 
                "The list of resource contents is null or empty - nothing to validate.");
        }
        
        logger.exiting(sourceClass, sourceMethod);
    }
}
