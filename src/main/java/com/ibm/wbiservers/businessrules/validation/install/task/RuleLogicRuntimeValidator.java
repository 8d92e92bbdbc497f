/*
 * Validates a rule logic resource at deploy time. It takes only the first content object, unwraps
 * a DocumentRoot to its RuleLogic, builds a RuleLogicExpressionParser over a RuleSetContext for
 * that logic, and passes it to a RuleSetCompiler run with VALIDATE_AFFECTED. A null or empty
 * contents list is reported as a COMMON5000E error carrying the resource URI. Any other first
 * object, including a null one after unwrapping, is skipped without an error.
 */
package com.ibm.wbiservers.businessrules.validation.install.task;

import com.ibm.wbiservers.brules.br.core.parser.RuleLogicExpressionParser;
import com.ibm.wbiservers.brules.br.core.util.RuleSetContext;
import com.ibm.wbiservers.brules.core.plugin.Messages;
import com.ibm.wbiservers.customization.installapp.AppInstallErrorManager;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask;

import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class is a WBI Common Framework Task to validate a rule logic artifact at deployment time.
 */
public class RuleLogicRuntimeValidator implements WBICommonTask {

	public static final String COPYRIGHT = "Copyright Example Systems 2009."; //$NON-NLS-1$
	private static final String CLASS_NAME = RuleLogicRuntimeValidator.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME,"com.ibm.wbiservers.brules.BrulesPIIMessages");
	/**
	 * Loaded once at class initialisation; ResourceBundle.getBundle throws
	 * MissingResourceException if the bundle is absent, which makes class initialisation fail. It
	 * is used only for the load-failure error below.
	 */
	private static ResourceBundle validationResourceBundle = ResourceBundle
			.getBundle("com.ibm.wbiservers.businessrules.validation.resources.BRulesToolsPIIMessages");

	
	/**
	 * Validates the contents of a resource associated with a RuleLogic model object.
	 * 
	 * @param resource
	 * @param context
	 */
	public void execute(Resource resource, WBICommonContext context) {
		final String methodName = "execute(resource, context)";

		// The guard avoids building the argument array when FINEST logging is off.
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] { resource, context });
		}
		List<?> contentsList = resource.getContents();		
		if ((contentsList == null) || (contentsList.isEmpty())) {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, 
								"resourceContents list was null or empty - " + //$NON-NLS-1$
								"log validation error indicating the file could not be loaded.");
			// The error manager is built only on this failure path. Severity 2 matches the level
			// ExpressionCompiler maps to "ERROR".
			AppInstallErrorManager errorMgr = 
							new AppInstallErrorManager(resource, context, 
																						validationResourceBundle);
			errorMgr.createError(
						"COMMON5000E",new Object[] { resource.getURI() },
						2, null, null);
		} else {
			// Only element 0 is examined; any further root objects in the resource are ignored.
			EObject eObj = unwrapDocRootIfNeeded((EObject) contentsList.get(0));
			
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Artifact URI is {0}.", resource.getURI());
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "eObj is of type {0}", eObj == null ? null : eObj.getClass().getName());
			}

			// instanceof is false for null, so a DocumentRoot without a RuleLogic ends here with
			// nothing validated and nothing reported.
			if (eObj instanceof RuleLogic) {
				RuleLogic ruleLogic = (RuleLogic) eObj;
				RuleLogicExpressionParser parser = new RuleLogicExpressionParser(new RuleSetContext(ruleLogic, null));
				// The compiler reports its problems through Messages.bundle, not
				// validationResourceBundle.
				RuleSetCompiler compiler = new RuleSetCompiler(parser, resource, context, Messages.bundle);
				compiler.validate(ruleLogic, ExpressionCompiler.VALIDATE_AFFECTED);
			}
		}
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Returns the RuleLogic of a DocumentRoot, or the artifact itself otherwise.
	 * 
	 * @param artifact
	 * @return the unwrapped object
	 */
	public static EObject unwrapDocRootIfNeeded(EObject artifact) {
		final String methodName = "unwrapDocRootIfNeeded";
		logger.entering(CLASS_NAME, methodName);
		EObject eObjToReturn = artifact;
		
		// Any other object, null included, is returned unchanged; for example, a RuleLogic root
		// comes back as itself.
		if (artifact instanceof DocumentRoot) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Unwrapping the DocumentRoot object.");			
			DocumentRoot docRoot = (DocumentRoot)artifact;
			// This can be null when the document root holds no rule logic.
			eObjToReturn = docRoot.getRuleLogic();
		} 
		logger.exiting(CLASS_NAME, methodName);
		return eObjToReturn;
	}
	

}
