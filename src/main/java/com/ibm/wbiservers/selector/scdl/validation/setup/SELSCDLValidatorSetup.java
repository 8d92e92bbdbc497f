/*
 * Connects the selector SCDL validator to the shared validation framework. The constructor passes
 * the plugin, file and command context to the base setup. getMarkerId supplies this validator's
 * problem marker type, and getValidator builds a SELSCDLValidator bound to the error manager it is
 * given.
 */
package com.ibm.wbiservers.selector.scdl.validation.setup;

import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbiservers.common.validation.AbstractValidator;
import com.ibm.wbiservers.common.validation.AbstractValidatorSetup;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbiservers.selector.scdl.validation.validators.SELSCDLValidator;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;

public class SELSCDLValidatorSetup extends AbstractValidatorSetup {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006"; //$NON-NLS-1$
    public static final String PROBLEM_MARKER = "com.ibm.wbiservers.selector.scdl.validation.invalidSELSCDLProblem"; //$NON-NLS-1$

    public SELSCDLValidatorSetup(AbstractPlugin plugin, IFile file, ICommandContext context) {
        super(plugin, file, context);
    }

    protected String getMarkerId() {
        return PROBLEM_MARKER;
    }

    protected AbstractValidator getValidator(AbstractPlugin plugin, IErrorManager errorManager) {
        // A fresh validator is created on each call, so the fullPath field it fills in is never
        // shared between the validators this method returns.
        return new SELSCDLValidator(plugin, errorManager);
    }
}
