/*
 * Fills this context with the fields an XPath parameter can reach, for an XPath editing widget.
 * prepareFor clears the current fields, then finds the WSDL operation named by the parameter's
 * operation definition by searching each port type of the component's WSDL. It turns that
 * operation's inputs into root fields and copies in the child fields of the root whose name equals
 * the parameter. If nothing matches, the context stays empty.
 */
package com.ibm.wbit.br.core.xpath;

import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.WSDLPortType;
import com.ibm.wbiservers.common.componentdef.XPathParameterDef;
import com.ibm.wbiservers.brules.cb.core.CBCoreUtil;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.impl.ContextImpl;
import com.ibm.wbit.model.resolver.WSDLResolverUtil;
import com.ibm.wbit.model.utils.wsdl.WSDLUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.PortType;

/**
 * Used for creating types for the XPath widget.
 */
public class XPathContext extends ContextImpl {
	private static final String copyright = "Licensed Material - Property of Example Corp.  5724-I66, 5724-L01 (C) Copyright Example Corp. 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * @param reference the reference to set
	 * @param resource the resource
	 */
	public XPathContext(EObject reference, IResource resource) {
		// The resource and reference object are assigned before init() runs, so init can use both.
		super();
		this.resource = resource;
		setReferenceObject(reference);
		init();
	}

	/**
	 * Prepare the context for the param being displayed
	 * 
	 * @param paramDef
	 *            the param def
	 */
	protected void prepareFor(XPathParameterDef paramDef) {
		// Clearing first means that a blank parameter name, an unresolved operation or an
		// unmatched input leaves no fields behind from the previously prepared parameter.
		this.getFields().clear();
		String fieldName = paramDef.getParameter();
    	if (fieldName == null || fieldName.length() == 0){
    		return;
    	}
		OperationDef operationDef = paramDef.getOperationDef();
		Operation op = getOperation(operationDef);
		if (op != null){
			ArrayList wrappers = new ArrayList();
			wrappers.addAll(WSDLUtils.getInputs(op));

			List l = CBCoreUtil.createFieldsFromNameTypeWrappers(this, wrappers, true);
			for (Iterator iter = l.iterator(); iter.hasNext();){
				Field rootField = (Field)iter.next();
				// Only the first input whose name matches is used. For example, for parameter
				// "order" and an input "order" whose type has fields id and total, the context
				// ends up holding id and total.
				if (fieldName.equals(rootField.getName())){
					Type rootFieldType = rootField.getType();
					this.getFields().addAll(rootFieldType.getFields()); 
					return;
				}
			}
		}
	}

	/**
	 * Port types are tried in the WSDL's list order, and the first one holding an operation of the
	 * requested name wins.
	 */
	private Operation getOperation(OperationDef operationDef) {
		ComponentDef componentDef = operationDef.getComponentDef();
		WSDL wsdl = componentDef.getWSDL();
		List portTypes = wsdl.getPortTypes();
		for (Iterator iter = portTypes.iterator(); iter.hasNext();){
			WSDLPortType wsdlPortType = (WSDLPortType)iter.next();
			Operation op = getOperation(wsdlPortType, operationDef);
			if (op != null){
				return op;
			}
		}
		return null;
	}

	private Operation getOperation(WSDLPortType portTypeDesc, OperationDef def) {
		PortType pt = WSDLResolverUtil.getPortType(portTypeDesc.getName(), portTypeDesc);
		// A port type that can't be resolved is skipped by returning null, so the caller moves on
		// to the next one.
		if (pt == null){
			return null;
		}
		String opName = def.getOperationName();
		for (Iterator iter = pt.getEOperations().iterator(); iter.hasNext();){
			Operation op = (Operation)iter.next();
			// Names must match exactly, case included.
			if (opName.equals( op.getName())){
				return op;
			}
		}
		return null;
	}
}
