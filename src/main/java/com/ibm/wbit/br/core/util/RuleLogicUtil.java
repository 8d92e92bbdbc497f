package com.ibm.wbit.br.core.util;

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

/**
 * RuleLogic Utility class
 *
 */
public final class RuleLogicUtil {
	public static final String copyright = "Licensed Material - Property of Acme  5724-I66, 5724-L01 (C) Copyright Acme Software 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Acme Software.";
	
	private RuleLogicUtil(){
		
	}
	
	/**
	 * Returns a QName from the given XSDTypeDefinition and Context
	 * @param typeDef
	 * @param context
	 * @return QName
	 */
	public static QName getQName(XSDTypeDefinition typeDef, Context context){
		String typeDefName = typeDef.getName();
		String ns = typeDef.getTargetNamespace();
		// The prefix comes from the context for this namespace, suggesting "xsd", so the QName
		// prints with a prefix the context knows.
		String prefix = context.qNamePrefix("xsd", ns); //$NON-NLS-1$
		return new QName(ns, typeDefName, prefix);
	}
	
	public static boolean isValidRuleLogicName(String name) {
		// A valid rule logic name is any valid XML Name, so it may start with a letter, underscore
		// or colon but not a digit.
		return XMLChar.isValidName(name);
	}
	
	/**
	 * Gets the name of the interface.
	 * @param resolvedRuleLogic The DB rule set whose interface name to 
	 * be retrieved.
	 * @return The name of the interface.
	 */
	public static String getInterfaceName(RuleLogic resolvedRuleLogic){
		if (resolvedRuleLogic.getInterface() == null) {
			// An empty string, not null, is returned when there is no interface, so callers can
			// show the result directly.
			return ""; //$NON-NLS-1$
		}
		Object qname = resolvedRuleLogic.getInterface().getPorttype();
		return XMLTypeUtil.getQNameLocalPart(qname);
	}
	
	/**
	 * Gets the name of the operation.
	 * @param resolvedRuleLogic The DB rule set whose operation name to be retrieved.
	 * @return	The name of the operation.
	 */
    public static String getOperationName(RuleLogic resolvedRuleLogic){
	    if (resolvedRuleLogic.getInterface() == null) {
			return ""; //$NON-NLS-1$
		}
		// This may still be null when the interface is present but has no operation set.
		return resolvedRuleLogic.getInterface().getOperation();
	}
	
	/**
     * Gets the operation.
	 * @param ruleLogic The DB rule set whose WSDL operation to be retrieved.
	 * @return The WSDL operation.
	 */
	
	public static Operation getOperation(RuleLogic ruleLogic) {
		if (ruleLogic.getInterface() == null) {
			return null;
		}
		Object qname = ruleLogic.getInterface().getPorttype();
		// The rule logic is passed as the resolution context for the port type.
		PortType portType = WSDLResolverUtil.getPortType(qname, ruleLogic);
		if(portType == null) return null;
		
		String opName = ruleLogic.getInterface().getOperation();
		if(opName == null) return null;
		
		for(Iterator itr = portType.getEOperations().iterator(); itr.hasNext();) {
			Operation op = (Operation) itr.next();
			// The first operation whose name equals the stored one is returned; names are compared
			// case-sensitively.
			if(opName.equals(op.getName())){
				return op;
			}
		}
		//The operation cannot be found
		return null;
	}
}
