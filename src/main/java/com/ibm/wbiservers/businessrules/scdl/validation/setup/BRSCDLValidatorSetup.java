/*
 * Supplies the business rule component specifics to the common validator setup: a problem marker
 * ID derived from the plug-in ID, and a BRSCDLValidator built from the plug-in and error manager
 * it is given.
 */
package com.ibm.wbiservers.businessrules.scdl.validation.setup;

import com.ibm.wbiservers.businessrules.scdl.validation.ValidationPlugin;
import com.ibm.wbiservers.businessrules.scdl.validation.validators.BRSCDLValidator;
import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbiservers.common.validation.AbstractValidator;
import com.ibm.wbiservers.common.validation.AbstractValidatorSetup;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;

/**
 * @see com.ibm.wbiservers.common.validation.AbstractValidatorSetup
 */
public class BRSCDLValidatorSetup extends AbstractValidatorSetup {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006";
    
    public static final String PROBLEM_MARKER = ValidationPlugin.PLUGIN_ID + ".invalidBRSCDLProblem";

    public BRSCDLValidatorSetup(AbstractPlugin abstractPlugin, IFile iModel, ICommandContext iContext) {
        // All three arguments go to the base setup unchanged, and this class keeps no instance
        // fields of its own.
        super(abstractPlugin, iModel, iContext);
    }

    /**
     * @see com.ibm.wbiservers.common.validation.AbstractValidatorSetup#getMarkerId()
     */
    protected String getMarkerId() {
        return PROBLEM_MARKER;
    }

    /**
     * @see com.ibm.wbiservers.common.validation.AbstractValidatorSetup#getValidator(com.ibm.wbiservers.common.validation.AbstractPlugin, com.ibm.wbiservers.common.validation.error.IErrorManager)
     */
    protected AbstractValidator getValidator(AbstractPlugin abstractPlugin, IErrorManager iErrorManager) {
        // A new validator is created on every call, so the fullPath it records during validate is
        // not shared with any other validator.
        AbstractValidator validationSystem = new BRSCDLValidator(abstractPlugin, iErrorManager);
        return validationSystem;
    }

}
