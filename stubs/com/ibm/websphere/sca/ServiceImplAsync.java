// Stand-in for the host's service component client API: an asynchronous implementation.
package com.ibm.websphere.sca;

import com.ibm.websphere.sca.scdl.OperationType;

public interface ServiceImplAsync {
    void invokeAsync(OperationType operationType, Object input, ServiceCallback callback, Ticket ticket);
}
