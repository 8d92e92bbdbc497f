// Stand-in for the host's SCDL (service component definition) model: a qualifier of an reference.
package com.ibm.wsspi.sca.scdl;

public interface ReferenceQualifier extends Qualifier {
}
