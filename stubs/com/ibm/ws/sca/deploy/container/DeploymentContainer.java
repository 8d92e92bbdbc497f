// Stand-in for the host's SCA deployment container used by tooling validation: start registers the SCDL model packages, stop ends the session.
package com.ibm.ws.sca.deploy.container;

import com.ibm.wsspi.sca.scdl.util.SCDLResourceFactoryImpl;

public class DeploymentContainer {

	public static final DeploymentContainer INSTANCE = new DeploymentContainer();

	private int started;

	public synchronized void start() {
		new SCDLResourceFactoryImpl();
		started++;
	}

	public synchronized void stop() {
		if (started > 0) {
			started--;
		}
	}

	public synchronized boolean isStarted() {
		return started > 0;
	}
}
