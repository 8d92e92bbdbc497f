// Stand-in for the host's client-side deployment information of an application.
package com.ibm.websphere.management.application.client;

public interface AppDeploymentInfo {
}
