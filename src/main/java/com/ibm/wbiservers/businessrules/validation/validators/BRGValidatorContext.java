package com.ibm.wbiservers.businessrules.validation.validators;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * BRG validator context of the tooling: the module is the project of the validated file, and
 * artifacts are loaded into the command's resource set by their platform resource URI.
 */
public class BRGValidatorContext implements IBRGValidatorContext {

	private IFile iFile;

	private ICommandContext iContext;

	private AbstractPlugin plugin;

	public BRGValidatorContext(IFile iFile, ICommandContext iContext, AbstractPlugin plugin) {
		this.iFile = iFile;
		this.iContext = iContext;
		this.plugin = plugin;
	}

	/**
	 * The module is found from the validated file's project, so brg is not used; a missing
	 * sca.module in that project gives null.
	 */
	public Resource getSCAResource(BusinessRuleGroup brg) {
		return load("sca.module"); //$NON-NLS-1$
	}

	public Resource getModelResource(BusinessRuleGroup brg, String fileName) {
		return load(fileName);
	}

	/** Loads a file of the project; null (and the exception logged) when it cannot be loaded. */
	private Resource load(String fileName) {
		IFile file = iFile.getProject().getFile(fileName);
		ResourceSet resourceSet = iContext.getResourceSet();
		// Without a command resource set, each load uses a new set, so no resources are shared
		// between calls.
		if (resourceSet == null)
			resourceSet = new ResourceSetImpl();
		try {
			// The workspace full path makes a platform resource URI. Demand loading may throw
			// rather than return null, hence the catch.
			Resource resource = resourceSet.getResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true), true);
			// A resource that is present but not loaded counts as missing.
			return resource != null && resource.isLoaded() ? resource : null;
		} catch (RuntimeException e) {
			plugin.logException("Unable to load " + fileName, e); //$NON-NLS-1$
			return null;
		}
	}
}
