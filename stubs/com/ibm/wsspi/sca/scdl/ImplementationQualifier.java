// Stand-in for the host's SCDL (service component definition) model: a qualifier of an implementation.
package com.ibm.wsspi.sca.scdl;

public interface ImplementationQualifier extends Qualifier {
}
