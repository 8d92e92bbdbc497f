// Stand-in for the host's SCDL (service component definition) model: the run-time type of an interface: its operations.
package com.ibm.wsspi.sca.scdl;

import java.util.List;

public interface InterfaceType {
	String getName();
	String getURI();
	List getOperationTypes();
	OperationType getOperationType_(String name);
	OperationType getOperationType(String name);
}
