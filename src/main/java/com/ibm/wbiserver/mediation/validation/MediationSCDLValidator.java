/*
 * Validates a mediation component's SCDL model: EMF classifier IDs are sent to reference,
 * implementation, interface, interface-set, reference-set and reliability checks, and every other
 * classifier passes. Qualifier checks are handed to a QualifierSubValidator built at construction
 * from the same file and resource, and later checks also read its state. For a
 * MediationImplementation, the declared IFM file is resolved, checked for one-way target
 * operations when multiplicity is 0..n, and loaded into the shared resource set. Its source and
 * target port types are then compared with the component's. In a workspace project, and while the
 * flag allows it, the IFM is also run through its own Diagnostician with MediationIFMValidator.
 */
package com.ibm.wbiserver.mediation.validation;

import com.ibm.wbiserver.mediation.validation.plugin.ValidationPlugin;
import com.ibm.wbiserver.mediation.validation.util.Utils;
import com.ibm.wbit.mediation.model.DocumentRoot;
import com.ibm.wbit.mediation.model.InterfaceMediation;
import com.ibm.wbit.mediation.model.InterfaceMediationPackage;
import com.ibm.wbit.mediation.model.OperationBinding;
import com.ibm.wbit.model.resolver.Resolver;
import com.ibm.wbit.sca.scdl.mediation.MediationImplementation;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.Implementation;
import com.ibm.wsspi.sca.scdl.Interface;
import com.ibm.wsspi.sca.scdl.InterfaceSet;
import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.OperationType;
import com.ibm.wsspi.sca.scdl.Reference;
import com.ibm.wsspi.sca.scdl.ReferenceSet;
import com.ibm.wsspi.sca.scdl.Reliability;
import com.ibm.wsspi.sca.scdl.SCDLPackage;
import com.ibm.wsspi.sca.scdl.util.SCDLValidator;
import com.ibm.wsspi.sca.scdl.wsdl.WSDLPortType;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EValidatorRegistryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * 
 * Mediation primitive SCDL Validator
 *
 */
public class MediationSCDLValidator extends SCDLValidator {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006."; //$NON-NLS-1$

	
	/** The model file being validated */
	private IFile modelFile = null;
	/**
	 * Passed to every Utils.loadModel call in this class; set once by the constructor.
	 */
	private ResourceSet resourceSet;

	/**
	 * The component model resource as given at construction; the same object is handed to the
	 * qualifier sub-validator.
	 */
	private Resource compResource;
	/** The qualifier sub-validator */
	private QualifierSubValidator qualValidator;

	/**
	 * indicates whether or not we also validate the contents of the IFM file
	 */
	private boolean isIFMAlsoValidated = true;
	
	/**
	 * Creates a validator for the given component model.
	 * 
	 * @param modelFileArg
	 * @param modelResource
	 * @param resSet
	 */
	public MediationSCDLValidator(IFile modelFileArg, Resource modelResource,
			ResourceSet resSet) {
		super();
		modelFile = modelFileArg;
		compResource = modelResource;
		this.resourceSet = resSet;
		// Only the constructor assigns this field, and the qualifier queries used by the
		// implementation and reference-set checks read from it.
		qualValidator = new QualifierSubValidator(modelFile, modelResource);
	}

	/**
	 * Dispatches to the sub-validation matching the given classifier ID.
	 */
	protected boolean validate(int classifierID, Object value,
			DiagnosticChain diagnostics, Map context) {
		// Any other classifier is accepted without checks.
		switch (classifierID) {
		// Each case casts value to the type of its SCDL classifier, so the caller must pass a
		// matching object or the cast throws ClassCastException.
		case SCDLPackage.REFERENCE:
			return validateReference((Reference) value, diagnostics, context);
		case SCDLPackage.IMPLEMENTATION:
			return validateImplementation((Implementation) value, diagnostics,
					context);
		case SCDLPackage.INTERFACE:
			return validateInterface((Interface) value, diagnostics, context);
		case SCDLPackage.INTERFACE_SET:
			return validateInterfaceSet((InterfaceSet) value, diagnostics,
					context);
		case SCDLPackage.REFERENCE_SET:
			return validateReferenceSet((ReferenceSet) value, diagnostics, context);
		case SCDLPackage.RELIABILITY:
			return validateReliability((Reliability) value, diagnostics,
					context);
		default:
			return true;
		}
	}

	/**
	 * Returns true only when the set holds exactly one interface; otherwise it adds one ERROR and
	 * returns false.
	 */
	public boolean validateInterfaceSet(InterfaceSet interfaceSet,
			DiagnosticChain diagnostics, Map context) {
		// Check constraint: Components must have an interface set with exactly
		// one interface

		List interfaces = interfaceSet.getInterfaces();
		boolean result = (interfaces.size() == 1);
		if (!result) {
			// prepare marker
			EObject attach_to_me = null;
			// With no interfaces the marker sits on the set itself; with several it sits on the
			// last one, e.g. three interfaces put it on index 2.
			if (interfaces.size() == 0) {
				attach_to_me = interfaceSet;
			} else {
				attach_to_me = (EObject) interfaces.get(interfaces.size() - 1);
			}
			diagnostics.add(new MediationValidationDiagnostic(
					ValidationPlugin
					.getResourceString("med_components_must_have_exactly_one_interface"),
					Diagnostic.ERROR, attach_to_me));
			result = false;
		}
		return result;
	}

	public boolean validateInterface(Interface intf, DiagnosticChain diagnostics,
			Map context) {
		return qualValidator.validateInterface(intf, diagnostics, context);
	}

	/**
	 * The async-commit qualifier check only adds an INFO entry, yet it still makes the result
	 * false; the count checks that follow return false straight away.
	 */
	public boolean validateReferenceSet(ReferenceSet referenceSet,
			DiagnosticChain diagnostics, Map context) {

		boolean result = true;
		// The qualifier state is checked first, so its INFO entry is added even when the reference
		// checks later fail.
		if (!qualValidator.isDeliverAsyncCommit()) {
			diagnostics.add(new MediationValidationDiagnostic(
					ValidationPlugin
					.getResourceString("qual_deliverasyncat_not_commit"),
					Diagnostic.INFO, referenceSet));
			result = false;
		}

		// Check constraint: Components must have a reference set with exactly
		// one reference

		List references = referenceSet.getReferences();
		// With zero references the marker goes on the set; with two or more it goes on the last
		// reference.
		if (references.size() != 1) {
			// prepare marker
			EObject attach_to_me = null;
			if (references.size() == 0) {
				attach_to_me = referenceSet;
			} else {
				attach_to_me = (EObject) references.get(references.size() - 1);
			}
			diagnostics.add(new MediationValidationDiagnostic(
					ValidationPlugin
					.getResourceString("med_components_must_have_exactly_one_reference"),
					Diagnostic.ERROR, attach_to_me));
			// Returning here keeps the next step from treating get(0) as the only reference when
			// there is none or several.
			return false;
		}

		// Check constraint: Components must have a target with exactly one
		// interface

		Reference reference = (Reference) references.get(0);
		List interfaces = reference.getInterfaces();
		// Exactly one interface is required on the single reference; with none the marker goes on
		// the reference, with several on its last interface.
		if (interfaces.size() != 1) {
			EObject interfaceMarkerTarget = null;
			if (interfaces.size() == 0) {
				interfaceMarkerTarget = reference;
			} else {
				interfaceMarkerTarget = (EObject) interfaces.get(interfaces.size() - 1);
			}
			diagnostics
			.add(new MediationValidationDiagnostic(
					ValidationPlugin
					.getResourceString("med_components_must_have_exactly_one_interface_in_the_reference"),
					Diagnostic.ERROR, interfaceMarkerTarget));
			return false;
		} 
		// At this point result is false only when the async-commit INFO entry was added.
		return result;
	}

	public boolean validateReference(Reference reference, DiagnosticChain diagnostics,
			Map context) {
		return qualValidator.validateReference(reference, diagnostics, context);
	}

	public boolean validateReliability(Reliability reliability,
			DiagnosticChain diagnostics, Map context) {
		return qualValidator.validateReliability(reliability, diagnostics,
				context);
	}

	/**
	 * Any implementation that is not a MediationImplementation returns true without checks.
	 */
	public boolean validateImplementation(Implementation implementation, DiagnosticChain diagnostics, Map context) {
		boolean result=true;
		if (implementation instanceof MediationImplementation) {
			
			// Like the async-commit check, a non-global transaction qualifier gives only an INFO
			// entry but still clears result.
			if (!qualValidator.isGlobalTransaction()) {
				diagnostics.add(new MediationValidationDiagnostic(
						ValidationPlugin
								.getResourceString("qual_transaction_not_global"), //$NON-NLS-1$
						Diagnostic.INFO, implementation));	
				result = false;
			}			
			
			MediationImplementation mediationImplementation = (MediationImplementation) implementation;
			// The IFM path as written in the component; it is resolved against the project or,
			// failing that, against the model file.
			String ifmFile = mediationImplementation.getIfmFile();			
			IFile resolvedFile = null;
			URI resolvedURI = null;			
			// The project branch resolves an IFile and may run the full IFM validation; the other
			// branch resolves a URI and stops after the interface and reference checks.
			if(modelFile.getProject()!=null){				
				// The result is dereferenced at once, so Utils.resolveFile must return a non-null
				// handle here; existence is checked separately below.
				resolvedFile = Utils.resolveFile(modelFile.getProject().getFile(new Path(ifmFile)), true);								
				// A missing IFM ends validation at once, because every later step needs its
				// contents.
				if (!resolvedFile.exists()) {
						diagnostics.add(new MediationValidationDiagnostic(
								ValidationPlugin
										.getResourceString("med_components_declared_ifm_file_not_found"), //$NON-NLS-1$
								Diagnostic.ERROR, implementation));
						// indicate that no further validation can be continued
						return false;
				}
				// The one-way check loads the IFM by itself and runs before the load below; its
				// outcome is folded in with non-short-circuit &=.
				result &= validateTargetOperations_MediationQualifiers_inSync(diagnostics, resolvedFile);
				Resource ifmResource = Utils.loadModel(resolvedFile, resourceSet);
							
				// A mismatch between the component and IFM port types returns false at once, so
				// the IFM Diagnostician is not run in that case.
				if(!validateComponentAndImplementationInterfacesAndReferencesInSync(implementation,ifmResource, diagnostics))
					return false;
				
				result &= validateComponentAndImplementationInterfacesAndReferencesInSync(implementation,ifmResource, diagnostics);				
				
				// trigger the IFM validation as well if the user so desired
				return result & validateIFMFile(resolvedFile, implementation.getComponent(), diagnostics,
									context);								
			}else{
				// Outside a project the IFM path is resolved relative to the model file; null
				// means it could not be found.
				resolvedURI = Utils.resolveFile(modelFile,ifmFile);
				if (resolvedURI==null) {
					diagnostics.add(new MediationValidationDiagnostic(
							ValidationPlugin
									.getResourceString("med_components_declared_ifm_file_not_found"), //$NON-NLS-1$
							Diagnostic.ERROR, implementation));
					// indicate that no further validation can be continued
					return false;
				}
				result &= validateTargetOperations_MediationQualifiers_inSync(diagnostics, resolvedURI);
				Resource ifmResource = Utils.loadModel(resolvedURI, resourceSet);
				
				// This branch ends after the one-way and port-type checks; no separate IFM
				// Diagnostician runs for a URI.
				result &= validateComponentAndImplementationInterfacesAndReferencesInSync(implementation,ifmResource, diagnostics);
				
				return result;								
			}
		}
		return result;	
	}


	  /**
	 * Validates all Mediated target operations for those mediation components
	 * with the 'multiplicity' property of 0..n. Error markers are added to
	 * the target interface if the mediated target operation is not oneway.
	 *
	 * @param diagnostics
	 * @param resolvedIFMFile
	 * @return <code>false</code> if a problem was found
	 */
	private boolean validateTargetOperations_MediationQualifiers_inSync(DiagnosticChain diagnostics, IFile resolvedIFMFile){  
		
		boolean result=true;
		  if (qualValidator != null && qualValidator.mediationMultiplicity0toN()) {
			        

				  Resource ifmResource = Utils.loadModel(resolvedIFMFile, resourceSet);
					// A failed load returns false without adding a diagnostic.
					if(ifmResource==null)
						return false;
		    		
				  // Expects the first root of the IFM resource to be a DocumentRoot holding the
				  // interface mediation.
				  InterfaceMediation ifm = ((DocumentRoot)ifmResource.getContents().get(0)).getInterfaceMediation();
				  
		    	// Only the first reference of the qualifier's mediation reference set is examined,
		    	// so that set must hold at least one reference.
		    	ReferenceSet referenceSet = qualValidator.getMediationReferenceSet(); 		    
		    	List references =  referenceSet.getReferences();
		  		Reference reference = (Reference)references.get(0);
		  		List referenceInterfaces = reference.getInterfaces();
		  		Iterator iter = referenceInterfaces.iterator();
		  		while(iter.hasNext()){
		  		    Interface refIntf = (Interface)iter.next();
		  		    InterfaceType interfaceType = refIntf.getInterfaceType();
		  		    List operationTypes = interfaceType.getOperationTypes();
		  		    
		  		    Iterator iterator =  operationTypes.iterator();  		   
		  		    while(iterator.hasNext()){
		  		        OperationData operationData = null;
		  		        OperationType opType = (OperationType)iterator.next(); 		        
		  		         
		  		        // is this operation included in IFM
		  		        if(!isMediatedTargetOperation(ifm,opType.getName()))
		  		        	continue;
		  		        
		  		       // OperationData is built with true only when the reference interface is a
		  		       // WSDLPortType.
		  		       if(refIntf instanceof WSDLPortType){
		  		          operationData = new OperationData(opType, true);
		  		       }
		  		       else{
		  		          operationData = new OperationData(opType, false);
		  		       }
		  		       // One-way here means no outputs and no faults; e.g. an operation with one
		  		       // output gets an ERROR whose message has the operation name in place of
		  		       // {0}.
		  		       if(operationData.getOutputs().size() > 0 ||
		  		    		operationData.getFaults().size() > 0){
		  		    	   String message = ValidationPlugin.getResourceString("ifm_ob_target_operation_not_oneway");  //$NON-NLS-1$
		  		    	   diagnostics.add(new MediationValidationDiagnostic(MessageFormat.format(message, 
		  		    				                              new Object[] { opType.getName() }), 
		  		    				                              Diagnostic.ERROR, refIntf)); // marker placed on the reference interface
		  		    	result = false;
		  		       }		              
		  		    }
		  		 }
		  	}
		  return result;
		}
	  
	  
	/**
	 * Validates all Mediated target operations for those mediation components
	 * with the 'multiplicity' property of 0..n. Error markers are added to the
	 * target interface if the mediated target operation is not oneway.
	 * 
	 * @param diagnostics
	 * @param resolvedURI
	 * @return <code>false</code> if a problem was found
	 */
	private boolean validateTargetOperations_MediationQualifiers_inSync(DiagnosticChain diagnostics, URI resolvedURI) {

		boolean result = true;
		if (qualValidator != null && qualValidator.mediationMultiplicity0toN()) {

			Resource ifmResource = Utils.loadModel(resolvedURI, resourceSet);
			if (ifmResource == null)
				return false;

			InterfaceMediation ifm = ((DocumentRoot) ifmResource.getContents().get(0))
					.getInterfaceMediation();

			ReferenceSet referenceSet = qualValidator.getMediationReferenceSet();
			List references = referenceSet.getReferences();
			Reference reference = (Reference) references.get(0);
			List referenceInterfaces = reference.getInterfaces();
			Iterator iter = referenceInterfaces.iterator();
			while (iter.hasNext()) {
				Interface refIntf = (Interface) iter.next();
				InterfaceType interfaceType = refIntf.getInterfaceType();
				List operationTypes = interfaceType.getOperationTypes();

				Iterator iterator = operationTypes.iterator();
				while (iterator.hasNext()) {
					OperationData operationData = null;
					OperationType opType = (OperationType) iterator.next();

					// is this operation included in IFM
					if (!isMediatedTargetOperation(ifm, opType.getName()))
						continue;

					if (refIntf instanceof WSDLPortType) {
						operationData = new OperationData(opType, true);
					} else {
						operationData = new OperationData(opType, false);
					}
					if (operationData.getOutputs().size() > 0
							|| operationData.getFaults().size() > 0) {
						String message = ValidationPlugin
								.getResourceString("ifm_ob_target_operation_not_oneway"); //$NON-NLS-1$
						// marker placed on the reference interface
						diagnostics.add(new MediationValidationDiagnostic(MessageFormat.format(message,
								new Object[] { opType.getName() }), Diagnostic.ERROR, refIntf));
						result = false;
					}
				}
			}
		}
		return result;
	}

	  /**
	   * Matches the given name against each binding's target without regard to case, e.g.
	   * "getQuote" matches "GETQUOTE"; returns true on the first match and false for an empty
	   * binding list.
	   */
	  private boolean isMediatedTargetOperation(InterfaceMediation ifm, String operationName){
		  EList operationBindings = ifm.getOperationBinding();
			Iterator iter = operationBindings.iterator();
			while(iter.hasNext()){
			    OperationBinding opBinding = (OperationBinding)iter.next();
			    if(opBinding.getTarget().equalsIgnoreCase(operationName))
			    	return true;
			   
			}
			 return false;
		  }
		  
	  /**
	   * Validates all target operations for those mediation components
	   * with the 'multiplicity' property of 0..n. Error markers are added to
	   * the target interface if the target operation is not oneway.
	   *
	   * @param diagnostics
	   * @return <code>false</code> if a problem was found
	   */
	  private boolean validateTargetOperations_MediationQualifiers_inSync_old(DiagnosticChain diagnostics){  
		  
		boolean result=true;
		  
		  if (qualValidator != null && qualValidator.mediationMultiplicity0toN()) {
			        
		    	ReferenceSet referenceSet = qualValidator.getMediationReferenceSet(); 
		    	List references =  referenceSet.getReferences();
		  		Reference reference = (Reference)references.get(0);
		  		List referenceInterfaces = reference.getInterfaces();
		  		Iterator iter = referenceInterfaces.iterator();
		  		while(iter.hasNext()){
		  		    Interface refIntf = (Interface)iter.next();
		  		    InterfaceType interfaceType = refIntf.getInterfaceType();
		  		    List operationTypes = interfaceType.getOperationTypes();
		  		    
		  		    Iterator iterator =  operationTypes.iterator();
		  		    while(iterator.hasNext()){
		  		        OperationData operationData = null;
		  		        OperationType opType = (OperationType)iterator.next();
		  		        
		  		       if(refIntf instanceof WSDLPortType){
		  		          operationData = new OperationData(opType, true);
		  		       }
		  		       else{
		  		          operationData = new OperationData(opType, false);
		  		       }
		  		       if(operationData.getOutputs().size() > 0 ||
		  		    		operationData.getFaults().size() > 0){
		  		    	   String message = ValidationPlugin.getResourceString("ifm_ob_target_operation_not_oneway");  //$NON-NLS-1$
		  		    	   diagnostics.add(new MediationValidationDiagnostic(MessageFormat.format(message, 
		  		    				                              new Object[] { opType.getName() }), 
		  		    				                              Diagnostic.ERROR, refIntf)); // marker placed on the reference interface
		  		    	result = false;
		  		       }
		              
		  		    }
		  		 }
		  	}
		  return result;
		}

	

	  /**
	   * When IFM validation is switched off this returns true without loading the file.
	   */
	  private boolean validateIFMFile(IFile ifmFile, Component component, DiagnosticChain diagnostics,
				Map context) {

			if (!isIFMAlsoValidated)
				return true;
		  
		  // Load directly from file
		  Resource ifmResource = Utils.loadModel(ifmFile, resourceSet);
			if(ifmResource==null)
				return false;
		  
			
		  // The Resolver is rooted at the first content object of the loaded IFM and is passed to
		  // the IFM validator.
		  Resolver resolverContext = new Resolver(ifmResource.getContents().get(0));
		  // The registry is new and gets only the mediation package entry, so
		  // MediationIFMValidator is the only validator registered for this run.
		  EValidatorRegistryImpl registry = new EValidatorRegistryImpl();
		  registry.put(InterfaceMediationPackage.eINSTANCE,
			   new MediationIFMValidator(component,qualValidator,modelFile,resolverContext));
		  Diagnostician diag = new Diagnostician(registry);
		  
		  // The outcome is the boolean from Utils.runDiagnostician, which here also receives the
		  // IFM file.
		  return Utils.runDiagnostician(diag, ifmFile, ifmResource);
		}
		
	  /**
	   * Same as the IFile overload, except that Utils.runDiagnostician receives only the resource.
	   */
	  private boolean validateIFMFile(URI ifmURI, Component component, DiagnosticChain diagnostics,
				Map context) {

			if (!isIFMAlsoValidated)
				return true;
		  
		  // Load directly from the URI
		  Resource ifmResource = Utils.loadModel(ifmURI, resourceSet);
			if(ifmResource==null)
				return false;
		  
		  Resolver resolverContext = new Resolver(ifmResource.getContents().get(0));
		  EValidatorRegistryImpl registry = new EValidatorRegistryImpl();
		  registry.put(InterfaceMediationPackage.eINSTANCE,
			   new MediationIFMValidator(component,qualValidator,modelFile,resolverContext));
		  Diagnostician diag = new Diagnostician(registry);
		  
		  return Utils.runDiagnostician(diag, ifmResource);
		}	  
		
		/**
		 * Returns whether or not the contents of the referenced IFM will also be
		 * validated.
		 * 
		 * @return <code>true</code> if the referenced IFM will be validated as well
		 */
		public boolean isValidateIFMFile() {
			return isIFMAlsoValidated;
		}

		/**
		 * Sets whether or not to validate the content of the referenced IFM file
		 * 
		 * @param isValidateIFMFile
		 *            switch to decide whether or not to include the IFM validation.
		 *            The default is true.
		 * 
		 */
		public void setValidateIFMFile(boolean isValidateIFMFile) {
			// The flag is only read by the project branch of validateImplementation, through
			// validateIFMFile.
			this.isIFMAlsoValidated = isValidateIFMFile;
		}
	  
	  
	  
	  /**
	   * Compares the component's source and target port types with those declared in the IFM and
	   * returns false if either differs.
	   */
	  private boolean validateComponentAndImplementationInterfacesAndReferencesInSync(Implementation componentImplementation,
			   Resource ifmResource,
			  DiagnosticChain diagnostics) {
		  
		   	Component component = componentImplementation.getComponent();
			DocumentRoot root = null;
			try{
				// A null resource, empty contents or a root of another type throws here and is
				// reported as the IFM file not being found.
				root = (DocumentRoot)ifmResource.getContents().get(0);	
			}catch(Exception e){
				diagnostics.add(new MediationValidationDiagnostic(
						ValidationPlugin
						.getResourceString("med_components_declared_ifm_file_not_found"), //$NON-NLS-1$
						Diagnostic.ERROR, componentImplementation));
				return false;
			}				
			InterfaceMediation ifm = root.getInterfaceMediation();			

			boolean result = true;
			String message ="";
					
			// The source check runs only when the component's source interface is a WSDL port
			// type; the IFM's source interface is then cast to WSDLPortType as well.
			if(DataHelper.isWSDLPortType(DataHelper.getSourceInterface(component))){
				QName sourcePortType = (QName)((WSDLPortType)DataHelper.getSourceInterface(component)).getPortType();
				QName ifmPortType = (QName)((WSDLPortType)DataHelper.getSourceInterface(ifm)).getPortType();
				// Port types are compared with QName.equals; on a mismatch the message gets the
				// component name as {0}, the component port type as {1} and the IFM port type as
				// {2}.
				if(!sourcePortType.equals(ifmPortType)){
					message = ValidationPlugin.getResourceString("component_and_ifm_interface_not_match"); 
			    	diagnostics.add(
			    			new MediationValidationDiagnostic(MessageFormat.format(message, 
				                            new Object[] { component.getName(),
						                                   sourcePortType.toString(), 
						                                   ifmPortType.toString()}), 
			    				                              Diagnostic.ERROR, DataHelper.getSourceInterface(component))); 
			    	result = false;
			  	}
			}
			
			
			// The target check mirrors the source check and runs whatever the source check found,
			// so both errors can be reported at once.
			if(DataHelper.isWSDLPortType(DataHelper.getTargetInterface(component))){
				QName targetPortType = (QName)((WSDLPortType)DataHelper.getTargetInterface(component)).getPortType();
				QName ifmPortType = (QName)((WSDLPortType)DataHelper.getTargetInterface(ifm)).getPortType();
				if(!targetPortType.equals(ifmPortType)){
						message = ValidationPlugin.getResourceString("component_and_ifm_reference_not_match"); 
				    	diagnostics.add(
				    			new MediationValidationDiagnostic(MessageFormat.format(message, 
					                            new Object[] { component.getName(),
							                                   targetPortType.toString(), 
							                                   ifmPortType.toString()}), 
				    				                              Diagnostic.ERROR, DataHelper.getTargetInterface(component))); 
				    	result = false;
				  }
			}
			return result;
	   }		  
	 
}
