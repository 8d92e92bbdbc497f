/*
 * Validates a resource at install time by passing its first top-level object to an SCDL validator.
 * The validator reports through an install error manager built from the resource, the context and
 * a message bundle. Any failure is logged at FINER and rethrown wrapped in a RuntimeException.
 */
package com.ibm.wbiservers.selector.install.task;

import com.ibm.wbiservers.customization.installapp.AppInstallErrorManager;
import com.ibm.wbiservers.customization.installapp.AppInstallPlugin;
import com.ibm.wbiservers.selector.scdl.validation.validators.SELSCDLValidator;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask;

import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.resource.Resource;

public class SelectorComponentValidator implements WBICommonTask {

	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2009";
	private static String CLASS_NAME = SelectorComponentValidator.class.getName();

	private static Logger logger = Logger.getLogger(CLASS_NAME);
	/**
	 * Loaded once when the class initializes, so a missing bundle makes the class fail to load
	 * rather than failing a single execute call.
	 */
	private static ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbiservers.selector.scdl.validation.resources.SelectorToolsPIIMessages");


	public void execute(Resource resource, WBICommonContext context) {

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, "execute");
		}

		AppInstallPlugin plugin = new AppInstallPlugin(context);
		AppInstallErrorManager errorMgr = new AppInstallErrorManager(resource, context, resourceBundle);
		SELSCDLValidator scdlValidator = new SELSCDLValidator(plugin, errorMgr);


		try {

			// Only the first top-level object is validated, and a null or empty content list skips
			// validation without any error.
			if ((resource.getContents() != null) && (resource.getContents().size() > 0)) {

				Object resourceContents = resource.getContents().get(0);
				scdlValidator.validate(resourceContents);
			}
		} catch (Throwable t) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASS_NAME, "execute", "unexpected exception", t);
			}
			throw new RuntimeException(t);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, "execute");
		}
	}

}
