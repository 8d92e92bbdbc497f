/*
 * Runs as a common task over one EMF resource and validates it as either an SCDL component or an
 * IFM model. execute chooses the path from the file, registers mediation validators in a fresh
 * EValidatorRegistryImpl, and walks the resource's root objects with a Diagnostician. Each child
 * diagnostic, and after SCDL validation each entry in the utility report list, goes through
 * wrapToStandard and is then sent to the listener. The listener is a static field that execute
 * sets on each call, so every report uses whichever listener was stored most recently.
 * AbortException and other Exceptions are reported as error diagnostics rather than thrown out of
 * execute.
 */
package com.ibm.wbiserver.mediation.ifm;

import com.ibm.etools.commonarchive.EARFile;
import com.ibm.wbiserver.mediation.Utils;
import com.ibm.wbiserver.mediation.validation.AbortException;
import com.ibm.wbiserver.mediation.validation.MediationIFMValidator;
import com.ibm.wbiserver.mediation.validation.MediationSCDLValidator;
import com.ibm.wbiserver.mediation.validation.MediationValidationDiagnostic;
import com.ibm.wbit.mediation.model.DocumentRoot;
import com.ibm.wbit.mediation.model.InterfaceMediationPackage;
import com.ibm.wbit.model.resolver.Resolver;
import com.ibm.wbit.sca.scdl.mediation.MediationPackage;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask;
import com.ibm.wsspi.sca.scdl.SCDLPackage;
import com.ibm.wsspi.sca.scdl.java.JavaPackage;
import com.ibm.wsspi.sca.scdl.wsdl.WSDLPackage;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.tools.DiagnosticListener;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EValidatorRegistryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.Diagnostician;

/**
 * Validates IFM and SCDL files.
 *
 */
public class InterfaceMediationRuntimeValidator implements WBICommonTask {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";

	/** The global loggers for IFM validation */
	private Logger _logger;
	
    /**
     * the common interface to report runtime errors and exceptions
     */
	
	private static DiagnosticListener listener = null;
	
    public InterfaceMediationRuntimeValidator() {
        // The logger is named after InterfaceMediationHandler, so entries from this validator
        // appear under that class's logger name.
        _logger = Utils.initLogger(InterfaceMediationHandler.class.getName());
    }
	
	 /**
	  * Does nothing with the selection; all of the work is done in execute.
	  */
	 public void init(Object[] selection) {
			
    }
	
    public void execute(Resource resource, WBICommonContext context) {
 	
    	//IFile that will correspond to the EMF resource
    	IFile resIFile = com.ibm.wbiserver.mediation.validation.util.Utils.createIFile(resource);
    	
    	ResourceSet resSet = context.getResourceSet();
    	// This must be stored before any validation step, because reportProblem reads this static
    	// field and never null-checks it.
    	listener = context.getDiagnosticListener(InterfaceMediationRuntimeValidator.class);
    	
    	try {   		
    		
    		/* Load EARFile from Common Context */
    		EARFile earFile = context.getEARFile();

    		/* Set the EARFile singleton */
        	com.ibm.wbiserver.mediation.validation.util.Utils.setEARFile(earFile);
 		
			/* Decide if we are validating an ifm or a scdl file... */
			if ("component".equalsIgnoreCase(resIFile.getFileExtension())) {
				/* Load the SCDL model... */
				Resource componentResource = com.ibm.wbiserver.mediation.validation.util.Utils.loadModel(resIFile, resSet);
				// A .component file is always loaded, but it is only validated when it is a
				// mediation component; otherwise nothing is reported for it.
				if (com.ibm.wbiserver.mediation.validation.util.Utils.isMediationComponent(resIFile, context.getResourceSet())) {
					validateSCDLFile(resIFile, componentResource, resSet);
				} 
		
			} else if (com.ibm.wbiserver.mediation.validation.util.Utils.isIFMFile(resIFile)) {
				if (_logger.isLoggable(Level.FINER)) { _logger.logp(Level.FINER, this.getClass().getName(), "execute", "ENTRY: " + resIFile.getFullPath()); }

				/* Load the IFM model... */
				Resource ifmResource = com.ibm.wbiserver.mediation.validation.util.Utils.loadModel(resIFile, context.getResourceSet());
				// The IFM branch is taken only for files that are not .component files, so a
				// resource goes through at most one of the two validations.
				validateIFMFile(resIFile, ifmResource);
			} 
    		
		} catch (AbortException missingInterface) {
             // A missing-interface abort becomes a single error diagnostic built from the
             // exception message.
             Diagnostic diag = new MediationValidationDiagnostic(missingInterface.getMessage(), Diagnostic.ERROR, null);
             reportProblem(diag);
		} catch (Exception unexpected) {
			unexpected.printStackTrace();
			
			// The full path and stack trace go to the SEVERE log, or to standard error when SEVERE
			// is not loggable. The listener then receives only the short "path: exception"
			// message.
			StringBuffer error = new StringBuffer(resIFile.getFullPath().toString()).append("\n");
			error.append(com.ibm.wbiserver.mediation.validation.util.Utils.stackTraceToString(unexpected));
			if (_logger.isLoggable(Level.SEVERE)) { _logger.logp(Level.SEVERE, this.getClass().getName(), "execute", error.toString());; }
			else { System.err.println(error.toString()); }
			Diagnostic diag = new MediationValidationDiagnostic(resIFile.getFullPath().toString() + ": " + unexpected.toString(), Diagnostic.ERROR, null);
			reportProblem(diag);
		}	
    }
	

    /**
     * Validates the SCDL file.
     */
    private void validateSCDLFile(IFile modelFile, Resource modelResource, ResourceSet resourceSet) {
		Diagnostician diag = null;
		
    	/* 1st run the EMF custom built in extensions... */
		final EValidatorRegistryImpl registry = new EValidatorRegistryImpl();
		// One validator instance is registered for all four packages, so objects from SCDL, Java,
		// WSDL and mediation packages are all checked by the same mediation validator.
		final MediationSCDLValidator mediationValidator = new MediationSCDLValidator(modelFile, modelResource, resourceSet);
		registry.put(SCDLPackage.eINSTANCE, mediationValidator);
		registry.put(JavaPackage.eINSTANCE, mediationValidator);
		registry.put(WSDLPackage.eINSTANCE, mediationValidator);
		registry.put(MediationPackage.eINSTANCE, mediationValidator);
		diag = new Diagnostician(registry);
		runDiagnostician(diag, modelResource);

		/* Now get the Warnings and Errors that were generated from custom built in extensions... */
		List reportList = com.ibm.wbiserver.mediation.validation.util.Utils.getReportList();
		// After the walk, problems held in the utility report list are forwarded as well;
		// reportProblems accepts a null list.
		reportProblems(reportList);
    }
    
    /**
     * Validates the IFM file
     */
    private void validateIFMFile(IFile ifmFile, Resource modelResource) {
		// This expects the first root object to be a DocumentRoot. An empty or differently typed
		// resource throws here, and execute reports that as an unexpected error.
		final DocumentRoot root = (DocumentRoot)modelResource.getContents().get(0);
		Resolver resolverContext = new Resolver(root);
		
		final EValidatorRegistryImpl registry = new EValidatorRegistryImpl();
		// Only the interface mediation package gets a validator in this registry.
		registry.put(InterfaceMediationPackage.eINSTANCE, new MediationIFMValidator(root.getInterfaceMediation(),
		        null, ifmFile, resolverContext));
		final Diagnostician diag = new Diagnostician(registry);

		runDiagnostician(diag, modelResource);
    }

    
    /** 
     * Walks the model and reports problems
     */
    private static boolean runDiagnostician(Diagnostician diag, Resource modelResource) {
    	// Becomes false as soon as any root object yields at least one child diagnostic; for
    	// example, two roots with zero and three children give false and three reports.
    	boolean result = true;
    	
        for (final Iterator i = modelResource.getContents().iterator(); i.hasNext(); ) {
            final EObject eobj = (EObject) i.next();
            Diagnostic parentDiagnostic = diag.validate(eobj);
            
            if (parentDiagnostic.getChildren().size() > 0) {
            	result = false;
            	
            	// Only the children are reported; the parent diagnostic returned by validate is
            	// never passed to the listener.
            	for (final Iterator childDiagnostics = parentDiagnostic.getChildren().iterator(); childDiagnostics.hasNext(); ) {
            		Diagnostic childDiag =  (Diagnostic) childDiagnostics.next();
            		reportProblem(childDiag);
            	}
            }
        }
        
        return result;
    }

    /**
     * Reports problems to the listener
     * 
     * @param problems the diagnostics to report
     */
    private void reportProblems(List problems) {
    	if (problems == null) return;
    	int size = problems.size();
    	
    	for (int i = 0; i < size; i++) {
    		final Diagnostic diagnostic = (Diagnostic) problems.get(i);
    		reportProblem(diagnostic);
    	}
    }
    
    
    /**
     * Report problem to the listener.
     */
    private static void reportProblem(Diagnostic diagnostic) {
    	// A null wrap (any severity other than error or warning) is skipped, so such diagnostics
    	// never reach the listener.
    	javax.tools.Diagnostic wrappedDiagnostic = wrapToStandard(diagnostic);
    	if(wrappedDiagnostic != null)
    		listener.report(wrappedDiagnostic);
    }
    
    
    /**
     * Create a standard diagnostic from an EMF diagnostic
     * 
     * @param diagnostic
     * @return the standard diagnostic, or null for severities other than error and warning
     */
    private static javax.tools.Diagnostic wrapToStandard(Diagnostic diagnostic) {
    	
    	EMFDiagnostic standardDiagnostic = null;
    	
    	// Get the line number
    	int lineNumber = -1;
    	// The line number stays -1 unless the diagnostic is a MediationValidationDiagnostic that
    	// supplies one.
    	if (diagnostic instanceof MediationValidationDiagnostic) {
    		lineNumber = ((MediationValidationDiagnostic)diagnostic).getLineNumber();
    	}
    	
    	// Get the message and error type
    	String msg = diagnostic.getMessage();
    	// Severity is mapped one to one. ERROR becomes Kind.ERROR and WARNING becomes
    	// Kind.WARNING; INFO, OK or CANCEL leave the result null.
    	if (diagnostic.getSeverity() == Diagnostic.ERROR) {
    		// The int line number is autoboxed to the Integer that EMFDiagnostic stores, so the
    		// value passed here is never null.
    		standardDiagnostic = new EMFDiagnostic(javax.tools.Diagnostic.Kind.ERROR, msg, lineNumber);
    	} else if (diagnostic.getSeverity() == Diagnostic.WARNING) {
    		standardDiagnostic = new EMFDiagnostic(javax.tools.Diagnostic.Kind.WARNING, msg, lineNumber);
    	}
    	
    	return standardDiagnostic;
    
    }
}
