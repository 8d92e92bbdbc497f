// Stand-in for the host's service component client API: a synchronous implementation.
package com.ibm.websphere.sca;

import com.ibm.websphere.sca.scdl.OperationType;

public interface ServiceImplSync {
    Object invoke(OperationType operationType, Object input);
}
