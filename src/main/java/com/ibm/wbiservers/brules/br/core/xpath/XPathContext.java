/*
 * Supplies the fields an XPath parameter can refer to. prepareFor finds the parameter's operation
 * through the component's WSDL port types and builds fields from that operation's inputs. It then
 * exposes the sub-fields of the input whose name matches the parameter. The field list is shared
 * state that each prepareFor call replaces, so it reflects only the last parameter prepared.
 */
package com.ibm.wbiservers.brules.br.core.xpath;

import com.ibm.wbiservers.brules.cb.core.CBCoreUtil;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.impl.ContextImpl;
import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.WSDLPortType;
import com.ibm.wbiservers.common.componentdef.XPathParameterDef;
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
 * The context for XPath parameter definitions.
 */
@SuppressWarnings("unchecked")
public class XPathContext extends ContextImpl {
	
    private static final String copyright = "Licensed Material - Property of Example Corp  5724-I66, 5724-L01 (C) Copyright Example Corp 2005, 2008 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Resource and reference object are set before init, so both are in place when init runs.
	 */
	public XPathContext(EObject ref, IResource resource) {
		this.resource = resource;
		setReferenceObject(ref);
		init();
	}
	
    protected void prepareFor(XPathParameterDef paramDef) {
		// Clearing first means every early return below leaves the context with no fields, for
		// example for a blank parameter name or an unresolved operation.
		getFields().clear();

		String fieldName = paramDef.getParameter();
		if (fieldName == null || fieldName.length() == 0) {
			return;
		}

		OperationDef operationDef = paramDef.getOperationDef();
		
		Operation op = getOperation(operationDef);
		if (op == null) {
			return;
		}
		
		ArrayList wrappers = new ArrayList();
		wrappers.addAll(WSDLUtils.getInputs(op));
		
		// Fields are built with direct access and already carry unique names, so the loop below
		// compares the parameter against those names.
		List fields = CBCoreUtil.createFieldsFromNameTypeWrappers(this, wrappers, true);
		
		Iterator iter = fields.iterator();
		while (iter.hasNext()) {
			Field rootField = (Field) iter.next();			
			if (fieldName.equals(rootField.getName())) {
				Type rootFieldType = rootField.getType();
				// Only the first matching input contributes, and it exposes its type's fields
				// rather than itself.
				getFields().addAll(rootFieldType.getFields());
				return;
			}
		}
	}
	
	/**
	 * Port types are searched in WSDL order and the first one holding the operation wins; the
	 * result is null if none do.
	 */
	private Operation getOperation(OperationDef operationDef) {
		ComponentDef componentDef = operationDef.getComponentDef();
		WSDL wsdl = componentDef.getWSDL();    					
		List portTypes = wsdl.getPortTypes();
		Iterator iter = portTypes.iterator();
		while (iter.hasNext()) {            			
			WSDLPortType wsdlPortType = (WSDLPortType) iter.next();
			Operation op = getOperation(wsdlPortType, operationDef);				
			if (op != null) {
				return op;
			}               			
		}
		return null;
	}
	
	private Operation getOperation(WSDLPortType portTypeDesc, OperationDef def) {
		PortType pt = WSDLResolverUtil.getPortType(portTypeDesc.getName(), portTypeDesc);
		if (pt == null) {
			return null;
		}
		String opName = def.getOperationName();
		Iterator iter = pt.getEOperations().iterator();
		while (iter.hasNext()) {
			Operation op = (Operation) iter.next();
			// The operation name is used without a null check, so it must be set.
			if (opName.equals(op.getName())) {
				return op;
			}
		}
		return null;
	}

}
