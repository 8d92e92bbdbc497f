// Stand-in for the tooling's build command context: what the builder hands each command (the
// resource set models are loaded into, a progress monitor and the session's properties).
package com.ibm.wbit.command;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.ResourceSet;

public interface ICommandContext {

	ResourceSet getResourceSet();

	IProgressMonitor getProgressMonitor();

	Map getConfigurationProperties();
}
