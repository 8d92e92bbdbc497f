// Stand-in for the host's service component client API: receives an asynchronous response.
package com.ibm.websphere.sca;

public interface ServiceCallback {
    void onInvokeResponse(Ticket ticket, Object output, Exception exception);
}
