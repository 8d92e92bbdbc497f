/*
 * Validates an interface mediation model against its incoming (source) and outgoing (target)
 * interfaces, adding a MediationValidationDiagnostic for each rule broken. Each override calls the
 * matching IFMBaseEValidator check first and then adds its own rules, returning false if any rule
 * failed. A DataHelper built from either a Component or an InterfaceMediation supplies the
 * interface names and operation maps, and the same helper is shared with the type-matching and
 * completeness sub-validators. The set of source operation names persists across calls, so whether
 * a duplicate is reported depends on the order in which bindings are validated on one instance.
 * The four parameter mediation kinds all share the default-pattern direction check and a
 * fault-type presence check.
 */
package com.ibm.wbiserver.mediation.validation;

import com.ibm.wbiserver.mediation.validation.plugin.ValidationPlugin;
import com.ibm.wbit.mediation.model.BoTransform;
import com.ibm.wbit.mediation.model.FromLocation;
import com.ibm.wbit.mediation.model.InterfaceMediation;
import com.ibm.wbit.mediation.model.JavaSnippet;
import com.ibm.wbit.mediation.model.OperationBinding;
import com.ibm.wbit.mediation.model.ParameterBinding;
import com.ibm.wbit.mediation.model.ParameterMediation;
import com.ibm.wbit.mediation.model.PassThru;
import com.ibm.wbit.mediation.model.SetValue;
import com.ibm.wbit.mediation.model.TLocationType;
import com.ibm.wbit.mediation.model.TParamType;
import com.ibm.wbit.mediation.model.ToLocation;
import com.ibm.wbit.model.resolver.Resolver;
import com.ibm.wsspi.sca.scdl.Component;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * This class is the IFM validator for mediations that pass in
 * the mediation model $com.ibm.wbit.mediation.model.InterfaceMediation$
 * as the resource to be validated.
 */
public class MediationIFMValidator extends IFMBaseEValidator {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006."; 

	/**
	 * This is a set that the mediation validator will use to keep track of the
	 * source operations that have been used.  This set is needed to calculate
	 * whether a single source operation is bound to multiple targets.
	 */
	private HashSet sourceOperationSet = new HashSet( 4 );

	/**
	 * Consulted only in validateOperationBinding; when null, the one-way multiplicity check is
	 * skipped entirely.
	 */
	private QualifierSubValidator qualValidator = null;

	/**
	 * This is a helper that will help in accessing the IFM.
	 */
	private DataHelper helper = null;

	/**
	 * This is the validator that will do type matching
	 * in order to determine whether a mediation model is
	 * valid with respect to its parameter bindings.
	 */
	private TypeMatchingSubValidator typeValidator = null;

	/**
	 * This is the validator that will do validations
	 * to check if all targets in a mediation model
	 * are accounted for.
	 */
	private CompletenessSubValidator completenessValidator = null;

	/**
	 * This is the constructor that will construct a new instance of a
	 * mediation IFM validator.  This constructor will construct and
	 * initialize the validator for validating the IFM that exists
	 * for a given Component.
	 * @param componentArg
	 * 		This is the component that contains the IFM that will be validated.
	 * @param qual
	 * 		This is the qualifier used to determine what multiplicity is
	 * 		so that operation violations can be determined.
	 * @param modelFileArg
	 * 		This is the model file for the resource being validated.
	 * @param resolver
	 * 		This resolver is passed to the sub validators.
	 */
	public MediationIFMValidator(Component componentArg, QualifierSubValidator qual, IFile modelFileArg, Resolver resolver) {
		helper = new DataHelper(componentArg, modelFileArg);
		init(qual, modelFileArg, resolver);
	}

	/**
	 * This is the constructor that will construct a new instance of a
	 * mediation IFM validator.  This constructor will construct and
	 * initialize the validator for validating an interface mediation
	 * for the mediation model.
	 * @param ifm
	 * 		This is the interface mediation that will be validated.
	 * @param qual
	 * 		This is the qualifier used to determine what multiplicity is
	 * 		so that operation violations can be determined.
	 * @param modelFileArg
	 * 		This is the model file for the resource being validated.
	 * @param resolver
	 * 		This resolver is passed to the sub validators.
	 */
	public MediationIFMValidator(InterfaceMediation ifm, QualifierSubValidator qual, IFile modelFileArg, Resolver resolver) {
		helper = new DataHelper(ifm, modelFileArg);
		init(qual, modelFileArg, resolver);
	}

	/**
	 * Both constructors assign helper before calling this, which is required because the two
	 * sub-validators are built with that helper and would otherwise receive null.
	 */
	private void init(QualifierSubValidator qual, IFile modelFileArg, Resolver resolver) {
		qualValidator = qual;
		typeValidator = new TypeMatchingSubValidator(helper, resolver);
		completenessValidator = new CompletenessSubValidator(helper, resolver);
	}

	/**
	 * This is the method that will validate each OperationBinding
	 * found in the mediation model.  This method will determine 
	 * if the source and target operations that this OperationBinding
	 * states are used are valid based on the interface mediation being
	 * validated.
	 */
	@Override
	public boolean validateOperationBinding(OperationBinding binding, DiagnosticChain diagnostics, Map context) {
		// Stops at the first failure from the base check, so none of the interface or duplicate
		// checks below run for a structurally invalid binding.
		boolean result = true;
		result = super.validateOperationBinding(binding, diagnostics, context);
		if (!result) { return result; }

		String srcName = binding.getSource();
		String tarName = binding.getTarget();

		// Each interface type is turned into a namespace-qualified name, so two interfaces count
		// as the same only if both URI and name match.
		Object srcIntf = XMLTypeUtil.createQName(helper.getSourceInterfaceType().getURI(), helper.getSourceInterfaceType().getName(), null);
		Object tarIntf = XMLTypeUtil.createQName(helper.getTargetInterfaceType().getURI(), helper.getTargetInterfaceType().getName(), null);
		if (srcIntf.equals(tarIntf)) {
			// Binding an operation to itself on the same interface is rejected, and the method
			// returns at once without recording the source name in sourceOperationSet.
			if (srcName != null && tarName != null && srcName.equals(tarName)) {
				String message = ValidationPlugin.getResourceString("ifm_ob_src_tar_operations_same");
				diagnostics.add(new MediationValidationDiagnostic(MessageFormat.format(message, srcName), Diagnostic.ERROR, binding));
				return false;
			}
		}
		// A missing target operation is reported but does not stop the source checks, so one
		// binding can yield both diagnostics; the message lists the valid target operations.
		if (tarName != null && (!helper.getTargetOperationsMap().containsKey(tarName)) ) {
			String message = ValidationPlugin.getResourceString("ifm_ob_target_operation_not_found_in_outgoing_interface");  
			diagnostics.add(new MediationValidationDiagnostic(MessageFormat.format(message, tarName, helper.getTargetOperationsString()), Diagnostic.ERROR, binding));
			result = false;
		}
		if (srcName != null) {
			if (!helper.getSourceOperationsMap().containsKey(srcName)) {
				String message = ValidationPlugin.getResourceString("ifm_ob_source_operation_not_found_in_incoming_interface");
				diagnostics.add(new MediationValidationDiagnostic(MessageFormat.format(message, srcName, helper.getSourceOperationsString()), Diagnostic.ERROR, binding));
				result = false;
			} else {
				// Only a source name that exists in the incoming interface is recorded, so an
				// unknown name never blocks a later binding of a real operation.
				if (sourceOperationSet.contains(srcName)) {
					diagnostics.add(new MediationValidationDiagnostic(ValidationPlugin.getResourceString("ifm_ob_source_operation_may_only_be_bound_once"), Diagnostic.ERROR, binding));
					result = false;
				} else {
					sourceOperationSet.add(srcName);
				}
			}
		}

		// The sub-validators run only when both names are present and every check above passed,
		// which also guarantees tarName is a key of the target operations map used below.
		if (tarName != null && srcName != null && result) {
			// Compound assignment does not short-circuit, so the completeness check still runs and
			// reports even when type matching fails.
			result &= typeValidator.validateOperationBinding(binding, diagnostics, context);
			result &= completenessValidator.validateOperationBinding(binding, diagnostics, context);

			// With 0..N multiplicity the target must be one-way: for example, a target operation
			// with one output and no faults gives outputs size 1 and is rejected.
			if (qualValidator != null && qualValidator.mediationMultiplicity0toN()){
				OperationData od = (OperationData)helper.getTargetOperationsMap().get(tarName);
				if(od.getOutputs().size()>0 ||
					od.getFaults().size()>0){
					String message = ValidationPlugin.getResourceString("ifm_ob_target_operation_not_oneway");
					diagnostics.add(new MediationValidationDiagnostic(MessageFormat.format(message, tarName), Diagnostic.ERROR, binding));
					result = false;						
				}
			}
		}


		return result;
	}
		
    //A default binding pattern has to:
	//	-Not have both Output and Input in the same Default
	//  -Not have both Fault and Input in the same Default
	//  -Not have both Fault and Output in the same Default
	private boolean validateDefaultPattern(ParameterMediation pm, DiagnosticChain diagnostics, Map context)
	{
		boolean fromSrcInput = false;
		boolean fromTarOutput = false;
		boolean fromTarFault = false;
		
		for (Iterator paramBindIter = pm.getParameterBinding().iterator(); paramBindIter.hasNext();) {
			ParameterBinding pb  = (ParameterBinding)paramBindIter.next();
			FromLocation from = pb.getFrom();
			// Bindings with no from-location, or with a missing location or parameter type, are
			// skipped and never count toward a direction.
			if (from != null) {
				TLocationType fromLoc = pb.getFrom().getLocation();
				TParamType fromParamType = pb.getFrom().getParamType();
				if (fromLoc != null && fromParamType != null )
				{
					if (fromLoc.equals(TLocationType.SOURCE_LITERAL) &&
					    	fromParamType.equals(TParamType.INPUT_LITERAL) ) {
					    	fromSrcInput = true;
					    	continue;
					}
					if (fromLoc.equals(TLocationType.TARGET_LITERAL) ) {
					    if (fromParamType.equals(TParamType.OUTPUT_LITERAL) ) {
					        fromTarOutput = true;
					        continue;
					    } else if  (fromParamType.equals(TParamType.FAULT_LITERAL) ) {
					        fromTarFault = true;
					    }
					}
				}
			}
		}
		if ((fromSrcInput && fromTarOutput ) ||
		    (fromSrcInput && fromTarFault ) || 
		    (fromTarOutput && fromTarFault ) ) {			
			diagnostics.add(new MediationValidationDiagnostic(
					ValidationPlugin.getResourceString("ifm_pm_multiple_directions"),
					Diagnostic.WARNING, pm));
			return false;	
		}
		return true;
	}

	@Override
	public boolean validateBoTransform(BoTransform botransform, DiagnosticChain diagnostics, Map context) {
		// Each sub-check is merged with &= so all of them run and report even when an earlier one
		// fails.
		boolean result = super.validateBoTransform(botransform, diagnostics, context);
		result &= validateDefaultPattern(botransform, diagnostics, context);
		result &= validateMapPattern(botransform, diagnostics, context);

		boolean isFault = false;
		boolean fromTargetOutput = false;
		boolean fromTargetFault = false;
		boolean toSourceFault = false;
		boolean toSourceInput = false;

		for (Iterator paramBindIter = botransform.getParameterBinding().iterator(); paramBindIter.hasNext();) {
			ParameterBinding binding  = (ParameterBinding)paramBindIter.next();
			FromLocation from = binding.getFrom();
			if (from == null) 
				continue;
			TLocationType fromLoc = from.getLocation();
			if (fromLoc == null)
				continue;
			TParamType fromParType = from.getParamType();
			if (fromParType == null)
				continue;
			// Any fault parameter type on a from-location marks the transform as fault-handling,
			// whatever its location, which later requires both fault types to be set.
			if(fromParType.equals(TParamType.FAULT_LITERAL))
				isFault = true;
			if(fromLoc.equals(TLocationType.TARGET_LITERAL)){
				if(fromParType.equals(TParamType.FAULT_LITERAL))
					fromTargetFault = true;
				else if(fromParType.equals(TParamType.OUTPUT_LITERAL))
					fromTargetOutput = true;
			}
			// An intermediate from-location may only carry output; the diagnostic is attached to
			// the from-location itself rather than to the transform.
			if(fromLoc.equals(TLocationType.INTERMEDIATE_LITERAL) &&
			   !fromParType.equals(TParamType.OUTPUT_LITERAL)){
				diagnostics.add(new MediationValidationDiagnostic(
						ValidationPlugin.getResourceString("ifm_bo_from_intermediate_paramtype_must_be_output"),
						Diagnostic.ERROR, from));
				result = false;
			}
			// To-locations are scanned for every binding with a usable from-location, and the
			// flags are combined across bindings, so the conflicting pair may come from different
			// bindings.
			for (Iterator toIter = binding.getTo().iterator(); toIter.hasNext();) {
				ToLocation to = (ToLocation)toIter.next();
				TLocationType toLoc = to.getLocation();
				if(toLoc == null)
					continue;		
				TParamType toParType = to.getParamType();			
				if(toParType == null)
					continue;
				if(toLoc.equals(TLocationType.SOURCE_LITERAL)){
					if(toParType.equals(TParamType.FAULT_LITERAL))
						toSourceFault = true;
					else if(toParType.equals(TParamType.INPUT_LITERAL))
						toSourceInput = true;
				}
			}
		}
		if(isFault){
			if(botransform.getSrcFaultType() == null || botransform.getTgtFaultType() == null){
				diagnostics.add(new MediationValidationDiagnostic(
						ValidationPlugin.getResourceString("ifm_bo_src_tgt_faulttypes_missing"),
						Diagnostic.ERROR, botransform));
				result = false;				
			}
		}
		// Flags mixed directions, for example a target fault feeding a source input, or a target
		// output feeding a source fault.
		if ((fromTargetFault && toSourceInput) ||(fromTargetOutput && toSourceFault)) {			
				diagnostics.add(new MediationValidationDiagnostic(
						ValidationPlugin.getResourceString("ifm_bo_invalid_paramtype_attrib"),
						Diagnostic.ERROR, botransform));
				result = false;
		}
		return result;
	}
	
	//A map pattern has to go from source through intermediate to target
	//or from target through intermediate to source.
	//
	//This validation will not check the pieces of the from and to for a map pattern
	//that will be done by other validation routines.
	private boolean validateMapPattern(BoTransform botransform, DiagnosticChain diagnostics, Map context) {
		boolean result = true;
		boolean srcToInter = false;
		boolean interToTar = false;
		boolean tarToInter = false;
		boolean interToSrc = false;

		for (Iterator paramBindIter = botransform.getParameterBinding().iterator(); paramBindIter.hasNext();) {
			ParameterBinding binding  = (ParameterBinding)paramBindIter.next();
			if (binding.getFrom() == null || binding.getFrom().getLocation() == null){
			    continue;
			}
			TLocationType fromLoc = binding.getFrom().getLocation();
			// Every branch ends in break, so for each binding only the first to-location with a
			// non-null location is classified; any later to-locations have no effect on the flags.
			for (Iterator toIter = binding.getTo().iterator(); toIter.hasNext();) {
				ToLocation to = (ToLocation)toIter.next();
				TLocationType toLoc = to.getLocation();
				if (toLoc == null) {
					continue;
				}
				if ( fromLoc.equals(TLocationType.SOURCE_LITERAL) && 
					 toLoc.equals(TLocationType.INTERMEDIATE_LITERAL) ) {
					srcToInter = true;
					break;
				} else if (fromLoc.equals(TLocationType.INTERMEDIATE_LITERAL)) {
					if (toLoc.equals(TLocationType.TARGET_LITERAL)) {
						interToTar = true;
						break;							
					} else if (toLoc.equals(TLocationType.SOURCE_LITERAL)) {
				    	interToSrc = true;
				    } 
				    break;	
				} else if (fromLoc.equals(TLocationType.TARGET_LITERAL) && 
					 toLoc.equals(TLocationType.INTERMEDIATE_LITERAL) ) {
					tarToInter = true;
					break;
				}
				break;
			}
		}

		// When both srcToInter and tarToInter are set, this first branch is taken and tarToInter
		// counts as a disallowed extra hop, so an error is reported.
		if (srcToInter) {
			// a 3 stage mapping is not supported by botransform either
			if ((interToTar && (tarToInter || interToSrc)) || !interToTar) {
				diagnostics.add(new MediationValidationDiagnostic(
						ValidationPlugin.getResourceString("ifm_bo_source-map-target_binding_pattern_not_used"),
						Diagnostic.ERROR, botransform));
				result = false;
			}
		} else if (tarToInter) {
			// a 3 stage mapping is not supported by botransform either
			if ((interToSrc && (srcToInter || interToTar)) || !interToSrc) {
				diagnostics.add(new MediationValidationDiagnostic(
						ValidationPlugin.getResourceString("ifm_bo_target-map-source_binding_pattern_not_used"),
						Diagnostic.ERROR, botransform));
				result = false;
			}
		} else {
			diagnostics.add(new MediationValidationDiagnostic(
					ValidationPlugin.getResourceString("ifm_bo_missing_intermediate_binding"),
					Diagnostic.ERROR, botransform));
			result = false;
		}

		return result;
	}
	
	@Override
	public boolean validatePassThru(PassThru passthru, DiagnosticChain diagnostics, Map context) {
	    // Runs the base and default-pattern checks before its own loop, and their results are kept
	    // with &=.
	    boolean result = super.validatePassThru(passthru, diagnostics, context);
		result &= validateDefaultPattern(passthru, diagnostics, context);	    
	    boolean isFault = false;

		for (Iterator paramBindIter = passthru.getParameterBinding().iterator(); paramBindIter.hasNext();) {
			ParameterBinding pb  = (ParameterBinding)paramBindIter.next();
			FromLocation from = pb.getFrom();
			// Stays null when there is no from-location, which disables the parameter-type
			// mismatch check for every to-location of that binding.
			TParamType fromParType = null;
			if (from != null) {
				TLocationType fromLoc = from.getLocation();
				fromParType =  from.getParamType();
				if(fromLoc != null){
					// A pass-through may not use the intermediate location on either side; each
					// offending location gets its own diagnostic.
					if(fromLoc.equals(TLocationType.INTERMEDIATE_LITERAL)){
						diagnostics.add(new MediationValidationDiagnostic(
								ValidationPlugin.getResourceString("ifm_passthru_invalid_from_attribs"),
								Diagnostic.ERROR, from));
						result = false;
					} 
				}
				if(TParamType.FAULT_LITERAL.equals(fromParType))
					isFault = true;
			}
			for (Iterator toIter = pb.getTo().iterator(); toIter.hasNext();) {
				ToLocation to = (ToLocation)toIter.next();
				TLocationType toLoc = to.getLocation();
				TParamType toParType = to.getParamType();
				if(toLoc != null){
					if(toLoc.equals(TLocationType.INTERMEDIATE_LITERAL)){
						diagnostics.add(new MediationValidationDiagnostic(
								ValidationPlugin.getResourceString("ifm_passthru_invalid_to_attribs"),
								Diagnostic.ERROR, to));
						result = false;
					} 
				}
				// Enum literals are compared by identity, so any differing pair such as input to
				// output is reported, once per mismatching to-location.
				if(fromParType != null && toParType != null && fromParType != toParType){
					diagnostics.add(new MediationValidationDiagnostic(
							ValidationPlugin.getResourceString("ifm_passthru_paramtypes_mismatch"),
							Diagnostic.ERROR, to));
					result = false;
				}
			}
		}
	    // A fault on any from-location requires both the source and target fault types to be set.
	    if(isFault){
	    	if(passthru.getSrcFaultType() == null || passthru.getTgtFaultType() == null){
	    		diagnostics.add(new MediationValidationDiagnostic(
	    				ValidationPlugin.getResourceString("ifm_passthru_src_tgt_faulttypes_missing"),
	    				Diagnostic.ERROR, passthru));
	    		result = false;			    		
	    	}
	    }
	    return result;
	}
	
	@Override
	public boolean validateJavaSnippet(JavaSnippet javasnippet, DiagnosticChain diagnostics, Map context) {
	    // Applies the same rules as validatePassThru (no intermediate on either side, matching
	    // parameter types, fault types present when faults are used) but reports with its own
	    // message keys.
	    boolean result = super.validateJavaSnippet(javasnippet, diagnostics, context);
		result &= validateDefaultPattern(javasnippet, diagnostics, context);	    
	    boolean isFault = false;

		for (Iterator paramBindIter = javasnippet.getParameterBinding().iterator(); paramBindIter.hasNext();) {
			ParameterBinding pb  = (ParameterBinding)paramBindIter.next();
			FromLocation from = pb.getFrom();
			TParamType fromParType = null;
			if (from != null) {
				TLocationType fromLoc = from.getLocation();
				fromParType =  from.getParamType();
				if(fromLoc != null){
					if(fromLoc.equals(TLocationType.INTERMEDIATE_LITERAL)){
						diagnostics.add(new MediationValidationDiagnostic(
								ValidationPlugin.getResourceString("ifm_javasnippet_invalid_from_attribs"),
								Diagnostic.ERROR, from));
						result = false;
					} 
				}
				if(TParamType.FAULT_LITERAL.equals(fromParType))
					isFault = true;
			}
			for (Iterator toIter = pb.getTo().iterator(); toIter.hasNext();) {
				ToLocation to = (ToLocation)toIter.next();
				TLocationType toLoc = to.getLocation();
				TParamType toParType = to.getParamType();
				if(toLoc != null){
					if(toLoc.equals(TLocationType.INTERMEDIATE_LITERAL)){
						diagnostics.add(new MediationValidationDiagnostic(
								ValidationPlugin.getResourceString("ifm_javasnippet_invalid_to_attribs"),
								Diagnostic.ERROR, to));
						result = false;
					} 
				}
				// Each to-location is compared to the binding's from parameter type independently,
				// so a binding with two mismatching to-locations yields two diagnostics.
				if(fromParType != null && toParType != null && fromParType != toParType){
					diagnostics.add(new MediationValidationDiagnostic(
							ValidationPlugin.getResourceString("ifm_javasnippet_paramtypes_mismatch"),
							Diagnostic.ERROR, to));
					result = false;
				}
			}
		}
	    if(isFault){
	    	if(javasnippet.getSrcFaultType() == null || javasnippet.getTgtFaultType() == null){
	    		diagnostics.add(new MediationValidationDiagnostic(
	    				ValidationPlugin.getResourceString("ifm_javasnippet_src_tgt_faulttypes_missing"),
	    				Diagnostic.ERROR, javasnippet));
	    		result = false;			    		
	    	}
	    }
	    return result;
	}
	
	@Override
	public boolean validateParameterBinding(ParameterBinding binding, DiagnosticChain diagnostics, Map context) {
	    boolean result = true;
	    // Own checks run only after the base check passes; the from-location and each
	    // to-location's location are then dereferenced directly.
	    result = super.validateParameterBinding(binding, diagnostics, context);
	    if (!result) { return result; }
	    
		FromLocation from = binding.getFrom();
		// Holds the location name of the first to-location that differs from the from-location,
		// and every later to-location must share that name.
		HashSet hs = new HashSet(4);
		for (Iterator iter = binding.getTo().iterator(); iter.hasNext();) {
			ToLocation to = (ToLocation)iter.next();
			// A to-location at the same location as the from-location is reported and skipped, so
			// it is never recorded as the reference location.
			if (to.getLocation().equals(from.getLocation())) {
			    diagnostics.add(new MediationValidationDiagnostic(ValidationPlugin.getResourceString("ifm_pb_to_location_and_from_location_must_not_be_equal"), Diagnostic.ERROR, to));
			    result = false;
			    continue;
			}
			// For example, from source with to-locations at target then intermediate: target is
			// recorded, and the intermediate one is reported because its name is not in the set.
			if (hs.size() == 0) {				
				hs.add(to.getLocation().getName());
			} else if( !hs.contains(to.getLocation().getName())) {
				diagnostics.add(new MediationValidationDiagnostic(ValidationPlugin.getResourceString("ifm_pb_all_to_location_should_be_same"), Diagnostic.ERROR, to));
			    result = false;
			}
		}
	    return result;
	}
		
	@Override
	public boolean validateFromLocation(FromLocation location, DiagnosticChain diagnostics, Map context) {
	    boolean result = true;
	
	    // The base check is skipped only for an intermediate from-location that
	    // isSetValueMediation accepts; every other from-location goes through it.
	    if (!isSetValueMediation(location) || (TLocationType.INTERMEDIATE_LITERAL != location.getLocation())) {
	    	result = super.validateFromLocation(location, diagnostics, context);    	
	    }
	    
	    if (!result) { return result; }
	
		// paramType is read without a null check and is used only for source and target locations;
		// intermediate from-locations get no parameter-type rule here.
		TParamType paramType = location.getParamType();
		TLocationType locationType =  location.getLocation();
		if (locationType == null) 
			return result;
		// A source from-location must be input, while a target from-location may be anything
		// except input, that is output or fault.
		if(locationType.equals(TLocationType.SOURCE_LITERAL)){
			if(!paramType.equals(TParamType.INPUT_LITERAL)){
				diagnostics.add(new MediationValidationDiagnostic(ValidationPlugin.getResourceString("ifm_pb_from_source_paramtype_must_be_input"), Diagnostic.ERROR, location));
				result = false;
			}
		}
		else if(locationType.equals(TLocationType.TARGET_LITERAL)){
			if(paramType.equals(TParamType.INPUT_LITERAL)){
				diagnostics.add(new MediationValidationDiagnostic(ValidationPlugin.getResourceString("ifm_pb_from_target_paramtype_must_be_output_or_fault"), Diagnostic.ERROR, location));
				result = false;
			}
		}
	    return result;
	}
	
	// Checks by classifier id whether the object is a from location
	// inside a parameter binding of a set value mediation.
	private boolean isSetValueMediation(EObject eobj) {

		// Tests the classifier id of the object, of its container and of the container's container
		// against fixed numbers, and answers true only when all three match.
		if (eobj == null) { 
			return false;
		} else if (eobj.eClass().getClassifierID() != 2) { 
			return false;
		}  else if (eobj.eContainer().eClass().getClassifierID() != 6) {
			return false;
		} else if (eobj.eContainer().eContainer().eClass().getClassifierID() != 9) {
			return false;
		}
			
		return true;
	}


	
	@Override
	public boolean validateToLocation(ToLocation location, DiagnosticChain diagnostics, Map context) {
	    boolean result = true;
	    result = super.validateToLocation(location, diagnostics, context);
	    // Own checks run only after the base check passes.
	    if (!result) { return result; }
	
		TParamType paramType = location.getParamType();
		TLocationType locationType =  location.getLocation();
		if (locationType == null) 
			return result;
		// A value flowing into the target or into an intermediate location must be an input, while
		// one flowing back to the source must not be an input.
		if(locationType.equals(TLocationType.TARGET_LITERAL)){
			if(!paramType.equals(TParamType.INPUT_LITERAL)){
				diagnostics.add(new MediationValidationDiagnostic(ValidationPlugin.getResourceString("ifm_pb_to_target_paramtype_must_be_input"), Diagnostic.ERROR, location));
				result = false;
			}
		}
		else if(locationType.equals(TLocationType.INTERMEDIATE_LITERAL)){
			if(!paramType.equals(TParamType.INPUT_LITERAL)){
				diagnostics.add(new MediationValidationDiagnostic(ValidationPlugin.getResourceString("ifm_pb_to_intermediate_paramtype_must_be_input"), Diagnostic.ERROR, location));
				result = false;
			}
		}
		else if(locationType.equals(TLocationType.SOURCE_LITERAL)){
			if(paramType.equals(TParamType.INPUT_LITERAL)){
				diagnostics.add(new MediationValidationDiagnostic(ValidationPlugin.getResourceString("ifm_pb_to_source_paramtype_must_be_output_or_fault"), Diagnostic.ERROR, location));
				result = false;
			}
		}
	    return result;
	}
	
	@Override
	public boolean validateSetValue(SetValue setvalue, DiagnosticChain diagnostics, Map context) {
	    // Like the other mediation kinds it merges the base and default-pattern results, then
	    // checks each binding's constant value and locations.
	    boolean result = super.validateSetValue(setvalue, diagnostics, context);

		result &= validateDefaultPattern(setvalue, diagnostics, context);	

	    boolean isFault = false;
		
		for (Iterator paramBindIter = setvalue.getParameterBinding().iterator(); paramBindIter.hasNext();) {
			ParameterBinding binding  = (ParameterBinding)paramBindIter.next();
			FromLocation from = binding.getFrom();
			TLocationType fromLoc =	null;
			TParamType fromParType = null;		
			if (from != null) {	
				String value = from.getValue();
			    // A null value and an empty value are both reported, the empty one as a WARNING,
			    // but either makes the method return false.
			    if (value == null) {
			    	diagnostics.add(new MediationValidationDiagnostic(ValidationPlugin.getResourceString("type_setvalue_conversion_fail"), Diagnostic.ERROR, binding));
			    	result = false;
			    } else if (value.isEmpty()) {
			    	diagnostics.add(new MediationValidationDiagnostic(ValidationPlugin.getResourceString("ifm_setvalue_constant_value_missing"), Diagnostic.WARNING, binding));
			    	result = false;
			    }
			    
				fromLoc = from.getLocation();
				if(fromLoc != null){
					// The parameter type is read only when both a location and a param name are
					// present, so a from-location without a param never marks the set-value as
					// fault-handling and skips the cross-type check below.
					String fromParam = from.getParam();
					if(fromParam != null) {
						fromParType =  from.getParamType();
						if(TParamType.FAULT_LITERAL.equals(fromParType))
							isFault = true;
					}
				}				
			}
			for (Iterator toIter = binding.getTo().iterator(); toIter.hasNext();) {
				ToLocation to = (ToLocation)toIter.next();
				TLocationType toLoc = to.getLocation();
				TParamType toParType = to.getParamType();
				if(toLoc != null){
					// A set-value may not write to the intermediate location; the diagnostic is
					// attached to the offending to-location.
					if(toLoc.equals(TLocationType.INTERMEDIATE_LITERAL)){
						diagnostics.add(new MediationValidationDiagnostic(
								ValidationPlugin.getResourceString("ifm_setvalue_invalid_to_attribs"),
								Diagnostic.ERROR, to));
						result = false;
					} 
				}
				// fromLoc is never null here because fromParType is only set after fromLoc was
				// found non-null; an intermediate from-location is exempt from the cross-type
				// rule.
				if(toParType != null && fromParType != null
					&& !fromLoc.equals(TLocationType.INTERMEDIATE_LITERAL)){
					// Rejects a fault written to an output and an output written to a fault; every
					// other pairing, including input with anything, passes this check.
					if((fromParType.equals(TParamType.FAULT_LITERAL)&& toParType.equals(TParamType.OUTPUT_LITERAL))||
				       (fromParType.equals(TParamType.OUTPUT_LITERAL)&& toParType.equals(TParamType.FAULT_LITERAL))){
						diagnostics.add(new MediationValidationDiagnostic(
							ValidationPlugin.getResourceString("ifm_setvalue_invalid_paramtype_attrib"),
							Diagnostic.ERROR, to));
						result = false;
					}														
				}
			}
		}
	    // When any from-location carries a fault parameter type, both the source and target fault
	    // types must be set.
	    if(isFault){
	    	if(setvalue.getSrcFaultType() == null || setvalue.getTgtFaultType() == null){
	    		diagnostics.add(new MediationValidationDiagnostic(
	    				ValidationPlugin.getResourceString("ifm_setvalue_src_tgt_faulttypes_missing"),
	    				Diagnostic.ERROR, setvalue));
	    		result = false;			    		
	    	}
	    }
	    return result;
	}

}
