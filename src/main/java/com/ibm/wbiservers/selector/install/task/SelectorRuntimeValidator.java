/*
 * Validates a selector resource at install time, choosing the validator by the type of the
 * resource's first top-level object: a ComponentDef goes to the SEL validator and a
 * SelectionTables to the SELT validator. Both validators share one plugin and one error manager,
 * so their reports go to the same place. Any failure is logged at FINER and rethrown wrapped in a
 * RuntimeException.
 */
package com.ibm.wbiservers.selector.install.task;

import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.selectiontables.SelectionTables;
import com.ibm.wbiservers.customization.installapp.AppInstallErrorManager;
import com.ibm.wbiservers.customization.installapp.AppInstallPlugin;
import com.ibm.wbiservers.selector.validation.validators.SELTValidator;
import com.ibm.wbiservers.selector.validation.validators.SELValidator;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask;

import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.resource.Resource;

public class SelectorRuntimeValidator implements WBICommonTask {

	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2009";
	private static String CLASS_NAME = SelectorRuntimeValidator.class.getName();

	private static Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Loaded when the class initializes and passed to the error manager for its report messages.
	 */
	private static ResourceBundle resourceBundle = ResourceBundle
	.getBundle("com.ibm.wbiservers.selector.validation.resources.WBISelectorToolsPIIMessages");

	public void execute(Resource resource, WBICommonContext context) {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, "execute");
		}

		AppInstallPlugin plugin = new AppInstallPlugin(context);
		AppInstallErrorManager errorMgr = new AppInstallErrorManager(resource,
				context, resourceBundle);
		SELValidator selValidator = new SELValidator(plugin, errorMgr);
		SELTValidator seltValidator = new SELTValidator(plugin, errorMgr);

		try {
			// Top level object in the resource
			Object resourceContents = null;

			if ((resource.getContents() != null)
					&& (resource.getContents().size() > 0)) {
				resourceContents = resource.getContents().get(0);
			}

			if (resourceContents != null) {

				// ComponentDef is tested first, so an object of both types gets only SEL
				// validation; an empty resource, or an object of neither type, is skipped without
				// error.
				if (resourceContents instanceof ComponentDef) {
					selValidator.validate((ComponentDef) resourceContents);
				} else if (resourceContents instanceof SelectionTables) {
					seltValidator.validate((SelectionTables) resourceContents);
				}
			}

		} catch (Throwable t) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASS_NAME, "execute",
						"unexpected exception", t);
			}
			throw new RuntimeException(t);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, "execute");
		}
	}
}
