// Stand-in for the host's service component client API: a located service.
package com.ibm.websphere.sca;

import com.ibm.websphere.sca.scdl.OperationType;

public interface Service {
    Object invoke(String operationName, Object input);

    Ticket invokeAsync(String operationName, Object input);

    Ticket invokeAsyncWithCallback(String operationName, Object input);

    String getPreferredInteractionStyle(OperationType operationType);
}
