/*
 * Supplies the business rule group table pieces of a validation command by overriding
 * AbstractValidationCmd. It takes its plugin from ValidationPlugin's shared instance, builds a
 * BRGTValidatorSetup for each file, and claims the single extension "brgt".
 */
package com.ibm.wbiservers.businessrules.validation.commands;

import com.ibm.wbiservers.businessrules.validation.ValidationPlugin;
import com.ibm.wbiservers.businessrules.validation.setup.BRGTValidatorSetup;
import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbiservers.common.validation.AbstractValidationCmd;
import com.ibm.wbiservers.common.validation.AbstractValidatorSetup;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * Command for invoking validation for a BRGT file. 
 */
public class BRGTValidationCmd extends AbstractValidationCmd 
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2005, 2006"; //$NON-NLS-1$

    public BRGTValidationCmd () 
    {
        super ();
    }

    /**
     * Does nothing.
     */
    public void clean(IProject selectedProject) 
    {
    }

    /**
     * Gets the validator setup for configuring a business rule group table validator.
     */
    @Override
    protected AbstractValidatorSetup getValidatorSetup (AbstractPlugin plugin, IFile file,
                                                        ICommandContext validationContext) 
    {
        // A new setup is built on every call, bound to the given plugin, file and context, so no
        // state is carried between files.
        return new BRGTValidatorSetup (plugin, file, validationContext);
    }

    @Override
    protected AbstractPlugin getPlugin() 
    {
        // This is the static field set in ValidationPlugin's constructor, so it stays null until a
        // ValidationPlugin has been constructed.
        return ValidationPlugin.getDefault();
    }

    /* (non-Javadoc)
     * @see com.ibm.wbiservers.common.validation.AbstractValidationCmd#getExtension()
     */
    @Override
    protected String getExtension() 
    {
        // A single extension, unlike the BRG command, which returns the comma-separated
        // "brg,component".
        return "brgt";  //$NON-NLS-1$
    }

}
