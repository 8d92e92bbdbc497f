// Stand-in for the host's SCDL (service component definition) model: the run-time type of an interface, kept in
// a registry by URI and name (a WSDL port type's namespace and local name, or a Java interface's package and
// class name) that a start fills (register, or WSDLInterfaceTypes.load for the port types of a WSDL file).
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.OperationType;

public class InterfaceTypeImpl implements InterfaceType {

	private static final Map REGISTRY = new ConcurrentHashMap();

	private final String uri;

	private final String name;

	private final List operationTypes = new ArrayList();

	public InterfaceTypeImpl(String uri, String name) {
		this.uri = uri;
		this.name = name;
	}

	/** Makes the type known to the interfaces that name it. */
	public static void register(InterfaceType type) {
		REGISTRY.put(key(type.getURI(), type.getName()), type);
	}

	/** The registered type with the given URI and name; null if none. */
	public static InterfaceType lookup(String uri, String name) {
		return (InterfaceType) REGISTRY.get(key(uri, name));
	}

	private static String key(String uri, String name) {
		return "{" + (uri == null ? "" : uri) + "}" + name;
	}

	public OperationTypeImpl addOperationType(OperationTypeImpl operationType) {
		operationType.setInterfaceType(this);
		operationTypes.add(operationType);
		return operationType;
	}

	public String getName() {
		return name;
	}

	public String getURI() {
		return uri;
	}

	public List getOperationTypes() {
		return operationTypes;
	}

	public OperationType getOperationType(String operationName) {
		for (Iterator it = operationTypes.iterator(); it.hasNext();) {
			OperationType operation = (OperationType) it.next();
			if (operation.getName().equals(operationName)) {
				return operation;
			}
		}
		return null;
	}

	public OperationType getOperationType_(String operationName) {
		return getOperationType(operationName);
	}

	public String toString() {
		return key(uri, name);
	}
}
