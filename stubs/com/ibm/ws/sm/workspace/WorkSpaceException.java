// Stand-in for the host's configuration workspace failure.
package com.ibm.ws.sm.workspace;

public class WorkSpaceException extends Exception {

    public WorkSpaceException(String message) {
        super(message);
    }

    public WorkSpaceException(String message, Throwable cause) {
        super(message, cause);
    }
}
