// Stand-in for the host's application deployment failure.
package com.ibm.websphere.management.application.client;

public class AppDeploymentException extends Exception {

    public AppDeploymentException(String message) {
        super(message);
    }

    public AppDeploymentException(String message, Throwable cause) {
        super(message, cause);
    }
}
