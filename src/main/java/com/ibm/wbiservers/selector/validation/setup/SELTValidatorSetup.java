/*
 * Plugs selector selection table validation into the shared validator-setup framework through two
 * overrides: one gives the marker id under which problems are filed, the other gives the validator
 * that does the checking.
 */
package com.ibm.wbiservers.selector.validation.setup;

import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbiservers.common.validation.AbstractValidator;
import com.ibm.wbiservers.common.validation.AbstractValidatorSetup;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbiservers.selector.validation.validators.SELTValidator;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;

/**
 * Sets up the SELT validation
 */
public class SELTValidatorSetup extends AbstractValidatorSetup {
    
    /** Standard header. **/
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006"; //$NON-NLS-1$

	/** Marker ID used for the problems view **/
	public static final String PROBLEM_MARKER = "com.ibm.wbiservers.selector.validation.invalidSELTProblem"; //$NON-NLS-1$

	public SELTValidatorSetup(AbstractPlugin plugin, IFile iFile,
			ICommandContext iContext) {
		// The plugin, target file and command context go unchanged to the base setup; this class
		// keeps no state of its own.
		super(plugin, iFile, iContext);
	}

	/**
	 * @see com.ibm.wbiservers.common.validation.AbstractValidatorSetup#getMarkerId()
	 */
	protected String getMarkerId() {
		// Returns the constant, so every problem from this setup is filed under one marker type,
		// separate from the one SELValidatorSetup uses.
		return PROBLEM_MARKER;
	}

	/**
	 * @see com.ibm.wbiservers.common.validation.AbstractValidatorSetup#getValidator(com.ibm.wbiservers.common.validation.AbstractPlugin,
	 *      com.ibm.wbiservers.common.validation.error.IErrorManager)
	 */
	protected AbstractValidator getValidator(AbstractPlugin plugin,
			IErrorManager iErrorManager) {
		// A new SELTValidator is built on each call and bound to the error manager passed in, so
		// the errors it raises go to that manager.
		return new SELTValidator(plugin, iErrorManager);
	}

}
