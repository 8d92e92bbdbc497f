/*
 * Plugs business rule group table validation into the shared setup flow by supplying the table
 * problem marker id and a BRGTValidator built from the plugin and error manager.
 */
package com.ibm.wbiservers.businessrules.validation.setup;

import com.ibm.wbiservers.businessrules.validation.validators.BRGTValidator;
import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbiservers.common.validation.AbstractValidator;
import com.ibm.wbiservers.common.validation.AbstractValidatorSetup;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;

/**
 * Business Rule Group Table validator setup class.
 */
public class BRGTValidatorSetup extends AbstractValidatorSetup {

	/** Copyright */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006";

	/** The marker for invalid BRGT problems */
	public final static String PROBLEM_MARKER = "com.ibm.wbiservers.businessrules.validation.invalidBRGTProblem";

	/*
	 * (non-Javadoc)
	 * 
	 * see com.ibm.wbiservers.common.validation.AbstractValidatorSetup
	 */
	public BRGTValidatorSetup(AbstractPlugin plugin, IFile iFile, ICommandContext iContext) {
		// Hands the plugin, file and command context unchanged to the base setup and keeps no
		// state of its own.
		super(plugin, iFile, iContext);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * see com.ibm.wbiservers.common.validation.AbstractValidatorSetup
	 */
	protected String getMarkerId() {
		// Every instance returns the same constant, so all table problems share one marker type.
		return PROBLEM_MARKER;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * see com.ibm.wbiservers.common.validation.AbstractValidatorSetup
	 */
	protected AbstractValidator getValidator(AbstractPlugin plugin, IErrorManager iErrorManager) {
		// Builds a new validator on each call and passes it no context object, unlike the group
		// setup, which passes a BRGValidatorContext.
		return new BRGTValidator(plugin, iErrorManager);
	}
}
