package com.ibm.wbiservers.businessrules.validation.setup;

import com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation;
import com.ibm.wbiservers.businessrules.validation.validators.BRGValidator;
import com.ibm.wbiservers.businessrules.validation.validators.BRGValidatorContext;
import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbiservers.common.validation.AbstractValidator;
import com.ibm.wbiservers.common.validation.AbstractValidatorSetup;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbiservers.common.validation.error.MarkerManager;
import com.ibm.wbit.command.ICommandContext;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.DocumentRoot;
import com.ibm.wsspi.sca.scdl.Implementation;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Business Rule Group validator setup class.
 */
public class BRGValidatorSetup extends AbstractValidatorSetup {

	/** Copyright */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2009";

	/** The marker for invalid BR&G problems */
	protected static final String PROBLEM_MARKER = "com.ibm.wbiservers.businessrules.validation.invalidBRGProblem";

	/**
	 * If the artifact we're validating is a .component file with a business rule group implementation, the BRG file it refers to is
	 * validated instead.
	 */

	public void validate() {
		// Assumes the file has an extension. getFileExtension() returns null for a name without a
		// dot, and ext.equals would then throw.
		IFile file = getIFile();
		String ext = file.getFileExtension();
		if (ext.equals("component")) {
			// Falls back to a private resource set when the context supplies none, so loading can
			// still proceed.
			ResourceSet resourceSet = getIContext().getResourceSet();
			if (resourceSet == null)
				resourceSet = new ResourceSetImpl();
			Resource resource = null;
			MarkerManager markerManager = getMarkerManager();
			// Without a marker manager, load failures could not be reported, so a .component file
			// is silently not validated.
			if (markerManager == null)
				return;
			try {
				// Load failures are reported as COMMON5000E markers rather than thrown. After a
				// failure resource stays null and validation is skipped.
				URI uri = URI.createPlatformResourceURI(file.getFullPath().toString(),ENCODE_PLATFORM_RESOURCE_URIS);
				resource = resourceSet.getResource(uri, true);
			} catch (WrappedException ex) {
				getPlugin().logException("Unable to load the artifact.", ex);
				if (markerManager != null)
					markerManager.createError("COMMON5000E", new Object[] { ex.getLocalizedMessage() }, IMarker.SEVERITY_ERROR, null, null);
			} catch (Throwable t) {
				getPlugin().logException("Unable to load the artifact.", t);
				markerManager.createError("COMMON5000E", new Object[] { t.getLocalizedMessage() }, IMarker.SEVERITY_ERROR, null, null);
			}
			// we can carry on and validate
			if (resource != null) {				
				// Assumes the first root of a .component resource is an SCA DocumentRoot with a
				// component. Other content throws ClassCastException or NullPointerException.
				DocumentRoot documentationRoot = (DocumentRoot) resource.getContents().get(0);
				Component component = documentationRoot.getComponent();
				Implementation implementation = component.getImplementation();
				if (implementation!=null) {
					if (implementation instanceof BusinessRuleGroupImplementation) {
						// The .component file has a business-rule-group element in it
						// Get the BRG filename from the .Component file
						String bRGFileName = ((BusinessRuleGroupImplementation)implementation).getBrgFile(); 
						// The BRG path is resolved relative to the project of the .component file.
						if (bRGFileName!=null && !bRGFileName.equals("")) {
							// If we have a BRG file name                    
							IProject project = file.getProject();
							// Get the corresponding IFile from the file name
							IFile bRGFile = project.getFile(bRGFileName);
							// Update the iFile to point to the valid or invalid BRG within the component
							setIFile(bRGFile);
						}
					}
				}
				// Runs even when no BRG was found, in which case the .component file itself is
				// validated.
				super.validate();
			}
		} else
			super.validate();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * see com.ibm.wbiservers.common.validation.AbstractValidatorSetup
	 */
	public BRGValidatorSetup(AbstractPlugin plugin, IFile iFile, ICommandContext iContext) {
		// Marker id and validator come from the overrides below.
		super(plugin, iFile, iContext);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * see com.ibm.wbiservers.common.validation.AbstractValidatorSetup
	 */
	protected String getMarkerId() {
		return PROBLEM_MARKER;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * see com.ibm.wbiservers.common.validation.AbstractValidatorSetup
	 */
	protected AbstractValidator getValidator(AbstractPlugin plugin, IErrorManager iErrorManager) {
		// The context is built from getIFile() at call time, so after validate() redirects to the
		// BRG file, the validator sees that file rather than the .component.
		return new BRGValidator(plugin, iErrorManager, 
								new BRGValidatorContext(
										getIFile(),
										getIContext(),
										plugin
								)
		);
	}
}
