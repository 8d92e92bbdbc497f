// Stand-in for the host's SCA client operation type: an operation of a component's interface with its SDO types.
package com.ibm.websphere.sca.scdl;

import java.util.List;

import commonj.sdo.Type;

public interface OperationType {
	String getName();
	Type getInputType();
	Type getOutputType();
	boolean isWrapperType(Type type);
	List getExceptionTypes();
	Type getExceptionType(String uri, String name);
}
