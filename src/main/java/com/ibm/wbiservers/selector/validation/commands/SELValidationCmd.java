/*
 * Validation command for the "sel" extension. It matches the "selt" command except that it creates
 * a SELValidatorSetup for each file. The plugin comes from the static default set when a
 * ValidationPlugin is constructed.
 */
package com.ibm.wbiservers.selector.validation.commands;

import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbiservers.common.validation.AbstractValidationCmd;
import com.ibm.wbiservers.common.validation.AbstractValidatorSetup;
import com.ibm.wbiservers.selector.validation.ValidationPlugin;
import com.ibm.wbiservers.selector.validation.setup.SELValidatorSetup;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

public class SELValidationCmd extends AbstractValidationCmd {
    public SELValidationCmd() {
        super();        
    }
    
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006";

	/**
	 * The command holds no fields apart from its constant, so cleaning a project has nothing to
	 * undo.
	 */
	public void clean(IProject project) {
	}

	/**
	 * @see com.ibm.wbiservers.common.validation.AbstractValidationCmd#getValidatorSetup(AbstractPlugin, IFile, ICommandContext)
	 */
	protected AbstractValidatorSetup getValidatorSetup(AbstractPlugin plugin, IFile fileToBeValidated, ICommandContext validationContext) {
		return new SELValidatorSetup(plugin, fileToBeValidated,validationContext);
	}
	
	/**
	 * @see com.ibm.wbiservers.common.validation.AbstractValidationCmd#getPlugin()
	 */
	protected AbstractPlugin getPlugin() {
		// This returns null until some ValidationPlugin has been constructed, because the static
		// default is set only in that constructor.
		return ValidationPlugin.getDefault();
	}
	
	/**
	 * @see com.ibm.wbiservers.common.validation.AbstractValidationCmd#getExtension()
	 */
	protected String getExtension() {
		// The extension is given without a leading dot.
		return "sel"; //$NON-NLS-1$
	}
}
