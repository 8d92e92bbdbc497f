/*
 * Checks that one operation binding in a mediation is complete. Every target input and source
 * output parameter must be bound, fault parameters must be paired consistently, and each map must
 * get all of its inputs; problems go to the diagnostic chain as ERROR or WARNING entries.
 * validateOperationBinding walks the binding's parameter mediations and hands each one to
 * validateBoTransform or validateParameterMediation. Those two methods record bound parameter
 * names in sets and maps that the caller creates and shares across all mediations of the binding.
 * The caller then compares the recorded bindings with the operation data from the DataHelper, and
 * the dynRel field plus a MapBindingData object drive the request/response map subset warnings.
 */
package com.ibm.wbiserver.mediation.validation;

import com.ibm.wbiserver.map.plugin.model.BusinessObjectMap;
import com.ibm.wbiserver.map.plugin.model.impl.PropertyMapImpl;
import com.ibm.wbiserver.map.plugin.model.util.MapResolverUtil;
import com.ibm.wbiserver.mediation.validation.plugin.ValidationPlugin;
import com.ibm.wbiserver.mediation.validation.util.Utils;
import com.ibm.wbit.mediation.model.BoTransform;
import com.ibm.wbit.mediation.model.FromLocation;
import com.ibm.wbit.mediation.model.OperationBinding;
import com.ibm.wbit.mediation.model.ParameterBinding;
import com.ibm.wbit.mediation.model.ParameterMediation;
import com.ibm.wbit.mediation.model.TLocationType;
import com.ibm.wbit.mediation.model.TParamType;
import com.ibm.wbit.mediation.model.ToLocation;
import com.ibm.wbit.model.resolver.Resolver;

import commonj.sdo.Type;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;

public class CompletenessSubValidator {
	
	public static final String COPYRIGHT ="(C) Copyright IBM Corporation 2004, 2006."; //$NON-NLS-1$
	
	/**
	 * Supplies the source and target operation maps, keyed by the binding's source and target,
	 * that validateOperationBinding reads its OperationData from.
	 */
	private DataHelper helper = null;
	/**
	 * Used to build OperationData for a transform's map name and to look up the business object
	 * map in isDynamicRel.
	 */
	private Resolver resolver;
	
	/**
	 * Cleared at the start of each validateOperationBinding and overwritten by every BoTransform,
	 * so after the walk it holds the result for the last BoTransform processed; it gates both map
	 * subset warnings.
	 */
	boolean dynRel = false;
	
	public CompletenessSubValidator(DataHelper helperArg, Resolver rslvr) {
		super();
		helper = helperArg;
		resolver = rslvr;
	}

/**
 * Returns true only when no check fails. Every step combines into result with &= or sets it to
 * false, so a later passing check never clears an earlier failure, and diagnostics keep being
 * collected after the first problem.
 */
public boolean validateOperationBinding(OperationBinding operationBinding, DiagnosticChain diagnostics, Map context) {
	
	boolean result = true;
	// The instance is reused across bindings, so a relationship map seen in an earlier binding
	// must not leak into this one.
	dynRel = false;

	OperationData sourceOperationData = (OperationData)helper.getSourceOperationsMap().get(operationBinding.getSource());
	OperationData targetOperationData = (OperationData)helper.getTargetOperationsMap().get(operationBinding.getTarget());
	// These four collections are shared by every parameter mediation of this binding, so a
	// parameter bound in two different mediations is still caught as a duplicate.
	// targetFaultBindings maps a target fault type to the source fault type paired with it, and
	// sourceFaultBindings maps a fault key string to its FaultBindingData.
	HashSet targetInputBindings = new HashSet(4);
	HashSet sourceOutputBindings = new HashSet(4);
	HashMap targetFaultBindings = new HashMap(4);
	HashMap sourceFaultBindings = new HashMap(4);
	
	// Collects the map parameter names from resolved request-side and response-side transforms for
	// the subset checks further down.
	MapBindingData mbd = new MapBindingData();

	Iterator paramMedIter = operationBinding.getParameterMediation().iterator();
	while (paramMedIter.hasNext()) {
		ParameterMediation paramMed = (ParameterMediation)paramMedIter.next();
		
		// The EMF classifier id picks the validator.
		int classifierId = paramMed.eClass().getClassifierID();

		switch (classifierId) {
			case 0 :  // BoTransform
				result &= validateBoTransform ((BoTransform)paramMed, sourceOperationData, targetOperationData, targetInputBindings, sourceOutputBindings, targetFaultBindings, sourceFaultBindings, mbd,diagnostics, context); 
		        break;
			// These three ids share the plain parameter-mediation checks; any other classifier id
			// is skipped without a diagnostic.
			case 4 :
		    case 8 :
			case 9 :
				result &= validateParameterMediation(paramMed, sourceOperationData, targetOperationData, targetInputBindings, sourceOutputBindings, targetFaultBindings, sourceFaultBindings, diagnostics, context);
				break;
		}
	}
	
	// For a multipart input, each named part must appear in targetInputBindings, and each missing
	// part gets its own error.
	if (targetOperationData.isMultipartInput()) {
		Iterator iter = targetOperationData.getInputs().keySet().iterator();
		while (iter.hasNext()) {
			Object propName = iter.next();
			if (!targetInputBindings.contains(propName)) {
				String message = ValidationPlugin.getResourceString ("completeness_target_operation_input_parameter_not_bound");//$NON-NLS-1$
				diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, propName, targetOperationData.getOperationName()), Diagnostic.ERROR, operationBinding));
				result = false;
			}
		}
	}
	else {
		// For a single-part input, only the counts are compared and the keys are Types, so the
		// first key is formatted with Utils.typeToString. For example, one input key and no
		// binding gives 1 != 0 and an error that names that type; an empty key set with one
		// binding reports the literal "null".
		Set tInKey = targetOperationData.getInputs().keySet();
		if (tInKey.size() != targetInputBindings.size()) {
			String param = tInKey.isEmpty() ? "null" : Utils.typeToString((Type)(tInKey.iterator().next())); //$NON-NLS-1$
			String message = ValidationPlugin.getResourceString ("completeness_target_operation_input_parameter_not_bound");//$NON-NLS-1$
			diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, param, targetOperationData.getOperationName()), Diagnostic.ERROR, operationBinding));
			result = false;
		}
	}

	// Mirrors the target input check for the source operation's outputs, which are written back to
	// the caller.
	if (sourceOperationData.isMultipartOutput()) {
		Iterator iter = sourceOperationData.getOutputs().keySet().iterator();
		while (iter.hasNext()) {
			Object propName = iter.next();
			if (!sourceOutputBindings.contains(propName)) {
				String message = ValidationPlugin.getResourceString ("completeness_source_operation_output_parameter_not_bound");//$NON-NLS-1$
				diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, propName, sourceOperationData.getOperationName()), Diagnostic.ERROR, operationBinding));
				result = false;
			}
		}
	}
	else {
		Set sOutKey = sourceOperationData.getOutputs().keySet();
		if (sOutKey.size() != sourceOutputBindings.size()) {
			String param = sOutKey.isEmpty() ? "null" : Utils.typeToString((Type)(sOutKey.iterator().next())); //$NON-NLS-1$
			String message = ValidationPlugin.getResourceString ("completeness_source_operation_output_parameter_not_bound");//$NON-NLS-1$
			diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, param, sourceOperationData.getOperationName()), Diagnostic.ERROR, operationBinding));
			result = false;
		}
	}
	
	// Only applies when dynRel is set. Every output of a response-side map must also be an input
	// of a request-side map; for example, request inputs {A, B} and response outputs {A, C} fail
	// because of C. The diagnostic is only a warning, but result still becomes false.
	if (!mbd.requestMapInputs.containsAll(mbd.responseMapOutputs) && dynRel) {
		String message = ValidationPlugin.getResourceString("completeness_response_map_outputs_not_subset_of_request_map_inputs");//$NON-NLS-1$
		diagnostics.add(new MediationValidationDiagnostic(MessageFormat.format(message, new Object[0]), Diagnostic.WARNING, operationBinding));
		result = false;
	}
	
	// The reverse pairing: every response-side map input must be among the request-side map
	// outputs.
	if (!mbd.requestMapOutputs.containsAll(mbd.responseMapInputs) && dynRel) {
		String message = ValidationPlugin.getResourceString("completeness_response_map_inputs_not_subset_of_request_map_outputs");//$NON-NLS-1$
		diagnostics.add(new MediationValidationDiagnostic(MessageFormat.format(message, new Object[0]), Diagnostic.WARNING, operationBinding));
		result = false;
	}

	// Each declared target fault must either have been read by some mediation or have the same key
	// among the source operation's faults.
	if (targetOperationData.isWsdlPortType()) {
		Collection srcOpFaultQN = sourceOperationData.getFaults().keySet();		
		Iterator iter = targetOperationData.getFaults().keySet().iterator();
		while (iter.hasNext()) {
			Object qn = iter.next();
			//need to account for situation where target fault bounded to source 
			//service call fault while not specified in source operation
			if (!targetFaultBindings.keySet().contains(qn) && !srcOpFaultQN.contains(qn)) {
				String message = ValidationPlugin.getResourceString ("completeness_target_operation_fault_not_bound");//$NON-NLS-1$
				diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, qn, targetOperationData.getOperationName()), Diagnostic.WARNING, operationBinding));
				result = false;
			}
		}		
	}

	// Only fault pairs that some mediation created a FaultBindingData for are checked. A source
	// fault that no mediation touched has no entry and produces no diagnostic here.
	if (sourceOperationData.isWsdlPortType()) {
		//	check source fault parameters
		Iterator iter = sourceFaultBindings.values().iterator();
		while (iter.hasNext()) {
			FaultBindingData fbd = (FaultBindingData)iter.next();
			HashSet hs = fbd.getBindings();
			// For a multipart fault, every part name of that source fault type must be in the set
			// written by the mediations.
			if (sourceOperationData.isMultipartFault(fbd.getSrcFaultType())) {
				Set st = sourceOperationData.getFaultsKeySet(fbd.getSrcFaultType());
				if (st != null) {
					Iterator iter1 = st.iterator();
					while (iter1.hasNext()) {
						Object nm = iter1.next();
						if (!hs.contains(nm)) {
							String message = ValidationPlugin.getResourceString ("completeness_source_operation_fault_parameter_not_bound");//$NON-NLS-1$
							diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, nm, fbd.getSrcFaultType(), sourceOperationData.getOperationName()), Diagnostic.ERROR, operationBinding));
							result = false;
						}
					}
				}
			}
			else {
				// For a single-part fault, only the counts are compared, and a missing key set
				// (null) skips the check.
				Set st = sourceOperationData.getFaultsKeySet(fbd.getSrcFaultType());
				if (st != null && st.size() != hs.size()) {
					// When the key set is empty, the fault type itself is named in the message
					// instead of a part type.
					String param = st.isEmpty() ? fbd.getSrcFaultType().toString() : Utils.typeToString((Type)(st.iterator().next())); //$NON-NLS-1$
					String message = ValidationPlugin.getResourceString ("completeness_source_operation_single_fault_parameter_not_bound");//$NON-NLS-1$
					diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, param, sourceOperationData.getOperationName()), Diagnostic.ERROR, operationBinding));
					result = false;
				}				
			}
		}
	}
	       
	return result;
}


/**
 * Checks one BoTransform: every parameter it reads or writes must exist on the source operation,
 * the target operation or the resolved map. It records target inputs, source outputs and fault
 * writes in the shared collections so duplicates across mediations are caught. It also records the
 * map's parameter names on the request or response side of mbd. A conflicting target-fault pairing
 * returns false at once and skips the remaining bindings and the map-input check.
 */
private boolean validateBoTransform(BoTransform botransform, OperationData sourceOperationData, OperationData targetOperationData,
							  HashSet targetInputBindings, HashSet sourceOutputBindings, HashMap targetFaultBindings, HashMap sourceFaultBindings, MapBindingData mbd,
							  DiagnosticChain diagnostics, Map context) {

	boolean result = true;
	boolean firstOccur = true;
	HashSet faultBindings = null;
	Object mapName = botransform.getMapname();
	
	// Overwrites the field, so a later BoTransform in the same binding replaces this value.
	dynRel = isDynamicRel(mapName);

	// Fetches or creates the fault entry for this source/target fault pair. The key includes the
	// map name, so the same fault pair passed through two different maps is tracked separately. If
	// either fault type is null, no key is built, faultBindings stays null, and source fault
	// writes below are skipped.
	if (sourceOperationData.isWsdlPortType()) {
		FaultBindingData fbd = getFaultBindingData(sourceFaultBindings, botransform.getSrcFaultType(), botransform.getTgtFaultType(), mapName);
		if (fbd != null){
			faultBindings = fbd.getBindings();
		}
	}

	// If the map name does not resolve, the intermediate-location checks below are skipped through
	// isMapResolved.
	OperationData mapData = new OperationData(botransform.getMapname(), resolver);
	// Local to this transform, so each map input may be bound once per transform, unlike the
	// target and source sets, which are shared.
	HashSet mapInputBindings = new HashSet(4);
	
	// These flags decide whether the map's parameters count as request-side (fed from a source
	// input) or response-side (fed from a target output).
	boolean fromTargetOutput = false;
	boolean fromSourceInput = false;

	Iterator bindingIter = botransform.getParameterBinding().iterator();
	while (bindingIter.hasNext()) {
		ParameterBinding binding = (ParameterBinding)bindingIter.next();

		FromLocation from = binding.getFrom();
		
		// A binding may have no from location, in which case only its to locations are checked.
		if (from != null && from.getLocation() != null) {
			// Any source read must be declared on the source operation; only a source input read
			// marks the map as request-side.
			if (from.getLocation().equals(TLocationType.SOURCE_LITERAL)) {
				if (!sourceOperationData.existsParameter(from.getParam(), from.getParamType().getValue())) {
					String message = ValidationPlugin.getResourceString ("ifm_pm_param_not_declared_in_operation");//$NON-NLS-1$
					diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, from.getParam(), sourceOperationData.getOperationName()), Diagnostic.ERROR, from));
					result = false;
				} 
				else if (from.getParamType().equals(TParamType.INPUT_LITERAL)) {
					fromSourceInput = true;
				}
			}
			else if (from.getLocation().equals(TLocationType.TARGET_LITERAL)) {
				// Only target output and target fault reads are checked; other target reads pass
				// without a diagnostic.
				if (from.getParamType().equals(TParamType.OUTPUT_LITERAL)) {
					if (!targetOperationData.existsParameter(from.getParam(), from.getParamType().getValue())) {
						String message = ValidationPlugin.getResourceString ("ifm_pm_param_not_declared_in_operation");//$NON-NLS-1$
						diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, from.getParam(), targetOperationData.getOperationName()), Diagnostic.ERROR, from));
						result = false;
					} 
					else {
						fromTargetOutput = true;
					}
				}
				else if (from.getParamType().equals(TParamType.FAULT_LITERAL) && targetOperationData.isWsdlPortType()) {
					// The pairing conflict is checked only on the first target-fault read of this
					// transform. If the target fault is already paired with a different source
					// fault, the method stops with false.
					if (firstOccur) {
						Object qn = targetFaultBindings.get(botransform.getTgtFaultType());
						if (qn != null) {
							if (!qn.equals(botransform.getSrcFaultType())) {
								String message = ValidationPlugin.getResourceString ("ifm_pm_target_fault_binding_only_once");//$NON-NLS-1$
								diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, Utils.qnameToString(botransform.getTgtFaultType())), Diagnostic.ERROR, botransform));
								return false;
							}
						}
					}
					// The read parameter must be a part of this particular target fault type, not
					// just any fault.
					if (targetOperationData.getFaultParameterType(from.getParam(), botransform.getTgtFaultType()) == null) {
						String message = ValidationPlugin.getResourceString ("ifm_pm_fault_param_not_declared_in_operation");//$NON-NLS-1$
						diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, from.getParam(), Utils.qnameToString(botransform.getTgtFaultType()), targetOperationData.getOperationName()), Diagnostic.ERROR, from));
						result = false;
					}				
					// After the first read, the pairing is recorded and faultBindings is fetched
					// again. getFaultBindingData returns the existing entry for an existing key,
					// so parts added earlier are kept.
					if (firstOccur) {
						firstOccur = false;
						FaultBindingData fbd = getFaultBindingData(sourceFaultBindings, botransform.getSrcFaultType(), botransform.getTgtFaultType(), mapName);
						faultBindings = fbd == null ? null : fbd.getBindings();
						targetFaultBindings.put(botransform.getTgtFaultType(), botransform.getSrcFaultType());
					}	
				}
			}
			else if (from.getLocation().equals(TLocationType.INTERMEDIATE_LITERAL)) {
				// Intermediate reads are validated only against a resolved map.
				if (mapData.isMapResolved() && !mapData.existsParameter(from.getParam(), from.getParamType().getValue())) {
					String message = ValidationPlugin.getResourceString ("ifm_pm_param_not_declared_in_map");//$NON-NLS-1$
					diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, from.getParam(), mapData.getOperationName()), Diagnostic.ERROR, from));
					result = false;
				}
			}
		}

		Iterator toIter = binding.getTo().iterator();
		while (toIter.hasNext()) {
			ToLocation to = (ToLocation)toIter.next();
			
			// A to location without a location value is ignored.
			if (to.getLocation() != null)
			{
				if (to.getLocation().equals(TLocationType.SOURCE_LITERAL)) {
					// A source output may be written once across the whole binding because
					// sourceOutputBindings is shared. A second write, even from another mediation,
					// is an error.
					if (to.getParamType().equals(TParamType.OUTPUT_LITERAL)) {
						if (!sourceOperationData.existsParameter(to.getParam(), to.getParamType().getValue())) {
							String message = ValidationPlugin.getResourceString ("ifm_pm_param_not_declared_in_operation");//$NON-NLS-1$
							diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam(), sourceOperationData.getOperationName()), Diagnostic.ERROR, to));
							result = false;
						} 
						else if (sourceOutputBindings.contains(to.getParam())) {
							String message = ValidationPlugin.getResourceString ("ifm_pm_source_output_binding_for_normal");//$NON-NLS-1$
							diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam()), Diagnostic.ERROR, to));
							result = false;
						} 
						else {
							sourceOutputBindings.add(to.getParam());
						}
					}
					else if (to.getParamType().equals(TParamType.FAULT_LITERAL) && sourceOperationData.isWsdlPortType() && faultBindings != null) {				
						targetFaultBindings.put(botransform.getTgtFaultType(), botransform.getSrcFaultType());
						if (sourceOperationData.getFaultParameterType(to.getParam(), botransform.getSrcFaultType()) == null) {
							String message = ValidationPlugin.getResourceString ("ifm_pm_fault_param_not_declared_in_operation");//$NON-NLS-1$
							diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam(), Utils.qnameToString(botransform.getSrcFaultType()), sourceOperationData.getOperationName()), Diagnostic.ERROR, to));
							result = false;
						}				
						else if (faultBindings != null && faultBindings.contains(to.getParam())) {
							String message = ValidationPlugin.getResourceString ("ifm_pm_source_fault_binding_for_fault");//$NON-NLS-1$
							diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam()), Diagnostic.ERROR, to));
							result = false;
						} 
						else {
							if (faultBindings != null)
								faultBindings.add(to.getParam());
						}
					}
				}
				else if (to.getLocation().equals(TLocationType.TARGET_LITERAL)) {
					// Any target write must be declared, and a target input may be written only
					// once across all mediations of the binding.
					if (!targetOperationData.existsParameter(to.getParam(), to.getParamType().getValue())) {
						String message = ValidationPlugin.getResourceString ("ifm_pm_param_not_declared_in_operation");//$NON-NLS-1$
						diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam(), targetOperationData.getOperationName()), Diagnostic.ERROR, to));
						result = false;
					} 
					else if (to.getParamType().equals(TParamType.INPUT_LITERAL)) {
						if (targetInputBindings.contains(to.getParam())) {
							String message = ValidationPlugin.getResourceString ("ifm_pm_target_input_binding_only_once");//$NON-NLS-1$
							diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam()), Diagnostic.ERROR, to));
							result = false;
						} 
						else {
							targetInputBindings.add(to.getParam());
						}
					}
				}
				else if (to.getLocation().equals(TLocationType.INTERMEDIATE_LITERAL) && mapData.isMapResolved()) {
					if (!mapData.existsParameter(to.getParam(), to.getParamType().getValue())) {
						String message = ValidationPlugin.getResourceString ("ifm_pm_param_not_declared_in_map");//$NON-NLS-1$
						diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam(),  mapData.getOperationName()), Diagnostic.ERROR, to));
						result = false;
					} 
					else if (to.getParamType().equals(TParamType.INPUT_LITERAL)) {
						if (mapInputBindings.contains(to.getParam())) {
							String message = ValidationPlugin.getResourceString ("ifm_pm_map_input_binding_only_once");//$NON-NLS-1$
							diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam()), Diagnostic.ERROR, to));
							result = false;
						} 
						else {
							mapInputBindings.add(to.getParam());
						}
					}

				} 
			
				
			}
			
		}
	}

	
	// If the transform reads both a source input and a target output, it counts as request-side
	// only, because fromSourceInput is tested first.
	if (mapData.isMapResolved())
	{
		if (fromSourceInput) {
			mbd.requestMapInputs.addAll(mapData.getInputs().keySet());
			mbd.requestMapOutputs.addAll(mapData.getOutputs().keySet());
		} else if (fromTargetOutput) {
			mbd.responseMapInputs.addAll(mapData.getInputs().keySet());
			mbd.responseMapOutputs.addAll(mapData.getOutputs().keySet());
		}
	}
	
	// Runs even when earlier checks failed, so missing map inputs are always reported alongside
	// other errors.
	result &= verifyAllMapInputsBound(botransform, mapInputBindings, mapData, diagnostics);
	
	return result;
}

/**
 * Issues one warning for each map input whose name is absent from mapInputBindings, in the key
 * set's iteration order. The keys are cast to String, so map input names are expected to be
 * strings.
 */
private boolean verifyAllMapInputsBound(BoTransform botransform, HashSet mapInputBindings, OperationData mapData, DiagnosticChain diagnostics){
	Map mapInputs = mapData.getInputs();
	boolean isValid = true;
	for (Iterator iter = mapInputs.keySet().iterator(); iter.hasNext();) {
		String boRefName = (String) iter.next();
		if (!mapInputBindings.contains(boRefName)) {
			String message = ValidationPlugin.getResourceString ("ifm_pm_map_allmap_inputs_bound");//$NON-NLS-1$
			diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, new String [] {boRefName}), Diagnostic.WARNING, botransform));
			isValid = false;
		}
	}
	return isValid;
}

/**
 * Applies the same source and target rules as validateBoTransform, including the shared duplicate
 * sets and fault pairing, but has no intermediate location, map input or MapBindingData handling.
 * It leaves dynRel untouched.
 */
private boolean validateParameterMediation (ParameterMediation mediation, OperationData sourceOperationData, OperationData targetOperationData,
											HashSet targetInputBindings, HashSet sourceOutputBindings, HashMap targetFaultBindings, HashMap sourceFaultBindings,
											DiagnosticChain diagnostics, Map context) {

	boolean result = true;
	HashSet faultBindings = null;
	boolean firstOccur = true;

	Iterator paramBindIter = mediation.getParameterBinding().iterator();
	while (paramBindIter.hasNext()) {
		ParameterBinding binding = (ParameterBinding)paramBindIter.next();

		FromLocation from = binding.getFrom();
		
		if (from != null && from.getLocation() != null) {
			// Unlike validateBoTransform, a source read here is only checked for existence and
			// sets no request-side flag.
			if (from.getLocation().equals(TLocationType.SOURCE_LITERAL)) {			
				if (!sourceOperationData.existsParameter(from.getParam(), from.getParamType().getValue())) {
					String message = ValidationPlugin.getResourceString ("ifm_pm_param_not_declared_in_operation");//$NON-NLS-1$
					diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, from.getParam(), sourceOperationData.getOperationName()), Diagnostic.ERROR, from));
					result = false;
				} 
			}
			else if (from.getLocation().equals(TLocationType.TARGET_LITERAL)) {
				if (from.getParamType().equals(TParamType.OUTPUT_LITERAL)) {					
					if (!targetOperationData.existsParameter(from.getParam(), from.getParamType().getValue())) {
						String message = ValidationPlugin.getResourceString ("ifm_pm_param_not_declared_in_operation");//$NON-NLS-1$
						diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, from.getParam(), targetOperationData.getOperationName()), Diagnostic.ERROR, from));
						result = false;
					} 
				}
				else if (from.getParamType().equals(TParamType.FAULT_LITERAL) && targetOperationData.isWsdlPortType()) {
					// As in validateBoTransform, this check runs only on the first target-fault
					// read. It fails when the target fault is already paired with a different
					// source fault, and then returns false at once.
					if (firstOccur) {
						Object qn = targetFaultBindings.get(mediation.getTgtFaultType());
						if (qn != null) {
							if (!qn.equals(mediation.getSrcFaultType())) {
								String message = ValidationPlugin.getResourceString ("ifm_pm_target_fault_binding_only_once");//$NON-NLS-1$
								diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, Utils.qnameToString(mediation.getTgtFaultType())), Diagnostic.ERROR, mediation));
								return false;
							}
						}
					}
					if (targetOperationData.getFaultParameterType(from.getParam(), mediation.getTgtFaultType()) == null) {
						String message = ValidationPlugin.getResourceString ("ifm_pm_fault_param_not_declared_in_operation");//$NON-NLS-1$
						diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, from.getParam(), Utils.qnameToString(mediation.getTgtFaultType()), targetOperationData.getOperationName()), Diagnostic.ERROR, from));
						result = false;
					}				
					// The fault key is built with no map name, so these entries are distinct from
					// BoTransform entries for the same fault pair that carry a map name.
					if (firstOccur) {
						firstOccur = false;
						FaultBindingData fbd = getFaultBindingData(sourceFaultBindings, mediation.getSrcFaultType(), mediation.getTgtFaultType(), null);
						faultBindings = fbd == null ? null : fbd.getBindings();
						targetFaultBindings.put(mediation.getTgtFaultType(), mediation.getSrcFaultType());
					}	
				}
			}
		}

		Iterator toIter = binding.getTo().iterator();
		while (toIter.hasNext()) {
			ToLocation to = (ToLocation)toIter.next();
			
			if (to.getLocation() != null) {			
				if (to.getLocation().equals(TLocationType.SOURCE_LITERAL)) {
					if (to.getParamType().equals(TParamType.OUTPUT_LITERAL)) {
						if (!sourceOperationData.existsParameter(to.getParam(), to.getParamType().getValue())) {
							String message = ValidationPlugin.getResourceString ("ifm_pm_param_not_declared_in_operation");//$NON-NLS-1$
							diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam(), sourceOperationData.getOperationName()), Diagnostic.ERROR, to));
							result = false;
						} 
						else if (sourceOutputBindings.contains(to.getParam())) {
							String message = ValidationPlugin.getResourceString ("ifm_pm_source_output_binding_for_normal");//$NON-NLS-1$
							diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam()), Diagnostic.ERROR, to));
							result = false;
						} 
						else {
							sourceOutputBindings.add(to.getParam());
						}
					}
					else if (to.getParamType().equals(TParamType.FAULT_LITERAL) && sourceOperationData.isWsdlPortType() && faultBindings != null) {
						targetFaultBindings.put(mediation.getTgtFaultType(), mediation.getSrcFaultType());
						if (sourceOperationData.getFaultParameterType(to.getParam(), mediation.getSrcFaultType()) == null) {
							String message = ValidationPlugin.getResourceString ("ifm_pm_fault_param_not_declared_in_operation");//$NON-NLS-1$
							diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam(), Utils.qnameToString(mediation.getSrcFaultType()), sourceOperationData.getOperationName()), Diagnostic.ERROR, to));
							result = false;
						}				
						else if (faultBindings != null && faultBindings.contains(to.getParam())) {
							String message = ValidationPlugin.getResourceString ("ifm_pm_source_fault_binding_for_fault");//$NON-NLS-1$
							diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam()), Diagnostic.ERROR, to));
							result = false;
						} 
						else {
							if (faultBindings != null)
								faultBindings.add(to.getParam());
						}
					}
				}
				else if (to.getLocation().equals(TLocationType.TARGET_LITERAL)) {
					if (!targetOperationData.existsParameter(to.getParam(), to.getParamType().getValue())) {
						String message = ValidationPlugin.getResourceString ("ifm_pm_param_not_declared_in_operation");//$NON-NLS-1$
						diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam(), targetOperationData.getOperationName()), Diagnostic.ERROR, to));
						result = false;
					} 
					else if (to.getParamType().equals(TParamType.INPUT_LITERAL)) {
						if (targetInputBindings.contains(to.getParam())) {
							String message = ValidationPlugin.getResourceString ("ifm_pm_target_input_binding_only_once");//$NON-NLS-1$
							diagnostics.add (new MediationValidationDiagnostic (MessageFormat.format(message, to.getParam()), Diagnostic.ERROR, to));
							result = false;
						} 
						else {
							targetInputBindings.add(to.getParam());
						}
					}
				} 
			}
		}
	}

	return result;
}

/**
 * Get-or-create lookup keyed by getFaultKey. It returns null when either fault type is null. Later
 * calls with the same arguments return the same instance, so parts added to its bindings
 * accumulate across mediations.
 */
private FaultBindingData getFaultBindingData(HashMap hm, Object srcnm, Object tgtnm, Object txName) {
	String key = getFaultKey(srcnm, tgtnm, txName);
	if (key == null) 
		return null;
	
	FaultBindingData fbd = (FaultBindingData)hm.get(key);
	if (fbd == null) {
		fbd = new FaultBindingData(srcnm, tgtnm);
		hm.put(key, fbd);
	}
	
	return fbd;		
}

/**
 * Concatenates the toString forms with no separator. For example, source "a", target "b" and map
 * "m" give "abm", and without a map the key is "ab".
 */
private String getFaultKey (Object srcnm, Object tgtnm, Object txName) {
	
	if (srcnm == null || tgtnm == null) 
		return null;
	
	StringBuffer sb = new StringBuffer();
	sb.append(srcnm.toString()).append(tgtnm.toString());
	if(txName != null) {
		sb.append(txName.toString());
	}
	String faultKey = sb.toString();
	
	return faultKey;
	
}	

/**
 * Holds, for one source/target fault pair, the set of source fault part names that mediations
 * wrote. The final source-fault check in validateOperationBinding reads srcFaultType from it to
 * look up the declared parts.
 */
class FaultBindingData {
	Object srcFaultType;
	Object tgtFaultType;
	
	HashSet bindings = new HashSet(4);
	
	FaultBindingData(Object src, Object tgt) {
		srcFaultType = src;
		tgtFaultType = tgt;
	}
	
	HashSet getBindings() {
		return bindings;
	}
	
	Object getSrcFaultType() {
		return srcFaultType;
	}

	Object getTgtFaultType() {
		return tgtFaultType;
	}
	
	
}

/**
 * Holds the union of input and output parameter names of every resolved map, split by request side
 * and response side, for the subset warnings in validateOperationBinding.
 */
class MapBindingData {
	HashSet requestMapInputs = new HashSet(4);
	HashSet requestMapOutputs = new HashSet(4);
	HashSet responseMapInputs = new HashSet(4);
	HashSet responseMapOutputs = new HashSet(4);
}


/**
 * Determines whether the map used in the IFM is a dynamic relationship map.
 */
private boolean isDynamicRel(Object bomapURI) {
	// If the map cannot be resolved, the method returns false. Otherwise it returns true as soon
	// as one property map has the relationship type, and the loop stops there. Each entry is cast
	// to PropertyMapImpl.
	BusinessObjectMap BOMap = null; 
	boolean dynamicRel = false;
	BOMap = MapResolverUtil.getBusinessObjectMap(bomapURI,resolver);

	if (BOMap != null) {
		List transformList = BOMap.getPropertyMap();
		
		for (Iterator transformIterator = transformList.iterator(); transformIterator.hasNext(); ) {
			PropertyMapImpl propMapImpl = (PropertyMapImpl)transformIterator.next();
			int mapType = propMapImpl.getMapType();
			// map type of a relationship property map
			if (mapType == 7){
				dynamicRel = true;
				break;
			}
		}
	}	
	return dynamicRel;
}

}
