// Stand-in for the host's SCA client view of a component reference.
package com.ibm.websphere.sca.scdl;

public interface Reference {
	String getName();
	OperationType getOperationType(String name);
}
