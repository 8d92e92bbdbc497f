package com.ibm.wbiservers.common.validation;

import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This class is an abstraction of the validation command class.
 */
public abstract class AbstractValidationCmd extends AbstractCmd {

	public static final String COPYRIGHT = "Copyright Northwind Labs 2005, 2007"; //$NON-NLS-1$

	/**
	 * @see AbstractCmd#performUpdateCommand(IResource, IResourceDelta,
	 *      ICommandContext)
	 */
	public void performUpdateCommand(IResource iResource,
			IResourceDelta delta, ICommandContext context) throws CoreException {

		getPlugin().logEntering(this.getClass().getName(),
				"performUpdateCommand", new Object[] { iResource, delta,
						context });

		// The cast holds because AbstractCmd.execute only dispatches FILE resources to this hook.
		IFile fileToValidate = (IFile) iResource;
		
		// Run the validation as an operation on the workspace.
		
		final AbstractValidatorSetup validatorSetup = getValidatorSetup(getPlugin(), fileToValidate, context);
		
		// Running inside IWorkspace.run batches resource change notifications, such as marker
		// updates, until validation finishes.
		IWorkspaceRunnable runnable = new IWorkspaceRunnable()
		{
			public void run(IProgressMonitor monitor) { 
				validatorSetup.validate(); 
			}
		};
		
		try
		{
			// The context must not be null. A CoreException from the run is only logged, so the
			// command still returns normally.
			ResourcesPlugin.getWorkspace().run(runnable, context.getProgressMonitor());
		}
		catch (CoreException e) 
		{
		    // Always log this as an error.
            getPlugin().logException("Unexpected exception during validation.", e);
		}
				
		getPlugin().logExiting(this.getClass().getName(), "performUpdateCommand",
				null);

		return;
	}

	/**
	 * @see AbstractCmd#performRemoveCommand(IResource, IResourceDelta,
	 *      ICommandContext)
	 */
	public void performRemoveCommand(IResource iResource,
			IResourceDelta delta, ICommandContext context) throws CoreException {
		// do nothing.
	}

	/**
	 * Derived class must implement this to allow superclass to work properly.
	 */
	protected abstract AbstractValidatorSetup getValidatorSetup(AbstractPlugin plugin,
			IFile ifile, ICommandContext context);

}
