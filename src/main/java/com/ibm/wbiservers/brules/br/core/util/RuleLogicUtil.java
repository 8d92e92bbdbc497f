package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.model.resolver.WSDLResolverUtil;

import java.util.Iterator;

import org.apache.xml.utils.XMLChar;
import org.eclipse.emf.ecore.xml.type.internal.QName;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.xsd.XSDTypeDefinition;

public final class RuleLogicUtil {
	
	public static final String copyright =
		"Licensed Material - Property of Sample Vendor  5724-I66, 5724-L01 (C) Copyright Sample Vendor 2005, 2008 - All Rights Reserved. " +
		"Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Sample Vendor.".intern();
	

	private RuleLogicUtil(){
	}
    
    /**
	 * Returns the QName corresponding to the XSD Type using information from <code>context</code>
	 * 
	 * @param typeDef Type to construct QName from
	 * @param context context to resolve namespace prefix from
	 * @return        QName to type
	 */
	public static QName getQName(XSDTypeDefinition typeDef, Context context){
	    String typeDefName = typeDef.getName();
	    String ns = typeDef.getTargetNamespace();
	    // The prefix comes from the context so that the QName uses the namespace binding already
	    // declared there.
	    String prefix = context.qNamePrefix("xsd", ns);
	    return new QName(ns, typeDefName, prefix);
	}
	
	/*
	 * Checks that the name is a valid XML name.
	 */
    public static boolean isValidRuleLogicName(String name) {
        // Rejects names that are not valid XML names, such as ones starting with a digit or
        // containing spaces.
        return XMLChar.isValidName(name);
    }
    
    /**
     * Convenience method to get the local name of the port type
     * @param ruleLogic ruleLogic
     * @return the port type name, or an empty string if there is no interface
     */
    public static String getInterfaceName(RuleLogic ruleLogic){
        if (ruleLogic.getInterface() == null){
            return "";
        }
        Object qname =  ruleLogic.getInterface().getPorttype();
        // Only the local part is returned; the port type's namespace is dropped.
        return XMLTypeUtil.getQNameLocalPart(qname);
    }
    
    /**
     * Convenience method
     * @param ruleLogic
     * @return the operation name, or an empty string if there is no interface
     */
    public static String getOperationName(RuleLogic ruleLogic){
        if (ruleLogic.getInterface() == null){
            return "";
        }
        // May still return null when the interface has no operation set, unlike the empty string
        // for a missing interface.
        return ruleLogic.getInterface().getOperation();
    }

    /**
     * Gets the operation specified in the interface of the rule logic
     * @param ruleLogic RuleLogic
     * @return         the operation, or null if it cannot be found
     */
    public static Operation getOperation(RuleLogic ruleLogic){
        if (ruleLogic.getInterface() == null){
            return null;
        }
        Object qname = ruleLogic.getInterface().getPorttype();
        // A port type that cannot be resolved from the rule logic gives null rather than an
        // exception.
        PortType portType = WSDLResolverUtil.getPortType(qname, ruleLogic);
        if (portType == null){
            return null;
        }
        String opName = ruleLogic.getInterface().getOperation();
        if (opName == null){
            return null;
        }
        // Takes the first operation with a matching name; later ones with that name are never
        // reached.
        for (Iterator itr = portType.getEOperations().iterator(); itr.hasNext();){
            Operation op = (Operation)itr.next();
            if (opName.equals(op.getName())){
               return op;
            }
        }
        return null;
    }
    
}
