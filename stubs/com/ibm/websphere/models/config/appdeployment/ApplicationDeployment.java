// Stand-in for the host's application server configuration model: the deployment settings of an application.
package com.ibm.websphere.models.config.appdeployment;

public class ApplicationDeployment {

	private String binariesURL;

	public ApplicationDeployment(String binariesURL) {
		this.binariesURL = binariesURL;
	}

	public String getBinariesURL() {
		return binariesURL;
	}

	public void setBinariesURL(String binariesURL) {
		this.binariesURL = binariesURL;
	}
}
