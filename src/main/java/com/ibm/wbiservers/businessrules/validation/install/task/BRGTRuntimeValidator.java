package com.ibm.wbiservers.businessrules.validation.install.task;

import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrules.validation.validators.BRGTValidator;
import com.ibm.wbiservers.customization.installapp.AppInstallErrorManager;
import com.ibm.wbiservers.customization.installapp.AppInstallPlugin;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask;

import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class is a WBI Common Framework task to validate a business rule group
 * table (BRGT) artifact at deployment time.<br>
 * See the {@link BRGTValidator} class for the specific validation operations
 * performed by this task.<br>
 */
public class BRGTRuntimeValidator implements WBICommonTask
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2009"; //$NON-NLS-1$

    public static final String sourceClass = BRGTRuntimeValidator.class.getName();
    private static Logger logger = Logger.getLogger(sourceClass);
    /**
     * Loaded when the class is initialized; a missing bundle makes class loading fail instead of
     * leaving a null bundle.
     */
    private static ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbiservers.businessrules.validation.resources.BRulesToolsPIIMessages");

    /**
     * Public no-arg constructor; there is nothing to initialize.
     */
    public BRGTRuntimeValidator()
    {
        String sourceMethod = "BRGTRuntimeValidator()"; //$NON-NLS-1$
        logger.entering(sourceClass,sourceMethod);
        logger.exiting(sourceClass, sourceMethod);
    }

    /**
     * Execute the WBICommonTask.<br>
     * 
     * If the resource has no contents, an error is logged indicating the file
     * could not be loaded and no validation takes place.<br>
     * If the first item in the resourceContents list is a BusinessRuleGroupTable,
     * then we call validate() on that item's table instance.<br>
     * 
     * @param resource
     *            Resource to deploy for a BusinessRuleGroupTable
     * @param context
     *            the WBICommonContext executing the task
     */
    public void execute(Resource resource, WBICommonContext context) 
    {
        String sourceMethod = "execute(Resource,WBICommonContext)"; //$NON-NLS-1$
        logger.entering(sourceClass, sourceMethod, "logger.isLoggable(Level.FINER)=" + logger.isLoggable(Level.FINER));

        AppInstallErrorManager errorMgr = new AppInstallErrorManager(resource, context,resourceBundle);

        List<?> contentsList = resource.getContents();
        if ( (contentsList == null) ||
             (contentsList.isEmpty()))
        {
            logger.logp(WsLevel.FINEST,sourceClass, sourceMethod,"resourceContents list was null or empty - " + //$NON-NLS-1$
                    "log validation error indicating the file could not be loaded."); //$NON-NLS-1$
            // Severity 2 marks an error; the URI is the only message argument, and no object or
            // feature is attached.
            errorMgr.createError("COMMON5000E",new Object[]{resource.getURI()}, 2, null, null);
        }
        else
        {
            AppInstallPlugin plugin = new AppInstallPlugin(context);
            // Unlike BRGValidator, this validator takes no runtime context argument.
            BRGTValidator theBRGTValidator = new BRGTValidator(plugin,errorMgr);
            // Only the first root object is validated; any other contents are ignored.
            Object resourceContents = contentsList.get(0);
            logger.logp(Level.FINER,sourceClass, sourceMethod,resourceContents.getClass().getName());
            // Any other root type is logged at FINER and skipped without reporting an error.
            if (resourceContents instanceof BusinessRuleGroupTable)
            {
                logger.logp(Level.FINER,sourceClass, sourceMethod,"invoking validator -- resourceContents is instance of BusinessRuleGroupTable!");
                BusinessRuleGroupTable aBusinessRuleGroupTable = 
                    (BusinessRuleGroupTable)resourceContents;
                theBRGTValidator.validate(aBusinessRuleGroupTable);
            }
            else
            {
                logger.logp(Level.FINER,sourceClass, sourceMethod,
                            "resourceContents is NOT instance of BusinessRuleGroupTable!");
            }
        }
        logger.exiting(sourceClass,sourceMethod);
    }
}
