package com.ibm.wbiservers.brules.core.codegen;

import com.ibm.wbiservers.brules.core.logging.Logger;
import com.ibm.wbiservers.brules.core.plugin.Messages;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.command.ICommand;
import com.ibm.wbit.command.ICommandContext;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * A command to perform code generation for rule logic models.
 * The command walks an array of selected resources.
 * If the resource is a rule artifact, the matching code generator
 * will be created and its generate method will be invoked.
 *
 */
public class GenerateRuleLogicCommand implements ICommand {
	/**
	 * Generators, model and context are kept across calls and reused for every resource until
	 * clean releases them.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2007"; //$NON-NLS-1$
	
	/*
	 * Working state of this command, shared across multiple
	 * invocations for the same command instance
	 */
	private RuleLogic ruleLogic;
	private DecisionTableCodeGenerator decisionTableCodeGenerator;
	private RuleSetCodeGenerator ruleSetCodeGenerator;
	private ICommandContext iContext;
	
	/*
	 * Constructor
	 */
	public GenerateRuleLogicCommand() {
	}
	
	/**
	 * Will be invoked once for each resource in the array of resources
	 * passed to the command from eclipse.  (non-Javadoc)
	 * @see com.ibm.wbit.command.ICommand#execute(org.eclipse.core.resources.IResource, org.eclipse.core.resources.IResourceDelta, com.ibm.wbit.command.ICommandContext)
	 */
	public boolean execute(IResource res, IResourceDelta delta,	ICommandContext iCtx) throws CoreException {
		Logger.logTraceMsg("Entering execute("+res+", "+delta+", "+iCtx+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		iContext = iCtx;
		// A delta takes precedence over the resource; with neither, nothing is generated and false
		// is returned.
		if (delta != null) {
			return visit(delta);
		} else if (res != null) {
			return visit(res);
		}
		return false;
	}
	
	/**
	 * @param iResource The artifact for which to generate a corresponding Java class.
	 * @return true
	 */
	public boolean visit(IResource iResource) throws CoreException {
		
		// Non-rule files and resources that no longer exist are skipped but still report true.
		if(isRuleFile(iResource) && iResource.exists()){
		    try{
				this.loadModel(iResource);
			}catch(IOException ioe){
				throw new CoreException(new Status(IStatus.ERROR, "com.ibm.wbiservers.brules.core", IStatus.ERROR, ioe.getLocalizedMessage(), ioe)); //$NON-NLS-1$
			}
			RuleLogicCodeGenerator generator = this.getCodeGenerator(iResource);
			generator.generate(iResource, this.ruleLogic);
		}
		return true;
	}
	
	/**
	 * @param delta
	 * @return true
	 */
	public boolean visit(IResourceDelta delta) throws CoreException {
		IResource res = delta.getResource();
		if (isRuleFile(res)) {
			// A removed rule file has its generated output deleted instead of regenerated; the
			// model is not loaded then.
			if (delta.getKind() != IResourceDelta.REMOVED) {
				return this.visit(res);
			} else {
				RuleLogicCodeGenerator generator = this.getCodeGenerator(res);
				generator.delete(res);
			}
		}
		return true;
	}

	/**
	 * One generator of each kind is created lazily and shared by every resource this command
	 * handles.
	 */
	private RuleLogicCodeGenerator getCodeGenerator(IResource res) {
		
		String extension = res.getFileExtension();
		if (extension == null) {
			throw new IllegalArgumentException("resource must be a valid rule file type"); //$NON-NLS-1$
		}
		
		// Extension matching is case-insensitive, so "RULESET" and "DTable" are accepted too.
		extension = extension.toLowerCase();
		
		if (extension.equals("ruleset")) { //$NON-NLS-1$
			if (this.ruleSetCodeGenerator == null) {
				this.ruleSetCodeGenerator = new RuleSetCodeGenerator();
			}
			return this.ruleSetCodeGenerator;
		} 
		else if (extension.equals("dtable")) { //$NON-NLS-1$
			if (this.decisionTableCodeGenerator == null) {
				this.decisionTableCodeGenerator = new DecisionTableCodeGenerator();
			}
			return this.decisionTableCodeGenerator;
		}
		else {
			throw new IllegalArgumentException("resource must be a valid rule file type"); //$NON-NLS-1$
		}
	}
	
	/**
	 * @param res
	 * @return true if the specified IResource is a rule artifact.
	 */
	private boolean isRuleFile(IResource res) {
		// A resource named "bin" is never treated as a rule file, whatever its extension.
		if ("bin".equals(res.getName())) { //$NON-NLS-1$
			return false;
		}
		String extension = res.getFileExtension();
		if (extension == null) {
			return false;
		}
		extension = extension.toLowerCase();
		if (!(extension.equals("ruleset") //$NON-NLS-1$
				|| extension.equals("dtable"))) { //$NON-NLS-1$
			return false;
		}
		return true;
	}
	
	private void loadModel(IResource iResource) throws IOException {

		// Get the ResourceSet, or create a new one
		ResourceSet resourceSet = iContext.getResourceSet();
		if (resourceSet == null) {
			resourceSet = new ResourceSetImpl();
		}
		Resource resource = null;

		// assume IResource is IFile at this point
		URI uri = URI.createPlatformResourceURI(((IFile)iResource).getFullPath().toString());
		try {
			resource = resourceSet.getResource(uri, true);
		} catch (WrappedException we) {
			resource = resourceSet.getResource(uri, false);
			resource.unload();
		}
		
		// post any XMI errors as markers 
		EList<Resource.Diagnostic> xmiErrors = resource.getErrors();
		// Each load diagnostic becomes a separate error marker on the rule file, so problems show
		// in the workspace.
		for (int i = 0; i < xmiErrors.size(); i++) {
			Resource.Diagnostic xMIException = xmiErrors.get(i);
			try {
				IMarker marker = iResource.createMarker("com.ibm.wbit.br.core.ruleSetProblemMarker"); //$NON-NLS-1$
				marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
				String message = Messages.format("validator.068", new Object[] {xMIException.getMessage()}); //$NON-NLS-1$
				marker.setAttribute(IMarker.MESSAGE, message );
				// SOURCE_ID takes the first 10 characters of the message, so a message shorter
				// than 10 characters would throw here.
				marker.setAttribute(IMarker.SOURCE_ID, message.substring(0, 10));		
			} catch (CoreException coreE) {
				// don't expect this exception to be thrown, but if it is, print the stack trace
				coreE.printStackTrace();
			}
		}
		
		// load the document
	    try {
	    	resource.load(null);
	    }
		catch(IOException e) {
			try {
				IMarker marker = iResource.createMarker("com.ibm.wbit.br.core.ruleSetProblemMarker"); //$NON-NLS-1$
				marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
				String message = Messages.format("validator.068", new Object[] {e.getLocalizedMessage()}); //$NON-NLS-1$
				marker.setAttribute(IMarker.MESSAGE, message);
				marker.setAttribute(IMarker.SOURCE_ID, message.substring(0, 10));		
			} catch (CoreException coreE) {
				// don't expect this exception to be thrown, but if it is, print the stack trace
				coreE.printStackTrace();
			}
			// The marker is posted first and the IOException is then rethrown, so visit wraps it
			// in a CoreException.
			throw e;
		}
		// The first root object must be a DocumentRoot; an empty resource or another root type
		// makes this line throw.
		DocumentRoot documentRoot = (DocumentRoot) resource.getContents().get(0);
		this.ruleLogic = documentRoot.getRuleLogic();
	}
	
	/*
	 * @see com.ibm.wbit.command.ICommand#init(java.lang.Object[])
	 */
	public void init(Object[] args) {
		Logger.logTraceMsg("com.ibm.wbiservers.brules.core.codegen.GenerateRuleLogicCommand.init("+args+")"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/*
	 * @see com.ibm.wbit.command.ICommand#clean(org.eclipse.core.resources.IProject)
	 */
	public void clean(IProject project) {
		// release the reference
		this.decisionTableCodeGenerator = null;
		this.ruleLogic = null;
		this.ruleSetCodeGenerator = null;
		this.iContext = null;
	}
	
}
