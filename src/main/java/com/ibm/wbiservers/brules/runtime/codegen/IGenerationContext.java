package com.ibm.wbiservers.brules.runtime.codegen;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * The interface for context information used during the various
 * stages of code generation.
 *
 */
public interface IGenerationContext {
	
	/**
	 * Interface fields are implicitly public, static and final.
	 */
	final static String COPYRIGHT = "Copyright IBM Corporation 2009."; //$NON-NLS-1$

	/**
	 * Returns the root location of the resources being processed.
	 */
	public String getResourceRoot();
	/**
	 * Returns the Resource Set.
	 * @return ResourceSet the resource set
	 */
	public ResourceSet getResourceSet();

	/**
	 * Returns the relative path for the given resource.
	 * @param resource the resource whose code has been generated
	 * @return the relative path for the resource
	 */
	public IPath getResourceRelativePath(Resource resource); 
		
	/**
	 * Returns the relative path for the given resource.
	 * @param resource the resource whose code has been generated
	 * @return the relative path for the resource
	 */
	public IPath getResourceRelativePath(IResource resource); 

	/**
	 * Get the module root location.
	 * @return the module root location
	 */
	public String getScaModuleRoot();
}
