/*
 * Adapts the common validation command to selector SCDL files. Its overrides supply the file
 * extension to validate, the plug-in that provides context, and a fresh SELSCDLValidatorSetup for
 * each file.
 */
package com.ibm.wbiservers.selector.scdl.validation.commands;

import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbiservers.common.validation.AbstractValidationCmd;
import com.ibm.wbiservers.common.validation.AbstractValidatorSetup;
import com.ibm.wbiservers.selector.scdl.validation.ValidationPlugin;
import com.ibm.wbiservers.selector.scdl.validation.setup.SELSCDLValidatorSetup;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

public class SELSCDLValidationCmd extends AbstractValidationCmd {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006";
	
	/*
	 * @see com.ibm.wbiservers.common.validation.AbstractValidationCmd#getExtension()
	 */
	protected String getExtension() {
		// Given without a leading dot; it names the component files this command handles.
		return "component";
	}
	
	/*
	 * @see com.ibm.wbiservers.common.validation.AbstractValidationCmd#getValidatorSetup(com.ibm.wbiservers.common.validation.AbstractPlugin, org.eclipse.core.resources.IFile, com.ibm.wbit.command.ICommandContext)
	 */
	protected AbstractValidatorSetup getValidatorSetup(AbstractPlugin plugin, IFile fileRefactored, ICommandContext context) {
		// A new setup is built on each call, bound to the given plug-in, file and command context.
		return new SELSCDLValidatorSetup(plugin, fileRefactored, context);
	}
	
	/*
	 * @see com.ibm.wbiservers.common.validation.AbstractValidationCmd#getPlugin()
	 */
	protected AbstractPlugin getPlugin() {
		// This is ValidationPlugin's shared instance, which is null until that plug-in has been
		// constructed.
		return ValidationPlugin.getDefault();
	}
	
	public void clean(IProject project) {
	}
}
