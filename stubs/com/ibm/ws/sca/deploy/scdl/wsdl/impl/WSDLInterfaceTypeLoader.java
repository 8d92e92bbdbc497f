// Stand-in for the host's SCA deployment: reads the port types of a WSDL file (wsdl4j) into interface types and
// registers them (InterfaceTypeImpl.register), so that WSDL interfaces of components resolve. The SDO types come
// from the business object type service (the module's XSDs must be loaded there first). An operation is wrapped
// style when its input message has one part whose element is named like the operation; its input and output types
// are then the types of the wrapper elements.
package com.ibm.ws.sca.deploy.scdl.wsdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.Fault;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Part;
import javax.wsdl.PortType;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import com.ibm.websphere.bo.BOType;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.impl.InterfaceTypeImpl;

import commonj.sdo.Type;

public class WSDLInterfaceTypeLoader {

	/** Reads the WSDL file (and what it imports) and registers an interface type for each of its port types. */
	public static List<InterfaceType> load(String wsdlLocation) throws WSDLException {
		WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
		reader.setFeature("javax.wsdl.verbose", false);
		return load(reader.readWSDL(wsdlLocation));
	}

	public static List<InterfaceType> load(Definition definition) {
		BOType types = (BOType) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOType");
		List<InterfaceType> result = new ArrayList<InterfaceType>();
		for (Iterator it = definition.getAllPortTypes().values().iterator(); it.hasNext();) {
			PortType portType = (PortType) it.next();
			InterfaceTypeImpl type = new InterfaceTypeImpl(portType.getQName().getNamespaceURI(), portType.getQName().getLocalPart());
			for (Iterator ops = portType.getOperations().iterator(); ops.hasNext();) {
				type.addOperationType(operation((Operation) ops.next(), types));
			}
			InterfaceTypeImpl.register(type);
			result.add(type);
		}
		return result;
	}

	private static InfoSetOperationType operation(Operation operation, BOType types) {
		Message input = operation.getInput() == null ? null : operation.getInput().getMessage();
		Message output = operation.getOutput() == null ? null : operation.getOutput().getMessage();
		boolean wrapped = isWrapped(operation.getName(), input);
		InfoSetOperationType result = new InfoSetOperationType(operation.getName(), type(input, types), type(output, types), wrapped, input, output);
		for (Iterator it = operation.getFaults().values().iterator(); it.hasNext();) {
			Type fault = type(((Fault) it.next()).getMessage(), types);
			if (fault != null) {
				result.getExceptionTypes().add(fault);
			}
		}
		return result;
	}

	private static boolean isWrapped(String operationName, Message input) {
		if (input == null || input.getParts().size() != 1) {
			return false;
		}
		Part part = (Part) input.getParts().values().iterator().next();
		return part.getElementName() != null && part.getElementName().getLocalPart().equals(operationName);
	}

	/** The SDO type of a message: its one part's element or type, else the message's own type; null without a message. */
	private static Type type(Message message, BOType types) {
		if (message == null || message.getParts().isEmpty()) {
			return null;
		}
		Map parts = message.getParts();
		if (parts.size() == 1) {
			Part part = (Part) parts.values().iterator().next();
			QName element = part.getElementName();
			if (element != null) {
				return types.getTypeByElement(element.getNamespaceURI(), element.getLocalPart());
			}
			QName type = part.getTypeName();
			return type == null ? null : types.getType(type.getNamespaceURI(), type.getLocalPart());
		}
		return types.getTypeByMessage(message.getQName().getNamespaceURI(), message.getQName().getLocalPart());
	}
}
