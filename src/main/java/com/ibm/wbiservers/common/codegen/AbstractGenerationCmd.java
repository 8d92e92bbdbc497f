package com.ibm.wbiservers.common.codegen;

import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.utility.Util;
import com.ibm.wbiservers.common.validation.AbstractCmd;
import com.ibm.wbit.command.ICommandContext;
import com.ibm.ws.sca.rd.style.util.SCAEnvironment;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;

/**
 * Provides services needed by subclasses to generate source code.
 */
public abstract class AbstractGenerationCmd extends AbstractCmd {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * This method is responsible for generating the source code for a generated
	 * Java file.
	 * 
	 * @param compDef
	 *            ComponentDef to use to generate the Java code.
	 * 
	 * @return the contents of the generated file.
	 */
	abstract protected String generateSourceCode(ComponentDef compDef);

	/*
	 * (non-Javadoc).
	 * 
	 * @see com.ibm.wbiservers.common.validation.AbstractCmd
	 * #performUpdateCommand
	 * (org.eclipse.core.resources.IResource,org.eclipse.core.resources
	 * .IResourceDelta,com.ibm.wbit.command.ICommandContext)
	 */
	public void performUpdateCommand(IResource resource, IResourceDelta delta,
			ICommandContext context) throws CoreException {

		getPlugin().logEntering(getClass().getName(), "performUpdateCommand",
				new Object[] { resource, delta, context });

		try {
			// Generation runs only on a file with no error markers; a marked resource is left as
			// it is.
			boolean cont = true;

			// If any errors have been marked on the resource, do not
			// execute the code generation wizard.
			cont = !doErrorMarkersExist(resource);

			if (cont) {

				// obtain the source
				IFile sourceFile = (IFile) resource;

				// A null result means the file could not be loaded or parsed; the failure is
				// already logged and nothing is generated.
				ComponentDef compDef = loadComponentDef(sourceFile, context);

				if (compDef != null) {

					// obtain the target
					String className = Util.getClassName(sourceFile);
					String packageName = Util.getPackageName(sourceFile);

					// set the class name and packageName on the ComponentDef
					compDef.setImplName(className);
					// The class and package names come from the source file. They are stored on
					// the ComponentDef before generateSourceCode runs, so the generated class
					// matches the file it is written to.
					compDef.setPackageName(packageName);

					// obtain the proposed destination information and package
					// fragment.
					IJavaProject javaProject = JavaCore.create(resource
							.getProject());
					IPackageFragment deploymentPackageFragment = createDestinationPackage(
							javaProject, packageName);
					IResource deploymentPackageFragmentResource = deploymentPackageFragment
							.getResource();
					// The package folder and its ancestors up to gen/src are flagged as derived,
					// as is the generated file itself.
					deploymentPackageFragmentResource.setDerived(true);

					setParentFoldersToDerived(deploymentPackageFragmentResource);

					// generate the contents, update the content within the
					// compilationUnit
					String generatedCode = generateSourceCode(compDef);
					// The final argument true (force) overwrites any existing unit of the same
					// name, so each update fully replaces the earlier output.
					ICompilationUnit compilationUnit = deploymentPackageFragment
							.createCompilationUnit(className + ".java",
									generatedCode, true,
									new NullProgressMonitor());

					IResource correspondingResource = compilationUnit
							.getCorrespondingResource();
					correspondingResource.setDerived(true);

					// Runs after the derived flags are set, so it has the last word on the output
					// folder's flag.
					Util.setOutputFolderToNotDerived(resource, packageName,
							javaProject);
				}
			}
		} catch (Throwable t) {
			getPlugin().logException(
					"Unexpected exception during code generation.", t);
		}

		getPlugin().logExiting(getClass().getName(), "performUpdateCommand",
				null);

	}

	/**
	 * Walks upward from the package folder, marking each ancestor as derived. It stops at the
	 * first parent whose full path ends in "/gen/src", so that folder and everything above it keep
	 * their flag. A resource already marked derived is not set again.
	 */
	private void setParentFoldersToDerived(IResource folder)
			throws CoreException {
		boolean done = false;
		IResource curResource = folder;
		while (!done) {

			if (!curResource.isDerived()) {
				curResource.setDerived(true);
			}

			IContainer parent = curResource.getParent();

			// A parent that is not an IResource ends the walk just as the gen/src boundary does.
			if (parent instanceof IResource
					&& !parent.getFullPath().toString().endsWith("/gen/src")) {
				curResource = (IResource) parent;
			} else {
				done = true;
			}
		}
	}

	/**
	 * Public helper method used to determine if error markers exist on the
	 * resource representing the artifact.
	 * 
	 * @param resource
	 *            representing the artifact being processed.
	 * 
	 * @return true if there are error markers, false otherwise.
	 */
	public boolean doErrorMarkersExist(IResource resource)
			throws Throwable {

		boolean errMarkersExist = false;
		// Searches the resource and all its members (depth 2 is infinite) for problem markers and
		// their subtypes. Only markers with error severity count, so warnings and info do not
		// block generation.
		IMarker[] markers = resource.findMarkers(
				"org.eclipse.core.resources.problemmarker", true, 2);
		for (int i = 0; i < markers.length; i += 1) {
			try {
				// A marker with no severity attribute reads as 0 (info). One whose attributes
				// cannot be read is skipped, so neither case counts as an error.
				int severity = markers[i].getAttribute(IMarker.SEVERITY, 0);
				if (severity == IMarker.SEVERITY_ERROR) {
					errMarkersExist = true;
					break;
				}
			} catch (Exception e) {
			}
		}
		return errMarkersExist;

	}

	/*
	 * (non-Javadoc).
	 * 
	 * @see com.ibm.wbiservers.common.validation.AbstractCmd
	 * #performRemoveCommand(org.eclipse.core.resources.IResource,org.eclipse.
	 * core.resources.IResourceDelta,com.ibm.wbit.command.ICommandContext)
	 */
	public void performRemoveCommand(IResource resource, IResourceDelta delta,
			ICommandContext context) throws CoreException {

		getPlugin().logEntering(getClass().getName(), "performRemoveCommand",
				new Object[] { resource, delta, context });

		try {
			IFile source = (IFile) resource;
			String className = Util.getClassName(source);
			String packageName = Util.getPackageName(source);

			IProject activeProject = resource.getProject();
			// Resolves the file using the same class and package names as the update path, so a
			// removed artifact deletes exactly the file that was generated for it.
			IFile destination = getDestination(packageName, className,
					activeProject);
			// If getDestination failed it returned null; the resulting exception is caught and
			// logged below.
			destination.delete(true, true, null);

		} catch (Throwable t) {
			getPlugin().logException(
					"Unexpected exception during code generation remove "
							+ "processing.", t);
		}

		getPlugin().logExiting(getClass().getName(), "performRemoveCommand",
				null);

	}

	/*
	 * Helper method used to obtain the ComponentDef associated with the
	 * artifact physical file.
	 */
	private ComponentDef loadComponentDef(IFile sourceFile,
			ICommandContext context) {

		getPlugin().logEntering(getClass().getName(), "loadComponentDef",
				new Object[] { sourceFile, context });

		ResourceSet resourceSet = context.getResourceSet();
		Resource resource = null;

		// Falls back to a fresh resource set when the context supplies none. Any load then happens
		// outside the context's shared set.
		if (resourceSet == null) {
			resourceSet = new ResourceSetImpl();
		}

		ComponentDef compDef = null;

		try {
			URI uri = URI.createPlatformResourceURI(sourceFile.getFullPath()
					.toString());

			resource = resourceSet.getResource(uri, true);
			// The ComponentDef is expected to be the first root object. An empty resource or a
			// different root type is caught below and yields null.
			compDef = (ComponentDef) resource.getContents().get(0);

		} catch (WrappedException e) {
			getPlugin().logException("Unable to load the artifact.", e);
		} catch (Throwable t) {
			getPlugin().logException("Unable to load the artifact.", t);
		}

		getPlugin().logExiting(getClass().getName(), "loadComponentDef",
				new Object[] { compDef });

		return compDef;
	}

	/*
	 * Helper method used to obtain the destination
	 */
	protected IFile getDestination(String packageName, String className,
			IProject activeProject) {

		getPlugin().logEntering(getClass().getName(), "getDestination",
				new Object[] { packageName, className, activeProject });

		IFile destination = null;

		try {
			String destFileName = className + ".java";

			// A null package places the file at the source root. For example, "a.b" and "Foo" give
			// "a/b/Foo.java".
			destFileName = ((packageName == null) ? destFileName : packageName
					.replace('.', '/') + "/" + destFileName);

			IJavaProject javaProject = JavaCore.create(activeProject);
			IPackageFragmentRoot sourcePackage = getSourcePackage(javaProject);
			IContainer folder = (IContainer) sourcePackage
					.getCorrespondingResource();
			destination = folder.getFile(new Path(destFileName));

		} catch (Throwable t) {
			getPlugin().logException(
					"Unexpected exception while locating destination.", t);
		}

		getPlugin().logExiting(getClass().getName(), "getDestination",
				new Object[] { destination });

		return destination;
	}

	/**
	 * Prepares the destination for the specified parent project and package
	 * name.
	 * 
	 * @param parent
	 *            JavaProject representing the parent of the destination.
	 * @param packageName
	 *            representing the name of the package destination.
	 * 
	 * @return package fragment.
	 */
	public IPackageFragment createDestinationPackage(IJavaProject parent,
			String packageName) {

		getPlugin().logEntering(getClass().getName(),
				"createDestinationPackage", new Object[] { parent, packageName });

		IPackageFragment packageFragment = null;

		try {

			IPackageFragmentRoot sourceRoot = getSourcePackage(parent);

			// When the source root cannot be determined, the method logs the problem and returns
			// null.
			if (sourceRoot == null) {
				getPlugin().logError(
						"The source package could not be determined.");

			} else {

				// A package fragment handle may exist before the package does, so the folder is
				// created only when it is missing.
				packageFragment = sourceRoot.getPackageFragment(packageName);

				if (!packageFragment.exists()) {
					sourceRoot.createPackageFragment(packageFragment
							.getElementName(), true, new NullProgressMonitor());
				}

				packageFragment.open(new NullProgressMonitor());

			}

		} catch (Throwable t) {
			getPlugin().logException(
					"Unexpected exception while creating destination.", t);
		}

		getPlugin().logExiting(getClass().getName(),
				"createDestinationPackage", new Object[] { packageFragment });

		return packageFragment;

	}

	/**
	 * Returns the fragment root for the project's generated source folder.
	 * 
	 * @param parent
	 *            IJavaProject.
	 * 
	 * @return the fragment root.
	 */
	public IPackageFragmentRoot getSourcePackage(IJavaProject parent) {
		// The root is the project's generated-source folder, not its main source folder.
		IPackageFragmentRoot packageFragmentRoot = parent
				.getPackageFragmentRoot(SCAEnvironment.getGenSrcFolder(parent
						.getProject()));
		return packageFragmentRoot;
	}

}
