package com.ibm.wbiservers.businessrules.validation.commands;

import com.ibm.wbiservers.businessrules.validation.ValidationPlugin;
import com.ibm.wbiservers.businessrules.validation.setup.BRGValidatorSetup;
import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbiservers.common.validation.AbstractValidationCmd;
import com.ibm.wbiservers.common.validation.AbstractValidatorSetup;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * Command for invoking validation for a BRG file.  The BRG may appear
 * with the extension 'brg' or 'component'; a single validation command
 * covers both extensions so that one BRG validator handles them all.
 */
public class BRGValidationCmd extends AbstractValidationCmd 
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2005, 2006"; //$NON-NLS-1$

    public BRGValidationCmd () 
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
     * Gets the validator setup for configuring a business rule group validator.
     */
    @Override
    protected AbstractValidatorSetup getValidatorSetup (AbstractPlugin plugin, IFile file, 
                                                        ICommandContext validationContext) 
    {
        // The same setup type is used for either extension, so the validator cannot tell them
        // apart by extension here.
        return new BRGValidatorSetup (plugin, file, validationContext);
    }
    
    @Override
    protected AbstractPlugin getPlugin() 
    {
        return ValidationPlugin.getDefault();
    }

    /* (non-Javadoc)
     * @see com.ibm.wbiservers.common.validation.AbstractValidationCmd#getExtension()
     */
    @Override
    protected String getExtension() 
    {
        // Comma-separated with no spaces, so both 'brg' and 'component' files are routed to the
        // same BRG validator setup.
        return "brg,component";  //$NON-NLS-1$
    }
}
