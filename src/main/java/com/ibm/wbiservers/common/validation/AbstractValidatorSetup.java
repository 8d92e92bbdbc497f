package com.ibm.wbiservers.common.validation;

import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbiservers.common.validation.error.MarkerManager;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Per-file validation driver. It clears old markers, loads the EMF model, and runs the subclass
 * validator on the first root object.
 */
public abstract class AbstractValidatorSetup {

	public static final String COPYRIGHT = "Copyright Northwind Labs 2005, 2008"; // $NON-NLS-1$
	
	private IFile iFile;
	private ICommandContext iContext;
	private AbstractPlugin plugin;
	private MarkerManager markerManager;
	
    /**
     * True only when the system property is set and is not "false" in any case. Any other value,
     * such as "true", turns on URI encoding.
     */
    protected static final boolean ENCODE_PLATFORM_RESOURCE_URIS = 
        (System.getProperty("org.eclipse.emf.common.util.URI.encodePlatformResourceURIs") != null) &&
        !("false".equalsIgnoreCase(System.getProperty("org.eclipse.emf.common.util.URI.encodePlatformResourceURIs")));
	   	
	/**
	 * @param plugin
	 * @param iFile
	 * @param iCommandContext
	 */
	public AbstractValidatorSetup(AbstractPlugin plugin, IFile iFile, 
		ICommandContext iCommandContext) {
		// Serves as a way to initialize the class for a validation.
		super();
		this.plugin = plugin;
		this.iFile = iFile;
		this.iContext = iCommandContext;
	}

	/**
	 * Get the object to perform the actual validation of the EMF data model.
	 * This is overridden in derived classes.
	 * 
	 * @param plugin
	 * @param manager
	 * @return
	 */
	protected abstract AbstractValidator getValidator(AbstractPlugin plugin, IErrorManager manager);
		
	/**
	 * Used to invoke a validator on a file.
	 */
	public void validate()
	{
		getPlugin().logEntering(this.getClass().getName(), "validate", null); //$NON-NLS-1$;
		
		// skip this.  It's part of the project, but perform no validation
		if (getIFile().getProjectRelativePath().segment(0).equals(".settings")) //$NON-NLS-1$
			return ;
		
		// Create a manager and remove all problem markers.  NOTE: the markermanager
		// will be set as a member object variable, so it can be reused when granular
		// modifications to the artifact are made and validated.
		markerManager = createMarkerManager(getPlugin(), getIFile());
		markerManager.removeMarkers();

		// Load the EMF model, do not create Annotations if there is an issue accessing
		// the artifact model.
		Resource resource = loadModel();
		// After a load failure the load error marker is the only marker left, and the validator is
		// not run.
		if (resource == null) 
			return;
		
		// Set the resource on the manager once rather than per error.
		markerManager.setResource(resource);
		
		// Retrieve the top level root and invoke the validator with it.
		Object root = resource.getContents().get(0);
		AbstractValidator validator = getValidator(getPlugin(), markerManager);
		validator.validate(root);

		// Logging.
		getPlugin().logExiting(this.getClass().getName(), "validate", null); //$NON-NLS-1$;
		
		// All set.
		return;		
	}
	
	/**
	 * @return
	 */
	private Resource loadModel()
	{
		// Reuses the command context's resource set when there is one, so loaded models are
		// shared. Otherwise each call uses a fresh set.
		ResourceSet resourceSet = getIContext().getResourceSet();
		if (resourceSet == null) {
			resourceSet = new ResourceSetImpl();
		}
		
		Resource esiResource = null;
		try
		{
			URI uri = URI.createPlatformResourceURI(getIFile().getFullPath()
					.toString(), ENCODE_PLATFORM_RESOURCE_URIS);
			// Loads on demand. Any failure is caught below, reported as marker COMMON5000E with
			// its message, and leaves the result null.
			esiResource = resourceSet.getResource(uri, true);				
			// A resource with no root object gets the same marker and a null result.
			if (esiResource != null && esiResource.getContents().isEmpty()) {
				getMarkerManager().createError("COMMON5000E", new Object[] { uri }, IErrorManager.ERROR, null, null);
				esiResource = null;
			}
		}
		catch (WrappedException ex) 
		{
			getPlugin().logException("Unable to load the artifact.", ex); //$NON-NLS-1$
			getMarkerManager().createError("COMMON5000E", 
					new Object[] {ex.getLocalizedMessage() },
					IErrorManager.ERROR, null, null);
		}
		catch (Throwable t) 
		{
			getPlugin().logException("Unable to load the artifact.", t); //$NON-NLS-1$
            getMarkerManager().createError("COMMON5000E", 
            		new Object[] {t.getLocalizedMessage() },
            		IErrorManager.ERROR, null, null);
		}
		return esiResource;
	}

	/**
	 * Factory method for the marker manager used by this setup.
	 * 
	 * @param plugin
	 * @param ifile
	 */
	MarkerManager createMarkerManager(AbstractPlugin plugin, IFile ifile) {
		// A new manager is created on every validate() call, using this setup's getMarkerId().
		return new MarkerManager(plugin, ifile, null, getMarkerId());
	}
	
	/**
	 * Derived class must implement the method and return a String
	 * containing a valid marker identifier. 
	 */
	protected abstract String getMarkerId();	

	public ICommandContext getIContext() {
		return iContext;
	}

	public IFile getIFile() {
		return iFile;
	}

	public AbstractPlugin getPlugin() {
		return plugin;
	}

    public MarkerManager getMarkerManager() {
		return markerManager;
    }

    /**
     * The new file is used on the next validate() call.
     */
    protected void setIFile(IFile ifile) {
		this.iFile = ifile;
	}
}
