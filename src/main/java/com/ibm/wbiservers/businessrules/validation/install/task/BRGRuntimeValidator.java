package com.ibm.wbiservers.businessrules.validation.install.task;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrules.validation.validators.BRGRuntimeValidatorContext;
import com.ibm.wbiservers.businessrules.validation.validators.BRGValidator;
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
 * (BRG) artifact at deployment time.<br>
 * See the {@link BRGValidator} class for the specific validation operations
 * performed by this task.<br>
 */
public class BRGRuntimeValidator implements WBICommonTask
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2009"; //$NON-NLS-1$

    public static final String sourceClass = BRGRuntimeValidator.class.getName();
    private static Logger logger = Logger.getLogger(sourceClass);
    /**
     * Loaded when the class is initialized; unlike ValidationPlugin, a missing bundle is not
     * caught here and the class fails to load.
     */
    private static ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbiservers.businessrules.validation.resources.BRulesToolsPIIMessages");

    /**
     * Public no-arg constructor; there is nothing to initialize.
     */
    public BRGRuntimeValidator()
    {
        String sourceMethod = "BRGRuntimeValidator()"; //$NON-NLS-1$
        logger.entering(sourceClass,sourceMethod);
        logger.exiting(sourceClass, sourceMethod);
    }

    /**
     * Execute the WBICommonTask.<br>
     * 
     * If the resource has no contents, an error is logged indicating the file
     * could not be loaded and no validation takes place.<br>
     * If the first item in the resourceContents list is a BusinessRuleGroup,
     * then we call validate() on that item's BusinessRuleGroup instance.<br>
     * 
     * @param resource
     *            Resource object to deploy for a BusinessRuleGroup
     * @param context
     *            the WBICommonContext executing the task
     */
    public void execute(Resource resource, WBICommonContext context) 
    {
        String sourceMethod = "execute(Resource,WBICommonContext)"; //$NON-NLS-1$
        logger.entering(sourceClass, sourceMethod, "logger.isLoggable(Level.FINER)=" + logger.isLoggable(Level.FINER));

        // The error manager is created before the contents check because the empty-resource branch
        // needs it to report the load failure.
        AppInstallErrorManager errorMgr = new AppInstallErrorManager(resource, context,resourceBundle);

        List<?> contentsList = resource.getContents();
        if ( (contentsList == null) ||
             (contentsList.isEmpty()))
        {
            logger.logp(WsLevel.FINEST,sourceClass, sourceMethod,"resourceContents list was null or empty - " + //$NON-NLS-1$
                    "log validation error indicating the file could not be loaded."); //$NON-NLS-1$
            // Severity 2 is the error level, the same value that
            // ExpressionCompiler.convertFromProblemSeverity returns for any severity above
            // warning.
            errorMgr.createError("COMMON5000E",new Object[]{resource.getURI()}, 2, null, null);
        }
        else
        {
            AppInstallPlugin plugin = new AppInstallPlugin(context);
            // The validator is built even when the root turns out not to be a BusinessRuleGroup,
            // in which case it goes unused.
            BRGValidator theBRGValidator = new BRGValidator(plugin, errorMgr,new BRGRuntimeValidatorContext(plugin));
            // Only the first root object is examined; any further contents of the resource are
            // ignored.
            Object resourceContents = contentsList.get(0);
            logger.logp(Level.FINER,sourceClass, sourceMethod,resourceContents.getClass().getName());
            // A root of any other type is only logged at FINER, and no error is reported for it.
            if (resourceContents instanceof BusinessRuleGroup)
            {
                logger.logp(Level.FINER,sourceClass, sourceMethod,"invoking validator -- resourceContents is instance of BusinessRuleGroup!");
                BusinessRuleGroup aBusinessRuleGroup = (BusinessRuleGroup)resourceContents;
                theBRGValidator.validate(aBusinessRuleGroup);
            }
            else
            {
                logger.logp(Level.FINER,sourceClass, sourceMethod,"resourceContents is NOT instance of BusinessRuleGroup!");
            }
        }
        logger.exiting(sourceClass,sourceMethod);
    }
}
