package com.ibm.wbiservers.businessrules.validation.validators;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.common.validation.IAbstractPlugin;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * BRG runtime validator context class
 * 
 * The purpose of this class is to provide a context to the BRG runtime validator.
 * 
 * The class is used by the BRGValidator object: when the validator needs to access another artifact it relies on the context to
 * provide it with the artifact's resource.
 * 
 */
public class BRGRuntimeValidatorContext implements IBRGValidatorContext {

	/** Copyright */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009";

	/** Class name */
	public static final String sourceClass = BRGRuntimeValidatorContext.class.getName();

	/** Resource bundle */
	private static String resourceBundle = "com.ibm.wbiservers.businessrules.validation.resources.BRulesToolsPIIMessages";

	/** Logger for server validation strings */
	private static Logger logger = Logger.getLogger(sourceClass, resourceBundle);

	/** The plugin */
	private IAbstractPlugin iAbstractPlugin = null;

	/**
	 * Construct the BRG runtime validator context
	 * 
	 * @param abstractPlugin
	 *            the plugin used to load resources
	 */
	public BRGRuntimeValidatorContext(IAbstractPlugin abstractPlugin) {
		// The plugin is stored as given. Every lookup below delegates to it, so it must not be
		// null.
		logger.entering(sourceClass, "BRGRuntimeValidatorContext(IAbstractPlugin)", abstractPlugin);
		iAbstractPlugin = abstractPlugin;
		logger.exiting(sourceClass, "BRGRuntimeValidatorContext(IAbstractPlugin)");
	}

	/*
	 * get the resource of the SCA File for a given BRG object.
	 */
	public Resource getSCAResource(BusinessRuleGroup brg) {
		logger.entering(sourceClass, "getSCAResource(BusinessRuleGroup)", brg);
		Resource scaResource = null;

		// "/sca.module" is resolved by the plugin relative to the BRG's own resource.
		scaResource = iAbstractPlugin.loadResource(brg.eResource(), "/sca.module");
		// the plugin may return null or a resource that could not be loaded
		if (null == scaResource || !scaResource.isLoaded()) {
			logger.logp(Level.SEVERE, sourceClass, "getSCAResource(BusinessRuleGroup)", "CWLBT6011E", brg.getName());
			// Callers receive null both when nothing was returned and when loading failed, so one
			// null check covers both cases.
			scaResource = null;
		}

		logger.exiting(sourceClass, "getSCAResource(BusinessRuleGroup)", scaResource);
		return scaResource;
	}

	/*
	 * (non-Javadoc) see com.ibm.wbiservers.businessrules.validation.validators.IBRGValidatorContext#getModelResource(com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup,
	 * java.lang.String)
	 */
	public Resource getModelResource(BusinessRuleGroup brg, String fileName) {
		// Requires a non-empty fileName. An empty string throws StringIndexOutOfBoundsException at
		// charAt(0), and null throws NullPointerException.
		logger.entering(sourceClass, "getModelResource(BusinessRuleGroup,String)", "fileName=" + fileName);
		Resource modelResource = null;

		// to load model resource we need to add the '/' separator
		if (fileName.charAt(0) != '/' && fileName.charAt(0) != '\\') {
			// A leading backslash is accepted as is, so "\\x.ruleset" is not rewritten.
			// "x.ruleset" becomes "/x.ruleset".
			fileName = '/' + fileName;
		}
		modelResource = iAbstractPlugin.loadResource(brg.eResource(), fileName);
		// the plugin may return null or a resource that could not be loaded
		if (null == modelResource || !modelResource.isLoaded()) {
			logger.logp(Level.SEVERE, sourceClass, "getModelResource(BusinessRuleGroup,String)", "CWLBT6012E", new Object[] { fileName,
					brg.getName() });
			modelResource = null;
		}

		logger.exiting(sourceClass, "getModelResource(BusinessRuleGroup,String)", modelResource);
		return modelResource;
	}// getModelResource
}
