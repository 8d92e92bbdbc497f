// Stand-in for the tooling's build command interface: a command the builder runs on each changed
// resource, initialises with its arguments and asks to clean a project.
package com.ibm.wbit.command;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;

public interface ICommand {

	void init(Object[] args);

	boolean execute(IResource resource, IResourceDelta delta, ICommandContext context) throws CoreException;

	void clean(IProject project);
}
