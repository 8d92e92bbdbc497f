// Stand-in for the host's security runtime: runs an action as the server identity (here: directly).
package com.ibm.ws.security.core;

import java.security.PrivilegedExceptionAction;

public class SecurityContext {
    public static Object runAsSystem(PrivilegedExceptionAction action) throws Exception {
        return action.run();
    }
}
