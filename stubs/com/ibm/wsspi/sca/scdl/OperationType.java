// Stand-in for the host's SCDL (service component definition) model: an operation of an interface type.
package com.ibm.wsspi.sca.scdl;

public interface OperationType extends com.ibm.websphere.sca.scdl.OperationType {
	boolean isWrappedStyle();
	InterfaceType getInterfaceType();
}
