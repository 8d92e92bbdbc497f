package com.ibm.wbiservers.brules.core.validation;

import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.parser.RuleLogicExpressionParser;
import com.ibm.wbit.br.core.util.RuleSetContext;
import com.ibm.wbit.command.ICommand;
import com.ibm.wbit.command.ICommandContext;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Builder command that validates a rule logic file (.ruleset or .dtable) with the RuleSetCompiler;
 * the problems found are attached to the model objects.
 */
public class ValidateRuleLogicCommand implements ICommand {

	/**
	 * Set on each execute call; loadModel reads it to find the builder's resource set.
	 */
	private ICommandContext iContext;

	public void init(Object[] args) {
	}

	public boolean execute(IResource res, IResourceDelta delta, ICommandContext iCtx) throws CoreException {
		// Stored before anything else because loadModel reads it.
		iContext = iCtx;
		// Only non-file resources return true; every file, valid or not, returns false.
		if (!(res instanceof IFile)) {
			return true;
		}
		String extension = res.getFileExtension();
		// The comparison ignores case, so "RuleSet" also qualifies; a file without an extension
		// gives null and is skipped.
		if (extension == null || !(extension.equalsIgnoreCase("ruleset") || extension.equalsIgnoreCase("dtable"))) { //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		}
		Resource modelResource = loadModel(res);
		// A file that fails to load, or loads with no contents, is skipped without any problem
		// being recorded.
		if (modelResource == null || modelResource.getContents().isEmpty()) {
			return false;
		}
		// The first root must be a DocumentRoot; any other root type throws ClassCastException.
		RuleLogic ruleLogic = ((DocumentRoot) modelResource.getContents().get(0)).getRuleLogic();
		RuleSetCompiler compiler = new RuleSetCompiler(new RuleLogicExpressionParser(new RuleSetContext(ruleLogic, res)));
		compiler.validate(ruleLogic, null, ExpressionCompiler.VALIDATE_AFFECTED, res, this, modelResource);
		return false;
	}

	public void clean(IProject project) {
	}

	/**
	 * Loads a rule logic file of the workspace into the command's resource set.
	 * 
	 * @return the loaded resource, or null if it could not be loaded
	 */
	Resource loadModel(IResource iResource) {
		// Using the context's resource set shares models that are already loaded; a new set is
		// made only when the context gives none.
		ResourceSet resourceSet = iContext == null ? null : iContext.getResourceSet();
		if (resourceSet == null) {
			resourceSet = new ResourceSetImpl();
		}
		URI uri = URI.createPlatformResourceURI(((IFile) iResource).getFullPath().toString(), true);
		try {
			return resourceSet.getResource(uri, true);
		} catch (RuntimeException e) {
			return null;
		}
	}
}
