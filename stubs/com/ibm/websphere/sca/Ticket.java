// Stand-in for the host's service component client API: identifies an asynchronous request.
package com.ibm.websphere.sca;

public interface Ticket {
}
