package com.ibm.wbiservers.common.validation;

import com.ibm.wbit.command.ICommand;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;

/**
 * Builder command template. It filters by resource type, file extension and delta kind, then hands
 * the file to the remove or update hook.
 */
public abstract class AbstractCmd implements ICommand {

	// copyright notice
	public static final String COPYRIGHT = "Copyright Northwind Labs 2005, 2006"; // $NON-NLS-1$

	/**
	 * This method is called to initiate the processing of the command.
	 * This relies on getPlugin and getExtension implementations on the derived class.
	 * If those are not able to function properly this method will not work either.
	 */
	public boolean execute(IResource iResource, IResourceDelta delta,
			ICommandContext context) throws CoreException {
		
		// getPlugin() is used before any check, so it must never return null.
		getPlugin().logEntering(this.getClass().getName(), "execute", 
				new Object[] {iResource, delta, context} );
		
		boolean removeOperation = false;
	
		// Commands only run on files
		if (iResource.getType() != IResource.FILE)
		{
			// Non-file resources are the only case that returns true; every file path returns
			// false. The second logged value, "1" to "5", tells which exit was taken.
			getPlugin().logExiting(this.getClass().getName(), "execute",
				new Object[] {new Boolean(true) , "1"});
			return true;
		}

		// only proceed if the correct file extension.
		boolean fileExtensionMatches = false;
	    
		// getExtension() must not return null. With "xsd, wsdl" either extension matches, ignoring
		// case. A file with no extension never matches.
		String commaDelimitedExtensions = getExtension();
	    String[] extensions = commaDelimitedExtensions.split(","); //$NON-NLS-1$
	    for (String extension : extensions) {
			if (extension.trim().equalsIgnoreCase(iResource.getFileExtension())) {
				fileExtensionMatches = true;
				break;
			}
	    }
    
	    if (!fileExtensionMatches) {
	    	getPlugin().logExiting(this.getClass().getName(), "execute",
	    			new Object[] {new Boolean(false), "2"});
	    	return false;
	    }
	    
		// A null delta skips the kind filter, and the file is treated as an update.
		if (delta != null)
		{
			int deltaKind = delta.getKind();
			if (deltaKind == IResourceDelta.REMOVED) {
				removeOperation = true;
			} else if (deltaKind == IResourceDelta.ADDED
					|| deltaKind == IResourceDelta.CHANGED) {
				int deltaFlags = delta.getFlags();

				// A change only counts if the content was changed or replaced.
				if (deltaKind == IResourceDelta.CHANGED
					&& (deltaFlags & (IResourceDelta.CONTENT | IResourceDelta.REPLACED)) == 0)
					{
					getPlugin().logExiting(this.getClass().getName(), "execute",
							new Object[] {new Boolean(false), "4"});
					return false;
				}
			} else {
				getPlugin().logExiting(this.getClass().getName(), "execute",
						new Object[] {new Boolean(false), "3"});
				// Other kinds of change do not influence the outcome
				return false;
			}
		}

		IResource fileToProcess = iResource;

		if (fileToProcess == null && delta != null) {
			fileToProcess = delta.getResource();
		}
		if (removeOperation)
			performRemoveCommand(fileToProcess, delta, context);
		else
			performUpdateCommand(fileToProcess, delta, context);
		
		// logging
		getPlugin().logExiting(this.getClass().getName(), "execute",
				new Object[] {new Boolean(false), "5"});

		return false;

	}

	/**
	 * Implemented by developer to control how the extension is obtained.
	 * Must return a string comma delimited with the chars to be checked. White spaces will be trimmed.
	 * 
	 * @return String containing the valid extensions for the command.
	 */
	protected abstract String getExtension();

	/**
	 * Implemented by derived class to indicate the plugin from which logging should occur.  
	 * 
	 * @return
	 */
	protected abstract AbstractPlugin getPlugin();
	
	/**
	 * The derived class must implement this to perform update functions.
	 * 
	 * @param iResource
	 * @param delta
	 * @param context
	 * @throws CoreException
	 */
	protected abstract void performUpdateCommand(IResource iResource,
			IResourceDelta delta, ICommandContext context) throws CoreException;

	/**
	 * The derived class must implement this to perform removal functions.
	 * 
	 * @param iResource
	 * @param delta
	 * @param context
	 * @throws CoreException
	 */
	protected abstract void performRemoveCommand(IResource iResource,
			IResourceDelta delta, ICommandContext context) throws CoreException;

	/**
     * This method does nothing.
     */
	public void init(Object[] arg0) {
	}

}
