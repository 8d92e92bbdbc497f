// Stand-in for the host's SCDL (service component definition) model: an operation of an interface type with
// the SDO types of its input, output and faults.
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.OperationType;

import commonj.sdo.Type;

public class OperationTypeImpl implements OperationType {

	private final String name;

	private final Type inputType;

	private final Type outputType;

	private final List exceptionTypes = new ArrayList();

	private final boolean wrappedStyle;

	private InterfaceType interfaceType;

	/** An operation; with wrappedStyle, the input and output types are the wrapper types of the parameters. */
	public OperationTypeImpl(String name, Type inputType, Type outputType, boolean wrappedStyle) {
		this.name = name;
		this.inputType = inputType;
		this.outputType = outputType;
		this.wrappedStyle = wrappedStyle;
	}

	public String getName() {
		return name;
	}

	public Type getInputType() {
		return inputType;
	}

	public Type getOutputType() {
		return outputType;
	}

	public boolean isWrappedStyle() {
		return wrappedStyle;
	}

	public boolean isWrapperType(Type type) {
		return wrappedStyle && type != null && (type == inputType || type == outputType);
	}

	public List getExceptionTypes() {
		return exceptionTypes;
	}

	public Type getExceptionType(String uri, String typeName) {
		for (Iterator it = exceptionTypes.iterator(); it.hasNext();) {
			Type type = (Type) it.next();
			if (typeName.equals(type.getName()) && (uri == null ? type.getURI() == null : uri.equals(type.getURI()))) {
				return type;
			}
		}
		return null;
	}

	public InterfaceType getInterfaceType() {
		return interfaceType;
	}

	void setInterfaceType(InterfaceType interfaceType) {
		this.interfaceType = interfaceType;
	}

	public String toString() {
		return "OperationType(" + name + ")";
	}
}
