/*
 * Checks that the parameter mediations of one operation binding connect compatible types, adding
 * error and warning diagnostics to the supplied chain and returning false when a check fails.
 * validateOperationBinding is the entry point: it looks up the source and target operation data
 * through the shared helper, sends each mediation by its model classifier to the BoTransform,
 * JavaSnippet, PassThru or SetValue check, and then checks fault-type pairs. Each check resolves
 * the types at the from and to locations of every parameter binding, skips any location whose type
 * cannot be found, and compares the types by name, supertype or XSD derivation. SetValue literals
 * are test-parsed against the target's primitive type. SetValue XPath expressions are validated
 * through an XPath model built over the resolved schema component, then walked property by
 * property so their result type can be compared with the target.
 */
package com.ibm.wbiserver.mediation.validation;

import com.ibm.msl.xml.xpath.IXPathModel;
import com.ibm.msl.xml.xpath.XPathModelFactory;
import com.ibm.msl.xml.xpath.XPathModelOptions;
import com.ibm.msl.xml.xpath.XPathValidationStatus;
import com.ibm.wbiserver.mediation.validation.plugin.ValidationPlugin;
import com.ibm.wbiserver.mediation.validation.util.Utils;
import com.ibm.wbit.mediation.model.BoTransform;
import com.ibm.wbit.mediation.model.FromLocation;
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
import com.ibm.wbit.model.resolver.XSDResolverUtil;

import commonj.sdo.Property;
import commonj.sdo.Type;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.sdo.EType;
import org.eclipse.emf.ecore.xml.type.internal.QName;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.util.XSDConstants;

/**
 * The class keeps no state besides the two collaborators passed to the constructor, and every
 * method reports through the DiagnosticChain it is given rather than through fields.
 */
public class TypeMatchingSubValidator {
	public static final String COPYRIGHT = "(C) Copyright Example Software 2004, 2011.";
	/**
	 * Supplies the source and target operation maps, keyed by the binding's source and target,
	 * plus the Java project or full path used to look up snippet classes.
	 */
	DataHelper helper = null;
	/**
	 * Used to load the BO map of a transform and to resolve schema type definitions and element
	 * declarations by QName.
	 */
	Resolver resolver = null;

	public TypeMatchingSubValidator(DataHelper helperArg, Resolver resvlr) {
		this.helper = helperArg;
		this.resolver = resvlr;
	}
	
	/**
	 * Validates the OperationBinding.
	 * Simple/complex types will be matched for all parameter mediations.  
	 * Additional validations are performed on BOTransform, JavaSnippet,
	 * PassThru, and SetValue implementations.
	 */
	public boolean validateOperationBinding(OperationBinding operationBinding, DiagnosticChain diagnostics, Map context) {
		// Records, for each source fault type, the first target fault type it was paired with in
		// this binding; the checks at the end of the loop read it to detect repeats.
		Map srcFaultTypeToTargetFaultTypeMap = new HashMap(); // Fault type to Fault Type map
		// The per-mediation checks call methods on these results without a null test, so the
		// binding's source and target must be keys of the helper's maps.
		OperationData sourceOperationData = (OperationData)helper.getSourceOperationsMap().get(operationBinding.getSource());
		OperationData targetOperationData = (OperationData)helper.getTargetOperationsMap().get(operationBinding.getTarget());
		
		// Combined with &= so that every mediation is checked and every diagnostic is reported
		// even after one fails.
		boolean result = true;
		
		for (Iterator paramMedIter = operationBinding.getParameterMediation().iterator(); paramMedIter.hasNext();) {
			ParameterMediation paramMed = (ParameterMediation)paramMedIter.next();
				
			// classifier ids of the mediation model
			switch(paramMed.eClass().getClassifierID()) {
		
				// The cases are the numeric classifier IDs of the mediation model's EClasses; any
				// other mediation kind gets no type check here but still takes part in the fault
				// check below.
				case 0: // BoTransform
					result &= validateBoTransform((BoTransform)paramMed, sourceOperationData, targetOperationData, diagnostics, context);
					break;
				case 4: // JavaSnippet
					result &= validateJavaSnippet((JavaSnippet)paramMed, sourceOperationData, targetOperationData, diagnostics, context);
					break;
				case 8: // PassThru
					result &= validatePassThru((PassThru)paramMed, sourceOperationData, targetOperationData, diagnostics, context);
					break;
				case 9: // SetValue
					result &= validateSetValue((SetValue)paramMed, sourceOperationData, targetOperationData, diagnostics, context);
					break;
				default:
					break;
			}
			
			// Check that each source fault type is not mapped to the same target fault type more than once
			// within this operation binding.
			Object srcFaultType = paramMed.getSrcFaultType();
			Object tgtFaultType = paramMed.getTgtFaultType();
			// Example: mediations pairing A to X, then A to X again, give an error on the second;
			// a later pair A to Y is neither reported nor stored, because the map already holds X
			// for A.
			if (srcFaultType != null && tgtFaultType != null && tgtFaultType.equals(srcFaultTypeToTargetFaultTypeMap.get(srcFaultType))) {
				String message = java.text.MessageFormat.format(ValidationPlugin.getResourceString("type_multiple_faults_mapped"), new Object[] { Utils.qnameToString(tgtFaultType), Utils.qnameToString(srcFaultType)});
				diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.ERROR, operationBinding));
				result &= false; 
			} else if (srcFaultType != null && tgtFaultType != null && srcFaultTypeToTargetFaultTypeMap.get(srcFaultType) == null) {
				// Only the first pairing for a source fault is kept, and only when both fault
				// types are set.
				srcFaultTypeToTargetFaultTypeMap.put(srcFaultType, tgtFaultType);
			}	
		}
		return result;		
	}

	/**
	 * Validate transform has enough information to know how to transform, and that
	 * all types match up for the nested parameter bindings.
	 * If either the from or to has no type, then no validation takes place.
	 */
	private boolean validateBoTransform(BoTransform botransform, OperationData sourceOperationData, OperationData targetOperationData, DiagnosticChain diagnostics, Map context) {
		// Stays true when the source is not a WSDL port type, since the whole transform check is
		// skipped then.
		boolean result = true;
		boolean hasTransformation = false;
		
		if (sourceOperationData.isWsdlPortType()){ // if source is WSDL, transformation is needed.
			hasTransformation = true;
		}

		if (hasTransformation){ // bo  transform check is required.

			// Set per binding: true when the from location is in the map, which changes how the to
			// location and the type comparison are read.
			boolean fromInterm;  

			// Resolves the named map through the resolver; a map that cannot be resolved stops the
			// transform check at once with one error, which names the map when its QName is set.
			OperationData mapData = new OperationData(botransform.getMapname(), resolver);

			if (!mapData.isMapResolved()) {
				String mapName = Utils.qnameToString(botransform.getMapname());
				String message;
				
				if (mapName != null) {
					message = java.text.MessageFormat.format(ValidationPlugin.getResourceString("ifm_bo_map_not_loaded"), new Object[] { mapName });
				} else {
					message = ValidationPlugin.getResourceString("ifm_bo_map_not_specified");
				}

				diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.ERROR, botransform));
				return false;
			}

			// Each binding is one edge either into the map (from source or target, to
			// intermediate) or out of it (from intermediate, to source or target); other
			// combinations are skipped.
			for (Iterator bindingIter = botransform.getParameterBinding().iterator(); bindingIter.hasNext();) {
				ParameterBinding binding = (ParameterBinding) bindingIter.next();
				FromLocation from = binding.getFrom();

				Object type1 = null;
				fromInterm = false;

				if ((from != null) && (from.getLocation() != null)) {
					// A source from location takes any parameter kind; a target from location
					// takes only output parameters or, through the transform's target fault type,
					// fault parameters.
					if (from.getLocation().equals(TLocationType.SOURCE_LITERAL)) {
						if (sourceOperationData.existsParameter(from.getParam(), from.getParamType().getValue())) {
							type1 = sourceOperationData.getParameterType(from.getParam(), from.getParamType().getValue());
						}							
					}else if (from.getLocation().equals(TLocationType.TARGET_LITERAL)) {
						if (from.getParamType().equals(TParamType.OUTPUT_LITERAL)) {
							if (targetOperationData.existsParameter(from.getParam(), from.getParamType().getValue())) {
								type1 = targetOperationData.getParameterType(from.getParam(), from.getParamType().getValue());
							}
						} else if (from.getParamType().equals(TParamType.FAULT_LITERAL)) {
							// Fault parameter types are looked up by the transform's target fault
							// type without an existence check, so this may yield null.
							type1 = targetOperationData.getFaultParameterType(from.getParam(), botransform.getTgtFaultType());
						}
						
					} else if (from.getLocation().equals(TLocationType.INTERMEDIATE_LITERAL)) {
						// Map-side types come from the map's own OperationData and are QNames,
						// while the operation sides give SDO Types, as the casts in the comparison
						// show.
						if (mapData.existsParameter(from.getParam(), from.getParamType().getValue())) {
							type1 = mapData.getParameterType(from.getParam(), from.getParamType().getValue());
							fromInterm = true;
						}							
					}
				}

				// A from location with no location value or no resolvable type is not checked at
				// all.
				if (type1 == null) {
					continue;
				}

				Object type2 = null;

				for (Iterator toIter = binding.getTo().iterator(); toIter.hasNext();) {
					ToLocation to = (ToLocation) toIter.next();

					if (to.getLocation() == null) {
						continue;
					}

					// Out of the map: the to location must be a source output or fault, or any
					// target parameter; an intermediate to location is skipped.
					if (fromInterm) {
						if (to.getLocation().equals(TLocationType.SOURCE_LITERAL)) {
							if (to.getParamType().equals(TParamType.OUTPUT_LITERAL)) {
								if (sourceOperationData.existsParameter(to.getParam(), to.getParamType().getValue())) {
									type2 = sourceOperationData.getParameterType(to.getParam(), to.getParamType().getValue());
								}
							} else if (to.getParamType().equals(TParamType.FAULT_LITERAL) && sourceOperationData.isWsdlPortType()) {
								type2 = sourceOperationData.getFaultParameterType(to.getParam(), botransform.getSrcFaultType());	
							}
						} else if (to.getLocation().equals(TLocationType.TARGET_LITERAL)) {
							if (targetOperationData.existsParameter(to.getParam(), to.getParamType().getValue())) {
								type2 = targetOperationData.getParameterType(to.getParam(), to.getParamType().getValue());
							}
						} else {
							continue;
						}
					} else {
						// Into the map: only an intermediate to location is compared.
						if (to.getLocation().equals(TLocationType.INTERMEDIATE_LITERAL)) {
							if (mapData.existsParameter(to.getParam(), to.getParamType().getValue())) {
								type2 = mapData.getParameterType(to.getParam(), to.getParamType().getValue());
							}
						} else {
							continue;
						}
					}

					if (type2 == null) {
						continue;
					}

					// The SDO Type and the map QName swap roles with the direction; a pair passes
					// if the names match, if the map side is anyType by local part, or if
					// isCompatibleType accepts the SDO type against the QName.
					if (fromInterm) {
						if (!Utils.compareByName((Type) type2, type1) && !isMapQNameAnyType((QName) type1) && !isCompatibleType((Type) type2, (QName) type1)) {
							String message = java.text.MessageFormat.format(ValidationPlugin.getResourceString("type_botransform_types_dont_match"), new Object[] { Utils.qnameToString(type1), Utils.typeToString((Type) type2)});
							// The error is attached to the to location, so each failing target
							// gets its own diagnostic.
							diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.ERROR, to));
							
							result &= false;
						}
					} else {
						if (!Utils.compareByName((Type) type1, type2) && !isMapQNameAnyType((QName) type2) && !isCompatibleType((Type) type1, (QName) type2)) {
							String message = java.text.MessageFormat.format(ValidationPlugin.getResourceString("type_botransform_types_dont_match"), new Object[] { Utils.typeToString((Type) type1), Utils.qnameToString(type2)});
							diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.ERROR, to));
							result &= false;
						}
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Whether the local part of the given map QName is anyType.
	 * @param mapQName
	 * @return
	 */
	private static boolean isMapQNameAnyType(QName mapQName)
	{
		// Only the local part is tested, so a QName named anyType in any namespace counts, unlike
		// isCompatibleType, which also requires the schema-for-schema namespace.
		if (XMLTypeUtil.getQNameLocalPart(mapQName).equals("anyType"))
		{
			return true;
		}
		return false;
	}

	/**
	 * Resolves the from type and each to type the same way as the transform check but without a
	 * map, and requires the to type to be a supertype of the from type. It returns false at the
	 * first mismatch, so later to locations and bindings of this pass-through are not examined.
	 */
	private boolean validatePassThru(PassThru passthru, OperationData sourceOperationData, OperationData targetOperationData, DiagnosticChain diagnostics, Map context) {

		for (Iterator paramBindIter = passthru.getParameterBinding().iterator(); paramBindIter.hasNext();) {
			ParameterBinding binding = (ParameterBinding) paramBindIter.next();
			FromLocation from = binding.getFrom();

			Type srcType = null;

			// A target fault from location is resolved only when the target is a WSDL port type,
			// and only through the pass-through's target fault type.
			if ((from != null) && (from.getLocation() != null)) {
				if (from.getLocation().equals(TLocationType.SOURCE_LITERAL)) {
					if (sourceOperationData.existsParameter(from.getParam(), from.getParamType().getValue())) {
						srcType = (Type) sourceOperationData.getParameterType(from.getParam(), from.getParamType().getValue());	
					}
				} else if (from.getLocation().equals(TLocationType.TARGET_LITERAL)) {
					if (from.getParamType().equals(TParamType.OUTPUT_LITERAL)) {
						if (targetOperationData.existsParameter(from.getParam(), from.getParamType().getValue())) {
							srcType = (Type) targetOperationData.getParameterType(from.getParam(), from.getParamType().getValue());
						}
					} else if (from.getParamType().equals(TParamType.FAULT_LITERAL) && targetOperationData.isWsdlPortType()) {
						srcType = targetOperationData.getFaultParameterType(from.getParam(), passthru.getTgtFaultType());
					}
				}
			}

			// Bindings whose from type cannot be resolved produce no diagnostic.
			if (srcType == null) {
				continue;
			}

			for (Iterator toIter = binding.getTo().iterator(); toIter.hasNext();) {
				ToLocation to = (ToLocation) toIter.next();

				Type tarType = null;

				if (to.getLocation() == null) {
					continue;
				}
								
				// Source-side to locations accept output parameters, or fault parameters when the
				// source is a WSDL port type; target-side to locations accept any existing
				// parameter.
				if (to.getLocation().equals(TLocationType.SOURCE_LITERAL)) {
					if (to.getParamType().equals(TParamType.OUTPUT_LITERAL)) {
						if (sourceOperationData.existsParameter(to.getParam(), to.getParamType().getValue())) {
							tarType = (Type) sourceOperationData.getParameterType(to.getParam(), to.getParamType().getValue());
						}
					} else if (to.getParamType().equals(TParamType.FAULT_LITERAL) && sourceOperationData.isWsdlPortType()) {
						tarType = sourceOperationData.getFaultParameterType(to.getParam(), passthru.getSrcFaultType());	
					}
				} else if (to.getLocation().equals(TLocationType.TARGET_LITERAL)) {
					if (targetOperationData.existsParameter(to.getParam(), to.getParamType().getValue())) {
						tarType = (Type) targetOperationData.getParameterType(to.getParam(), to.getParamType().getValue());
					}
				}
				
				if (tarType == null) {
					continue;
				}

				// A from type of anyType is accepted into any target.
				if (!Utils.isSuperType(tarType, srcType) && !Utils.isTypeAnyType(srcType) ) {
					String message = java.text.MessageFormat.format(ValidationPlugin.getResourceString("type_passthru_types_dont_match"), new Object[] { Utils.typeToString(srcType), Utils.typeToString(tarType)}); 
					// A mismatch between two simple types is only a warning, but the method still
					// returns false for it; a complex type on either side makes it an error.
					if (!Utils.isComplexType(tarType) && !Utils.isComplexType(srcType)) {
						diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.WARNING, to));
					} else {
						diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.ERROR, to));						
					} 
					return false;
				}
			}
		}

		return true;
	}

	private boolean validateJavaSnippet(JavaSnippet javasnippet, OperationData sourceOperationData, OperationData targetOperationData, DiagnosticChain diagnostics, Map context) {
		boolean result = true;
		
		// A snippet with no class name passes without any check.
		String className = javasnippet.getJavaclass();
		if (className != null) {
			try {
				// The class check runs against the Java project when the helper has one, otherwise
				// against the helper's full path.
				if (helper.getJavaProject() != null)
					result = Utils.checkJavaMediationClassName(className, helper.getJavaProject());
				else 
					result = Utils.checkJavaMediationClassName(className, helper.getFullPath());
				
				if (!result) {
					String message = java.text.MessageFormat.format(ValidationPlugin.getResourceString("type_javasnippet_class_not_javamediation"), new Object[] { className });
					diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.ERROR, javasnippet));
					result = false;
				}
			}
			catch (Exception e) {
				// Any exception from the class check is reported as a class-not-found error,
				// whatever its cause.
				String message = java.text.MessageFormat.format(ValidationPlugin.getResourceString("type_javasnippet_class_not_found"), new Object[] { className });
				diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.ERROR, javasnippet));
				result = false;
			}
		}
		
		return result;
	}
					
	/**
	 * For each binding, an intermediate from location holds a literal value that is test-parsed
	 * against each target type, and any other from location holds an XPath expression that is
	 * validated once per binding.
	 */
	private boolean validateSetValue(SetValue setvalue, OperationData sourceOperationData, OperationData targetOperationData, DiagnosticChain diagnostics, Map context) {
		boolean result = true;
		Object tarType = null;

		for (Iterator paramBindIter = setvalue.getParameterBinding().iterator(); paramBindIter.hasNext();) {
			ParameterBinding binding = (ParameterBinding) paramBindIter.next();
			FromLocation from = binding.getFrom();
			String value = null;
			boolean validateValue = false;

			if ((from != null) && (from.getLocation() != null)) {
				// validateValue is set only for a non-null literal; without it the to loop below
				// resolves nothing and adds no diagnostics.
				if (from.getLocation().equals(TLocationType.INTERMEDIATE_LITERAL)) {
					value = from.getValue();
					
					if (value != null) {
						validateValue = true;						
					}		
				} else {
					// The XPath check runs before the to loop and compares against the type picked
					// by getToType.
					result &= validateXPathExpression(from, setvalue, sourceOperationData, targetOperationData, binding, diagnostics);
				}
			}

			for (Iterator toIter = binding.getTo().iterator(); toIter.hasNext();) {
				ToLocation to = (ToLocation) toIter.next();

				tarType = null;

				if (to.getLocation() == null) {
					continue;
				}
								
				if (to.getLocation().equals(TLocationType.SOURCE_LITERAL)) {
					if (to.getParamType().equals(TParamType.OUTPUT_LITERAL)) {
						if (sourceOperationData.existsParameter(to.getParam(), to.getParamType().getValue())) {
							
							// Types are resolved only when there is a literal to check, so for an
							// XPath binding tarType stays null here.
							if (validateValue) {
								tarType = sourceOperationData.getParameterType(to.getParam(), to.getParamType().getValue());
								
								if (tarType != null){
									result &= validateValueAttribute(value, tarType, to, diagnostics, context);								
								}								
							}
						}
					} else if (to.getParamType().equals(TParamType.FAULT_LITERAL) && sourceOperationData.isWsdlPortType() && validateValue) {
						// A source fault target is checked only for a WSDL source, and through the
						// set-value's source fault type; its existence is not tested first.
						tarType = sourceOperationData.getFaultParameterType(to.getParam(), setvalue.getSrcFaultType());
						
						if (tarType != null){
							result &= validateValueAttribute(value, tarType, to, diagnostics, context);
						}
					}
				} else if (to.getLocation().equals(TLocationType.TARGET_LITERAL)) {
					if (targetOperationData.existsParameter(to.getParam(), to.getParamType().getValue())) {
						if (validateValue) {
							tarType = targetOperationData.getParameterType(to.getParam(), to.getParamType().getValue());
							
							if (tarType != null){
								result &= validateValueAttribute(value, tarType, to, diagnostics, context);								
							}
						}
					}
				}						
			}
		}
		return result;
	}

	/**
	 * Test-parses the literal with the parser of the first matching primitive kind and reports a
	 * conversion error when it throws NumberFormatException; the parsed value is discarded.
	 * Example: a Long target with value 12x fails Long.parseLong and adds a
	 * type_setvalue_conversion_fail error naming the value and the type.
	 */
	private boolean validateValueAttribute(String value, Object type, ToLocation to, DiagnosticChain diagnostics, Map context) {
		String localpart = ((Type) type).getName();
		String nsUri = ((Type) type).getURI();
		String stringType = ((Type) type).getName();
		Class sdoClass = ((Type) type).getInstanceClass();
		Object[] msgSubs = new Object[] { value, type };

		// anyType and anySimpleType targets accept any literal, before any name test runs.
		if (Utils.isTypeAnyType((Type)type)) {
			// Don't do anything for the anyType case
			return true;
		}

		// Don't do anything for anySimpleType as there is no way to tell what type it might really be.  We can't treat it as a 
		// String because that breaks assignments into fields of other primitive types (such as, int)
		if (Utils.isTypeAnySimpleType((Type)type)) {
			// Don't do anything for the anySimpleType case
			return true;
		}
	
		try {
			// The name tests are case-sensitive prefix tests applied in this order, so a type
			// named Integer whose instance class matches no earlier test reaches the Int test and
			// is parsed as an int.
			if (localpart.startsWith("String") || sdoClass == String.class ) {
				return true;
			} else if (localpart.startsWith("Boolean") || sdoClass == Boolean.class) {
				Boolean.valueOf(value);	
				return true;	
			} else if (localpart.startsWith("Byte") || sdoClass == Byte.class) {
				Byte.parseByte(value);	
				return true;
			} else if (localpart.startsWith("Short") || sdoClass == Short.class) {
				Short.parseShort(value);	
				return true;
			} else if (localpart.startsWith("Int") || sdoClass == Integer.class) {
				Integer.parseInt(value);	
				return true;
			} else if (localpart.startsWith("Long") || sdoClass == Long.class) {
				Long.parseLong(value);	
				return true;
			} else if (localpart.startsWith("Float") || sdoClass == Float.class) {
				Float.parseFloat(value);	
				return true;
			} else if (localpart.startsWith("Double") || sdoClass == Double.class) {
				Double.parseDouble(value);	
				return true;
			} else if (localpart.startsWith("BigInteger") || sdoClass == BigInteger.class) {
				new BigInteger(value);	
				return true;
			} else if (sdoClass == Enumerator.class) {
				// cannot do a simple check on Enumeration
				return true;
			} else if (prefixSearch(ASSIGN_TYPES_ALLOWED, localpart, true)) {
				return true;
			}
			else {
				// Unsupported target kinds are errors naming the type and the target parameter.
				String message = java.text.MessageFormat.format(ValidationPlugin.getResourceString("type_setvalue_not_supported"), new Object[] { localpart, to.getParam() });
				diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.ERROR, to));
				return false;
			}
			
		} catch (NumberFormatException e) {
			String message = java.text.MessageFormat.format(ValidationPlugin.getResourceString("type_setvalue_conversion_fail"), msgSubs);			
			diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.ERROR, to));
			return false;
		}
	}

	/**
	 * Keywords for prefixSearch; a type name passes when it is a case-insensitive prefix of one of
	 * them.
	 */
	private static final String[] ASSIGN_TYPES_ALLOWED = 
	{ 
		"String", "Long", "Float", "Int", "Double", "Boolean", "Short", "Byte", "BigInteger", "anySimpleType", "anyType"
	}; 

	/**
	 * Returns true when key matches the start of some keyword over key's full length, that is,
	 * when key is a prefix of a keyword. Example: key int matches Int and key Dou matches Double,
	 * but key Integer matches nothing because it is longer than Int. A key longer than every
	 * keyword yields false.
	 */
	public static boolean prefixSearch(String[] keywordArray, String key, boolean ignoreCase) {
		for (int i = 0; i < keywordArray.length; i++) {
			if (keywordArray[i].regionMatches(ignoreCase, 0, key, 0, key.length())) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Fully qualified name of the options class that createXPathModelOptionsWithWSDLSupport loads
	 * by reflection.
	 */
	static final String XPATH_MODEL_IMPL = "com.ibm.msl.xml.xpath.eclipse.XPathModelOptionsWithWSDLSupport";
	private boolean validateXPathExpression(FromLocation from, SetValue setvalue, OperationData sourceOperationData, OperationData targetOperationData, ParameterBinding binding, DiagnosticChain diagnostics) {
		// The target type is resolved from the to locations before the expression is checked; a
		// result that is not an SDO Type leaves toType null, which skips the later result-type
		// comparison.
		Object toTypeObject = getToType(setvalue, sourceOperationData, targetOperationData, binding);
		Type toType = null;
		
		if (toTypeObject instanceof Type) {
			toType = (Type)toTypeObject;	
		}

		// With no expression, or a from location that is neither source nor target, nothing is
		// checked and true is returned.
		if (from.getValue() != null) {
			if (from.getLocation().equals(TLocationType.SOURCE_LITERAL) && sourceOperationData.isWsdlPortType()) {
				Object fromType = null;
				if (from.getParamType().equals(TParamType.FAULT_LITERAL)) {
					Object faultType = setvalue.getSrcFaultType();
					// A fault expression without a fault type on the set-value returns false
					// without adding any diagnostic.
					if (faultType == null) {
						return false;	
					}
					fromType = sourceOperationData.getFaultParameterType(from.getParam(), faultType);
				} else {
					fromType = sourceOperationData.getParameterType(from.getParam(), from.getParamType().getValue());
				}
				// The overload's result is returned directly, so its schema and type checks decide
				// the outcome for this binding.
				return validateXPathExpression(from, from.getValue(), (Type) fromType, toType, diagnostics);

			} else if (from.getLocation().equals(TLocationType.SOURCE_LITERAL) && !sourceOperationData.isWsdlPortType()) {
				// Expressions over a source that is not a WSDL port type are not checked; a
				// warning is added and true is returned.
				String message = java.text.MessageFormat.format(ValidationPlugin.getResourceString("type_xpath_jtyped_interface"),
						new Object[] { from.getValue() });
				diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.WARNING, from));
			}	else if (from.getLocation().equals(TLocationType.TARGET_LITERAL) && targetOperationData.isWsdlPortType()) {
				Object fromType = null;
				if (from.getParamType().equals(TParamType.FAULT_LITERAL)) {
					Object faultType = setvalue.getTgtFaultType();
					if (faultType == null) {
						return false;	
					}
					fromType = targetOperationData.getFaultParameterType(from.getParam(), faultType);
				} else {
					fromType = targetOperationData.getParameterType(from.getParam(), from.getParamType().getValue());
				}
				return validateXPathExpression(from, from.getValue(), (Type) fromType, toType, diagnostics);
				
			} else if (from.getLocation().equals(TLocationType.TARGET_LITERAL) && !targetOperationData.isWsdlPortType()) {
				// The same warning-only handling applies to a target that is not a WSDL port type.
				String message = java.text.MessageFormat.format(ValidationPlugin.getResourceString("type_xpath_jtyped_reference"), new Object[] { from.getValue() });
				diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.WARNING, from));
			}
		}

		return true;
	}

	/**
	 * Each matching to location assigns tarType, so with several to locations the value from the
	 * last matching one is returned; null is returned when none matches.
	 */
	private Object getToType(SetValue setvalue, OperationData sourceOperationData, OperationData targetOperationData, ParameterBinding binding) {

		Object tarType = null;

		for (Iterator toIter = binding.getTo().iterator(); toIter.hasNext();) {
			ToLocation to = (ToLocation) toIter.next();

			if (to.getLocation() == null) {
				continue;
			}

			if (to.getLocation().equals(TLocationType.SOURCE_LITERAL)) {
				if (to.getParamType().equals(TParamType.OUTPUT_LITERAL)) {
					if (sourceOperationData.existsParameter(to.getParam(), to.getParamType().getValue())) {
						tarType = sourceOperationData.getParameterType(to.getParam(), to.getParamType().getValue());

					}

				} else if (to.getParamType().equals(TParamType.FAULT_LITERAL) && sourceOperationData.isWsdlPortType()) {
					tarType = sourceOperationData.getFaultParameterType(to.getParam(), setvalue.getSrcFaultType());
				}

			} else if (to.getLocation().equals(TLocationType.TARGET_LITERAL)) {
				if (targetOperationData.existsParameter(to.getParam(), to.getParamType().getValue())) {
					tarType = targetOperationData.getParameterType(to.getParam(), to.getParamType().getValue());
				}
			}
		}

		return tarType;
	}

	/**
	 * Builds a QName from the SDO type's namespace and XSD name, resolves it to a schema type
	 * definition or, failing that, an element declaration, and validates the expression over it.
	 * If neither resolves, the expression is accepted unchecked.
	 */
	private boolean validateXPathExpression(FromLocation from, String xpathExpression, Type sdoType, Type toType, DiagnosticChain diagnostics) {
		
		String namespace = Utils.getTypeNamespace(sdoType);
		String localPart =  Utils.getXsdTypeName(sdoType);
		QName qname = (QName) XMLTypeUtil.createQName(namespace, localPart, null);
		EObject bo =  XSDResolverUtil.getXSDTypeDefinition(qname, resolver);
		IXPathModel fXPathModel = null;
		if (bo != null) {
			fXPathModel = createXPathModel(xpathExpression, bo);
		} else if (bo == null) {
			bo =  XSDResolverUtil.getXSDElementDeclaration(qname, resolver);
			if (bo == null) {
				return true ;
			}
			fXPathModel = createXPathModel(xpathExpression, bo);
		}

		XPathValidationStatus status = fXPathModel.validateXPath();

		// Errors with status code 1 or 2 are accepted without a diagnostic; other errors are
		// reported with the model's own message.
		if (status.isError()) {
			if (status.getCode() == 1 || status.getCode() == 2) {
				// errors with status codes 1 and 2 are ignored
				return true;
			} else {
				diagnostics.add( new MediationValidationDiagnostic(status.getMessage(), Diagnostic.ERROR, from));
				return false;
			}
		} else if (status.isWarning()) {
			// A warning status ends the check with true, so the result-type comparison below is
			// reached only for a status that is neither error nor warning.
			diagnostics.add( new MediationValidationDiagnostic(status.getMessage(), Diagnostic.WARNING, from));
			return true;
		}

		return validateXPathTypeWithTargetType(from, xpathExpression, sdoType, toType, diagnostics);
	}

	private IXPathModel createXPathModel(String xpathExpression, EObject bo) {

		XPathModelOptions options = createXPathModelOptionsWithWSDLSupport();
		if (options == null && bo instanceof XSDElementDeclaration) {
			// Without the WSDL-aware options, an element declaration goes to the plain factory call.
			return XPathModelFactory.createXPathModel(xpathExpression, false, (XSDElementDeclaration) bo);
		} else {
			if (options == null) {
				// A schema type definition has no plain factory call, so it gets plain options.
				options = new XPathModelOptions();
			}
			// The expression is parsed as XPath 1.0 without namespace awareness, rooted at the
			// resolved schema component.
			options.addXPath1LanguageReference();
			options.setNamespaceAware(false);
			options.addRootEObject(bo);
			return XPathModelFactory.createXPathModel(xpathExpression, options);
		}
	}

	private XPathModelOptions createXPathModelOptionsWithWSDLSupport() {
		try {
			// The WSDL-aware options class is loaded reflectively. Any failure to load or
			// instantiate it yields null, for which createXPathModel uses the plain factory call
			// or plain options.
			Class klass = Class.forName(XPATH_MODEL_IMPL);
			return (XPathModelOptions) klass.newInstance();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Derives the expression's result type by walking its slash-separated steps as SDO property
	 * names from sdoType; when either type is null, or any step is not a property, no comparison
	 * is made and true is returned.
	 */
	private boolean validateXPathTypeWithTargetType(FromLocation from, String xpathExpression, Type sdoType, Type toType, DiagnosticChain diagnostics){
		// get the returning type of the x path expression
		// validate this return type with the target type	
		Type tempType = sdoType;
		Type xPathType = null;
		Logger _logger = null;
		if (ValidationPlugin.getDefault() != null)
			_logger = ValidationPlugin.getDefault().logger;
		if (tempType != null && toType != null)
		{
			StringTokenizer toker = new StringTokenizer(xpathExpression, "/");
			Property tempProp = null;
			while (toker.hasMoreTokens())
			{
				String propertyName = toker.nextToken();
				// in case it's the first element blank
				if (propertyName.equalsIgnoreCase("/") || propertyName.equalsIgnoreCase(""))
				{
					continue;
				}
				// Property lookup uses the exact step text, so a missing name ends the walk; this
				// is only logged at FINEST and never reported as a diagnostic.
				tempProp = tempType.getProperty(propertyName);
				if (tempProp != null)
				{
					tempType = tempProp.getType();
					if (tempType == null)
					{
						if (_logger != null 
								&& _logger.isLoggable(Level.FINEST))
						{
							_logger.log(Level.FINEST, this.getClass().getName(), "Could not resolve the XPath Expression "
								+ xpathExpression
								+ "to obtain the resulting type. XPath Type Validation could not be performed on this parameter mapping.");
						}
						break;
					}				
				}
				else
				{
					// property not found
					tempType = null;
					if (_logger != null 
							&& _logger.isLoggable(Level.FINEST))
					{
						_logger.log(Level.FINEST, this.getClass().getName(), "Could not resolve the XPath Expression "
								+ xpathExpression
								+ "to obtain the resulting type. XPath Type Validation could not be performed on this parameter mapping.");
					}
					break;
				}
			}// end while
			
			// if we have not exhausted all the tokens then it is an invalid expression
			if (toker.hasMoreTokens()){
				tempType = null;
			}
		}
		xPathType = tempType;

		Type srcType = xPathType;
		Type tarType = toType;

		
		
		// Same rule as the pass-through check, where the target must be a supertype of the result
		// unless the result is anyType; unlike the pass-through check, a simple-to-simple mismatch
		// here is a warning that still returns true.
		if (srcType != null && tarType != null && !Utils.isSuperType(tarType, srcType) && !Utils.isTypeAnyType(srcType) ) {
			String message = java.text.MessageFormat.format(ValidationPlugin.getResourceString("type_xpathexpression_types_dont_match"), new Object[] { Utils.typeToString(srcType), Utils.typeToString(tarType)}); 
			if (!Utils.isComplexType(tarType) && !Utils.isComplexType(srcType)) {
				diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.WARNING, from));
			} else {
				diagnostics.add( new MediationValidationDiagnostic(message, Diagnostic.ERROR, from));						
				return false;
			}
		}
		return true;
	}

	/**
	 * Runs the same schema resolution and XPath validation as the five-argument
	 * validateXPathExpression but stops there, returning true after a clean status with no
	 * result-type comparison.
	 */
	private boolean validateXPathExpression_WorkingCorrectly(FromLocation from, String xpathExpression, Type sdoType, DiagnosticChain diagnostics) {

		
		
		String namespace = Utils.getTypeNamespace(sdoType);
		String localPart =  Utils.getXsdTypeName(sdoType);
		QName qname = (QName) XMLTypeUtil.createQName(namespace, localPart, null);
		EObject bo =  XSDResolverUtil.getXSDTypeDefinition(qname, resolver);
		IXPathModel fXPathModel = null;
		if (bo != null) {
			fXPathModel = createXPathModel(xpathExpression, bo);
		} else if (bo == null) {
			bo =  XSDResolverUtil.getXSDElementDeclaration(qname, resolver);
			if (bo == null) {
				return true ;
			}
			fXPathModel = createXPathModel(xpathExpression, bo);
		}

		XPathValidationStatus status = fXPathModel.validateXPath();

		if (status.isError()) {
			if (status.getCode() == 1 || status.getCode() == 2) {
				// errors with status codes 1 and 2 are ignored
				return true;
			} else {
				diagnostics.add( new MediationValidationDiagnostic(status.getMessage(), Diagnostic.ERROR, from));
				return false;
			}
		}
		else if (status.isWarning()) {
			diagnostics.add( new MediationValidationDiagnostic(status.getMessage(), Diagnostic.WARNING, from));
			return true;
		}

		return true;
	}



	/**
	 * Match the source QName with the target type, to see if the target is
	 * a super type of the source.
	 */
	private boolean isCompatibleType(Type c, QName p) {
		// Match anyType, if we are looking for a type gernericType, we find it.
		if (Utils.isTypeAnyType(c)) {
			return true;
		}

		// if the type is a QName & anyType - return true
		if(XSDConstants.isSchemaForSchemaNamespace(p.getNamespaceURI()) && "anyType".equals(p.getLocalPart())) {
			return true;
		}

		// If the child is a data type and the parent a complex type, they are not compatible
		XSDNamedComponent parentbo = XSDResolverUtil.getXSDTypeDefinition(p, resolver);
		// The QName is resolved first as a type definition and then as an element declaration; o
		// stays null when neither resolves.
		Object o = ((parentbo != null) ? parentbo : XSDResolverUtil.getXSDElementDeclaration(p, resolver));
		
		String cIntName;
		String cIntNS;
			
		// An SDO type backed by an EMF data type is never compatible with a QName that resolves to
		// a complex type definition.
		if (c instanceof EType) {
			EType castc = (EType) c;
			if (castc.getEClassifier() instanceof EDataType && o instanceof XSDComplexTypeDefinition){
				return false;
			}
		} 
		// A missing namespace becomes the empty string, so the QName for c can still be built and
		// resolved the same way.
		cIntName = Utils.getXsdTypeName(c);
		cIntNS = Utils.getTypeNamespace(c);
		if (cIntNS == null){
			cIntNS = "";
		}
			
		QName qc = new QName(cIntNS, cIntName, "");
		XSDNamedComponent childbo = XSDResolverUtil.getXSDTypeDefinition(qc, resolver);
		Object o1 = ((childbo != null) ? childbo : XSDResolverUtil.getXSDElementDeclaration(qc, resolver));
		// compatible if either type definition is validly derived from the other
		if(o instanceof XSDTypeDefinition && o1 instanceof XSDTypeDefinition){
			// Because both directions are accepted, a base type and a type derived from it match
			// whichever side each is on.
			if(((XSDTypeDefinition)o1).getBadTypeDerivation(((XSDTypeDefinition) o), true, true) == null){
				return true;
			}
			
			else if (((XSDTypeDefinition) o).getBadTypeDerivation(((XSDTypeDefinition) o1), true, true) == null){
				return true;
			}
			return false;
		}
		else{
			// If either side resolves only to an element declaration or not at all, the pair is
			// accepted without a derivation test.
			return true;
		}
	}

}
