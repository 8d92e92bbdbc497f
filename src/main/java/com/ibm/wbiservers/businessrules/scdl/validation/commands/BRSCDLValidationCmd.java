/*
 * Plugs business rule component validation into the common validation command: it reports
 * "component" as its extension, builds a BRSCDLValidatorSetup from the plug-in, file and context
 * it is given, and supplies the shared ValidationPlugin instance as its plug-in.
 */
package com.ibm.wbiservers.businessrules.scdl.validation.commands;

import com.ibm.wbiservers.businessrules.scdl.validation.ValidationPlugin;
import com.ibm.wbiservers.businessrules.scdl.validation.setup.BRSCDLValidatorSetup;
import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbiservers.common.validation.AbstractValidationCmd;
import com.ibm.wbiservers.common.validation.AbstractValidatorSetup;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * Validation command for business rule component files.
 */
public class BRSCDLValidationCmd extends AbstractValidationCmd {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006";
    
    /**
     * @see com.ibm.wbiservers.common.validation.AbstractValidationCmd#getExtension()
     */
    protected String getExtension() {
        return "component";
    }

    /**
     * @see com.ibm.wbiservers.common.validation.AbstractValidationCmd#getValidatorSetup(com.ibm.wbiservers.common.validation.AbstractPlugin, org.eclipse.core.resources.IFile, com.ibm.wbit.command.ICommandContext)
     */
    protected AbstractValidatorSetup getValidatorSetup(final AbstractPlugin abstractPlugin, final IFile iModel, final ICommandContext validationContext) {
        // Each call creates a new setup, and the three arguments are passed through unchanged.
        return new BRSCDLValidatorSetup(abstractPlugin, iModel, validationContext);
    }

    /**
     * @see com.ibm.wbiservers.common.validation.AbstractValidationCmd#getPlugin()
     */
    protected AbstractPlugin getPlugin() {
        // Returns the static reference set by the ValidationPlugin constructor, which is null if
        // no instance has been constructed yet.
        return ValidationPlugin.getDefault();
    }

    /**
     * Nothing to clean.
     */
    public void clean(IProject iProject) {
    }
   
    
}
