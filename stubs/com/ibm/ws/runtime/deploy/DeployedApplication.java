// Stand-in for the host's application server runtime: a deployed application, with its deployment settings.
package com.ibm.ws.runtime.deploy;

import com.ibm.websphere.models.config.appdeployment.ApplicationDeployment;

public class DeployedApplication implements DeployedObject {

	private final String name;

	private final ClassLoader classLoader;

	private final ApplicationDeployment deployment;

	/** An application of the given name whose binaries are at binariesURL (it may hold ${VARIABLES}). */
	public DeployedApplication(String name, ClassLoader classLoader, String binariesURL) {
		this.name = name;
		this.classLoader = classLoader;
		this.deployment = new ApplicationDeployment(binariesURL);
	}

	public String getName() {
		return name;
	}

	public ClassLoader getClassLoader() {
		return classLoader;
	}

	public ApplicationDeployment getApplicationDeployment() {
		return deployment;
	}

	public String toString() {
		return "DeployedApplication(" + name + ")";
	}
}
