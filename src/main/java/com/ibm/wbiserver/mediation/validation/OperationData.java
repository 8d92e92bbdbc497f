/*
 * Collects the parameter types of an operation's input, output and faults, or of a business object
 * map, into maps keyed by parameter name, and answers name-based lookups against them. The first
 * constructor reads an SCA OperationType: a wrapper type is split into its named properties (or
 * into WSDL message parts when the operation is not doc/lit wrapped), a single type is stored
 * under itself, and faults are keyed by QName and held in FaultData. The second constructor takes
 * its input and output maps from the map resolver. getParameterType, existsParameter and
 * getFaultParameterType read these maps, choosing a keyed lookup or a single-value lookup from the
 * flags set at construction, and toString supplies the logged description.
 */
package com.ibm.wbiserver.mediation.validation;

import com.ibm.wbiserver.map.plugin.model.util.MapResolverUtil;
import com.ibm.wbiserver.mediation.validation.plugin.ValidationPlugin;
import com.ibm.wbiserver.mediation.validation.util.Utils;
import com.ibm.wbit.mediation.model.TParamType;
import com.ibm.wbit.model.resolver.Resolver;
import com.ibm.ws.sca.deploy.scdl.wsdl.impl.InfoSetOperationType;
import com.ibm.ws.sca.resources.util.XSDToEMFConverter;
import com.ibm.wsspi.sca.scdl.OperationType;

import commonj.sdo.Type;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.wsdl.Message;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.sdo.EProperty;
import org.eclipse.emf.ecore.sdo.util.SDOUtil;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.wst.wsdl.Part;
import org.eclipse.xsd.XSDSchema;

/**
 * Inputs, outputs and faults of an operation or of a business object map,
 * used for the part-rules processing.
 */
public class OperationData {

	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006."; //$NON-NLS-1$

    // Operation type
    private OperationType operationType;
        
    // Operation name. As per the WSDL
    private String operationName;
	
	// Parameters. Key: parameter name; Value: {@link commonj.sdo.Type}
	// If it is not a wrapper, the single Type is both key and value
	private Map inputs;
	/**
	 * Same shape as inputs; stays an empty HashMap when the output is a Java void.
	 */
	private Map outputs;

	// Key: fault QName built from the type namespace and element name
	// Contains - FaultData 
	private Map faults;
        
    /**
     * Decides whether the first constructor collects faults at all; when false, faults is the
     * empty map.
     */
    private boolean wsdlPortType;

	/**
	 * Set only when the input type is a wrapper; switches getParameterType and existsParameter
	 * from the single-value lookup to a lookup by name.
	 */
	private boolean multipartInput = false;
	private boolean multipartOutput = false;
	
	// True if it is a map
    private boolean mapOperation = false;
    
	// True if it is a map and we have resolved inputs and outputs
    private boolean mapResolved = false;

	/**
	 * Constructor
	 * @param operationType
	 * @param wsdlPortType
	 *
	 * Regular WSDL operation.
	 */
	public OperationData(OperationType operationType, boolean wsdlPortType) {

	    this.wsdlPortType = wsdlPortType;
	    
        this.operationType = operationType;
	    
		this.operationName = operationType.getName();
		Type intype = null;
		// Any exception from getInputType is swallowed, leaving intype null so inputs becomes the
		// empty map.
		try {
			intype = operationType.getInputType();
		} catch (Exception e) {
		}
		// Chooses between XML names and feature names in fillParams, and between wrapper
		// properties and WSDL parts for non-doc/lit InfoSet operations.
		boolean isDocLitWrapped = operationType.isWrappedStyle();
		if (intype != null) {
			inputs = new HashMap();
			if (operationType.isWrapperType(intype)) {
			    multipartInput = true;
			    // Only InfoSetOperationType exposes WSDL messages, so every other operation type
			    // takes the wrapper properties even when not doc/lit wrapped.
			    if (isDocLitWrapped || !(operationType instanceof InfoSetOperationType)) {
                    fillParams(intype.getProperties().iterator(), inputs, isDocLitWrapped);				    
			    } else {
			        // Not doc/lit wrapped: take the parameters from the parts of the WSDL message.
			        Message message = ((InfoSetOperationType)operationType).getInputMessage();
			        fillWSDLParams(message.getOrderedParts(null).iterator(), inputs);
			    }
			} else {
				// The key is the Type itself, not a name, so lookups by name miss;
				// getParameterType returns the first value instead.
				inputs.put(intype, intype);
			}
		} else {
                        // Collections.EMPTY_MAP is immutable; nothing may be put into inputs after
                        // this.
                        inputs = Collections.EMPTY_MAP; 
		}
		Type outtype = null;
		try {
			outtype = operationType.getOutputType();
		} catch (Exception e) {
		}
		if (outtype != null) {
			outputs = new HashMap();
			if (operationType.isWrapperType(outtype)) {
			    multipartOutput = true;
			    if (isDocLitWrapped || !(operationType instanceof InfoSetOperationType)) {
					fillParams(outtype.getProperties().iterator(), outputs, isDocLitWrapped);
			    } else {
			        // Not doc/lit wrapped: take the parameters from the parts of the WSDL message.
			        Message message = ((InfoSetOperationType)operationType).getOutputMessage();
			        fillWSDLParams(message.getOrderedParts(null).iterator(), outputs);
			    }
			} else if (!isJavaVoid(outtype.getURI(), outtype.getName())) {
				outputs.put(outtype, outtype);
			}
		} else {
		    outputs = Collections.EMPTY_MAP;		    
		}
        
		// Faults are gathered only for WSDL port types; otherwise fault lookups find nothing and
		// return null or false.
		if (wsdlPortType) {
		    faults = new HashMap();
		    List tlist = operationType.getExceptionTypes();
	        Iterator iter = tlist.iterator();
	        while (iter.hasNext()) {
	            Type exctype = (Type) iter.next();
	            // Null entries in the exception list are skipped rather than keyed.
	            if (exctype != null) {
	                HashMap faultMap = new HashMap();
	                if (operationType.isWrapperType(exctype)) {
	                    fillParams(exctype.getProperties().iterator(), faultMap, isDocLitWrapped);
	                    // A wrapped fault's QName uses the namespace with a leading "wsdl:"
	                    // removed, while an unwrapped fault keeps its namespace unchanged; callers
	                    // must pass a QName built the same way for exact lookups to match.
	                    Object qn = XMLTypeUtil.createQName(removeWsdl(Utils.getTypeNamespace(exctype)), Utils.getElementName(exctype), null);
	                    faults.put(qn, new FaultData(faultMap, true));
	                } else {
	                    faultMap.put(exctype, exctype);
	                    faults.put(XMLTypeUtil.createQName(Utils.getTypeNamespace(exctype), Utils.getElementName(exctype), null), new FaultData( faultMap, false));
	                }
	            }
	        }
		} else {
		    faults = Collections.EMPTY_MAP;
		}
		
        // The plugin may not be active, so the logger is optional; toString is only built when
        // FINER is enabled.
        Logger logger = null;
        if (ValidationPlugin.getDefault() != null) {
            logger = ValidationPlugin.getDefault().logger;
        }   
        if (logger != null) {
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, this.getClass().getName(), "OperationData", this.toString());
            }
        }
		
	}
    
    // Strips a leading "wsdl:" prefix from the namespace of a wrapped fault
    private String removeWsdl(String tns) {
        // For example "wsdl:urn:a" becomes "urn:a"; any other namespace is returned unchanged.
        if (tns.startsWith("wsdl:")) {
            return tns.substring("wsdl:".length());
        } 
        return tns;
    }
	
	/**
	 * Constructor
	 * @param boUri
	 * @param resolver
	 * 
	 * Operation generated from a BO map.
	 */

    public OperationData(Object boUri, Resolver resolver) {

        // The flags and empty maps are set first so that an unresolved or null map still leaves
        // non-null maps and mapResolved false.
        this.mapOperation = true;
        this.faults = Collections.EMPTY_MAP;
        this.inputs = Collections.EMPTY_MAP;
        this.outputs = Collections.EMPTY_MAP;
        
        if (boUri != null) {
            
            this.operationName = boUri.toString();
            
            // The output is fetched only after the input resolves; if the input is found but the
            // output is not, inputs is kept, outputs stays empty and mapResolved stays false.
            Map qnames = MapResolverUtil.getBusinessObjectMapInput(boUri, resolver);
            if (qnames != null) {
                this.inputs = qnames;
                qnames = MapResolverUtil.getBusinessObjectMapOutput(boUri, resolver);
                if (qnames != null) {
                    this.outputs = qnames;
                    this.mapResolved = true;
                }
            }            
            
        }
        
        Logger logger = null;
        if (ValidationPlugin.getDefault() != null) {
            logger = ValidationPlugin.getDefault().logger;
        }   
        if (logger != null) {
            if (logger.isLoggable(Level.FINEST)) {
                // Map operations log at FINEST, while WSDL operations log at FINER.
                logger.logp(Level.FINEST, this.getClass().getName(), "OperationData", this.toString());
            }
        }

    }
    
	/**
	 * A type with URI "java:null" and name "void" is treated as having no output value.
	 */
	private static boolean isJavaVoid(String tns, String name) {

		if ("java:null".equals(tns) && "void".equals(name)) { //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		}

		return false;
	}

	/**
	 * With isWrapped, each key is the XML name from ExtendedMetaData, which can differ from the
	 * EMF feature name used otherwise; values are the SDO property types, and a repeated name
	 * overwrites the earlier entry.
	 */
	private void fillParams(Iterator propsIter, Map map, boolean isWrapped) {
		if (isWrapped) {
			while (propsIter.hasNext()) {
				EProperty prop = (EProperty) propsIter.next();
				map.put(ExtendedMetaData.INSTANCE.getName(prop.getEStructuralFeature()), prop.getType());
			}
		} else {
			while (propsIter.hasNext()) {
                EProperty prop = (EProperty) propsIter.next();
                map.put(prop.getEStructuralFeature().getName(), prop.getType());
			}
		}
	}

    /**
     * Each part is keyed by its part name, and its EClassifier is adapted to an SDO Type so the
     * map holds the same kind of value as fillParams produces.
     */
    private void fillWSDLParams(Iterator partIt, Map map) {
        while (partIt.hasNext()) {
            Part part = (Part)partIt.next();
            EClassifier classifier = getEClassifier(part);
            map.put(part.getName(), SDOUtil.adaptType(classifier));
        }
    }
    
    /**
     * An element declaration takes precedence over a type definition; a part with neither yields
     * null, and a declared but unconvertible part throws IllegalArgumentException naming the
     * schema's resource URI, or null if there is no schema.
     */
    private EClassifier getEClassifier(Part part) {
        EClassifier classifier = null;
        if (part.getElementDeclaration() != null) {
            XSDSchema schema = part.getElementDeclaration().getSchema(); 
            classifier = XSDToEMFConverter.getEClassifierForElement(part.getElementName(), schema);
            if(classifier == null){
                throw new IllegalArgumentException("Cannot find element for " + part.getElementName() + " in: " + (schema == null ? null : schema.eResource().getURI())) ;     
            }
            
        } else if (part.getTypeDefinition() != null) {
            XSDSchema schema = part.getTypeDefinition().getSchema();
            classifier = XSDToEMFConverter.getEClassifierForType(part.getTypeName(), schema);
            if(classifier == null){
                throw new IllegalArgumentException("Cannot find type for " + part.getTypeName() + " in: " + (schema == null ? null : schema.eResource().getURI())) ;     
            }
        }
        return classifier;
    }

    /**
     * True only for QNames in the XML Schema namespace; those faults get the loose local-part
     * matching in getFaultParameterType.
     */
    private boolean isPrimitiveFault(Object faultType) {
        if (faultType != null) {
            return "http://www.w3.org/2001/XMLSchema".equals(XMLTypeUtil.getQNameNamespaceURI(faultType));  //$NON-NLS-1$
        } else {
            return false;
        }
    }

    /**
     * Example: "BigInteger" against "int" lowercases to "biginteger" and "int", drops "big" to
     * "integer", and "integer" starts with "int", so true; "BigDecimal" against "decimal" becomes
     * "decimal" twice, so true. The anyType/EObject pair is checked case-sensitively before
     * lowercasing, and one null with one non-null gives false.
     */
    private boolean localPartsEqual(String first, String second) {
        if (first == null && second == null) {
            return true;
        } else if (first != null && second != null) {
            // anyType and EObject are treated as equal
            if ((first.equals("anyType") && second.equals("EObject")) ||  //$NON-NLS-1$  //$NON-NLS-2$ 
                    (first.equals("EObject") && second.equals("anyType"))) { //$NON-NLS-1$ //$NON-NLS-2$
                return true;
            } else { 
                first = first.toLowerCase();
                second = second.toLowerCase();    
                // Ignore a leading "big", e.g. BigInteger and BigDecimal against Integer and Decimal
                if (first.startsWith("big")) {  //$NON-NLS-1$
                    first = first.substring(3);
                }
                if (second.startsWith("big")) {  //$NON-NLS-1$
                    second = second.substring(3);
                }
                if (first.length() >= second.length()) {
                    if (first.startsWith(second)) {
                        return true;
                    } 
                } else {
                    if (second.startsWith(first)) {
                        return true;
                    } 
                }
                return false;
            }
        } else {
            return false;
        }
    }

	/**
	 * 
	 * @param name
	 * @param inout
     * @return standard business type <code>Type</code> or <code>String</code> representing the mediation qname object. 
	 */
	public Object getParameterType(String name, int inout) {
	    
		Object result = null;
		// inout is compared with the TParamType literal values; any other value returns null.
		if (inout == TParamType.INPUT_LITERAL.getValue()) {
		    // Map operations always look up by name, since their maps are keyed by parameter name
		    // from the resolver.
		    if (mapOperation) {
                // If we have resolved the map input, use it.
                result = this.inputs.get(name);
		    } else {
	            // A non-multipart input returns the only stored value whatever the name; for
	            // example inputs {T=T} with name "x" yields T.
	            if (!isMultipartInput())
	                result = inputs.values().iterator().next();
	            else 
	                result = this.inputs.get(name);		        
		    }
		} else if (inout == TParamType.OUTPUT_LITERAL.getValue()) {
            if (mapOperation) {
                // If we have resolved the map output, use it.            
                result = this.outputs.get(name);
            } else {
    			if (!isMultipartOutput())
    				result = this.outputs.values().iterator().next();
    			else 
    				result = this.outputs.get(name);		            
            }
		}
		return result;
	}

	public Type getFaultParameterType(String name, Object qFault) {
	    
		// Stays null when no fault matches, so the method returns null.
		FaultData fd = null;

        // For XML Schema fault types only the local part of the qname is compared.
        if (isPrimitiveFault(qFault)) {
            // For an XML Schema fault every key is scanned; if several keys match, the first one
            // in the HashMap's iteration order wins.
            Iterator iter = this.faults.keySet().iterator();
            while (iter.hasNext()) {
                Object qn = iter.next();
                if (localPartsEqual(XMLTypeUtil.getQNameLocalPart(qn), XMLTypeUtil.getQNameLocalPart(qFault))) {
                    fd = (FaultData) this.faults.get(qn);
                    break;
                }
            }
        } else {
            // Any other fault needs an exact QName key match.
            fd = (FaultData) this.faults.get(qFault);
        }

		if (fd != null) {
			// FaultData.get returns the named entry of a wrapped fault or the sole entry of an
			// unwrapped one; the value is cast to Type.
			return (Type) fd.get(name);
		}
		return null;
	}

	
	/**
	 * Uses an exact key only, with no loose matching; for an unwrapped fault the single key is the
	 * Type itself, and null is returned when the QName is unknown.
	 */
	public Set getFaultsKeySet(Object qn) {
		FaultData fd = (FaultData) this.faults.get(qn);
	    if (fd != null) {
	        return fd.faultsMap.keySet();
	    } else {
	        return null;
	    }
	}

	/**
	 * @return Returns the faults.
	 */
	public Map getFaults() {
		return faults;
	}
	/**
	 * @return Returns the inputs.
	 */
	public Map getInputs() {
		return inputs;
	}
	/**
	 * @return Returns the outputs.
	 */
	public Map getOutputs() {
		return outputs;
	}
    /**
     * @return operation name or if it is a BO map business object qname 
     * <code>String</code> representing the underlying business qname.
     */
    public String getOperationName() {
        return this.operationName;    
    }
	/**
	 * @return Returns the multipartInput.
	 */
	public boolean isMultipartInput() {
		return multipartInput;
	}
	
	public boolean isMultipartOutput() {
		return multipartOutput;
	}
	
	/**
	 * Exact QName lookup; an unknown fault reports false.
	 */
	public boolean isMultipartFault(Object faultType) {
		boolean result = false;
		
		FaultData fd = (FaultData)this.faults.get(faultType);
		if (fd != null) {
			result = fd.isMultipartFault();
		}
		
		return result;
	}

	public boolean isWsdlPortType() {
	    return this.wsdlPortType;
	}
 
	/**
	 * @return true if it is a map and both its inputs and outputs were resolved
	 */
    public boolean isMapResolved() {
        return this.mapResolved;
    }
      
    /**
     * A wrapper prints each name with its type and complex-type flag; otherwise only the first
     * value's type is printed, and an empty map prints just the flag. Values are cast to Type, so
     * this is used only for maps filled from the operation type.
     */
    private String printMetaData(boolean multipart, Map map) {
    	  
        StringBuffer sbuff = new StringBuffer(" isWrapper = "); //$NON-NLS-1$
        sbuff.append(multipart);
        
        if (multipart) {
        
            Iterator iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry el = (Map.Entry) iter.next();
                sbuff.append("\n "); //$NON-NLS-1$
                sbuff.append(el.getKey());
                sbuff.append(" = "); //$NON-NLS-1$
                Type t = (Type)el.getValue();
                sbuff.append(Utils.typeToString(t));
                sbuff.append(" isComplexType: "); //$NON-NLS-1$
                sbuff.append(Utils.isComplexType(t));
            }

        } else {
            
            if( !map.values().isEmpty()) {
                Type t = (Type)map.values().iterator().next();
                sbuff.append("\n "); //$NON-NLS-1$
                sbuff.append(Utils.typeToString(t));
            }

        }
        
        return sbuff.toString();

    }
    
    /**
     * Map resolver values are printed through their own toString because they are not cast to
     * Type; multipartInput and multipartOutput are always false for maps, so only the first value
     * is printed.
     */
    private String printMetaDataMap(boolean multipart, Map map) {
        
        StringBuffer sbuff = new StringBuffer(" isWrapper = "); //$NON-NLS-1$
        sbuff.append(multipart);
        
        if (multipart) {
            
            Iterator iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry el = (Map.Entry) iter.next();
                sbuff.append("\n "); //$NON-NLS-1$
                sbuff.append(el.getKey());
                sbuff.append(" = "); //$NON-NLS-1$
                Object o = el.getValue();
                sbuff.append(o);
            }
            
        } else {
            
            if (!map.values().isEmpty()) {
                Object value = map.values().iterator().next();
                sbuff.append("\n ").append(value);
            }
            
        }
        
        return sbuff.toString();
        
    }

    @Override
    public String toString() {
        StringBuffer sbuff;
        
        // WSDL operations and maps use different formats; only WSDL operations print faults.
        if (!mapOperation) {
            
            sbuff = new StringBuffer("Operation name: ");
            sbuff.append(this.operationName).append(" WSDLPortType = ").append(wsdlPortType);
        
            sbuff.append("\nINPUTS"); //$NON-NLS-1$ 
            sbuff.append(printMetaData(this.multipartInput, this.inputs));        
            sbuff.append("\n---------------"); //$NON-NLS-1$    
            
            sbuff.append("\nOUTPUTS"); //$NON-NLS-1$            
            sbuff.append(printMetaData(this.multipartOutput, this.outputs));
            sbuff.append("\n---------------");                 
                
            sbuff.append("\nEXCEPTIONS"); //$NON-NLS-1$       
            Iterator iter = this.faults.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object qname = entry.getKey();
                sbuff.append("\n Type = ").append(Utils.qnameToString(qname)); //$NON-NLS-1$ 
                FaultData fd = (FaultData) entry.getValue();
                if (fd.isMultipartFault()) {
                    sbuff.append(printMetaData(true, fd.getFaultsMap()));
                } else {
                    // An unwrapped fault holds exactly one entry, so its first value is its type.
                    sbuff.append(" [").append(Utils.typeToString((Type)fd.getFaultsMap().values().iterator().next())); //$NON-NLS-1$ 
                    sbuff.append("]"); //$NON-NLS-1$ 
                }
                sbuff.append("\n==========="); //$NON-NLS-1$ 
            }
        
        } else {
            
            sbuff = new StringBuffer("Map name: ").append(this.operationName);
            sbuff.append(" mapResolved = ").append(mapResolved);
            
            sbuff.append("\nINPUTS"); //$NON-NLS-1$ 
            sbuff.append(printMetaDataMap(this.multipartInput, this.inputs));            
            sbuff.append("\n---------------"); //$NON-NLS-1$           
        
            sbuff.append("\nOUTPUTS"); //$NON-NLS-1$  
            sbuff.append(printMetaDataMap(this.multipartOutput, this.outputs));           
            sbuff.append("\n---------------");         
            
        }
        
        return sbuff.toString();
    }

    /**
     * Holds one fault's parameter map and whether the fault type was a wrapper, which decides how
     * names are matched.
     */
    class FaultData {
		private boolean multipartFault;
		private Map faultsMap;

		FaultData(Map myFaultsMap, boolean multiFault) {
			this.faultsMap = myFaultsMap;
			this.multipartFault = multiFault;
		}
		
		/**
		 * A wrapped fault needs the name as a key; an unwrapped fault matches any name as long as
		 * it holds exactly one entry.
		 */
		boolean contains(String name) {
			if ((multipartFault && faultsMap.containsKey(name))
					|| (!multipartFault && faultsMap.size() == 1)) {
				return true;
			}
			return false;
		}
		
		/**
		 * Follows the same rules as contains, returning the matching type or null.
		 */
		Object get(String name) {
			if (multipartFault) {
				return faultsMap.get(name);
			}
			if (!multipartFault && faultsMap.size() == 1) {
				return faultsMap.values().iterator().next();
			}
			return null;
		}
		
		boolean isMultipartFault() {
			return multipartFault;
		}
		
		Map getFaultsMap() {
			return faultsMap;
		}
		
	}
    
	/**
	 * Map operations and multipart parameters need the name as a key; a non-multipart parameter
	 * exists for any name only when exactly one entry is stored, so a void output answers false.
	 * Any other inout value answers false.
	 */
	public boolean existsParameter(String name, int inout) {
		if (inout == TParamType.INPUT_LITERAL.getValue()) {	
			// We have a map so we have resolved the business object.   
			if ((mapOperation && inputs.containsKey(name))
					|| (!mapOperation && !isMultipartInput() && inputs.size() == 1)
					|| (!mapOperation && isMultipartInput() && inputs.containsKey(name))) {
				return true;
			}
			return false;
		} else if (inout == TParamType.OUTPUT_LITERAL.getValue()) {			
			// We have a map so we have resolved the business object.  
			if ((mapOperation && outputs.containsKey(name))
					|| (!mapOperation && !isMultipartOutput() && outputs.size() == 1)
					|| (!mapOperation && isMultipartOutput() && outputs.containsKey(name))) {
				return true;
			}
			return false;			
		} else {
			return false;
		}
	}
}
