// Stand-in for the host's SCDL (service component definition) model: a qualifier of an interface.
package com.ibm.wsspi.sca.scdl;

public interface InterfaceQualifier extends Qualifier {
}
