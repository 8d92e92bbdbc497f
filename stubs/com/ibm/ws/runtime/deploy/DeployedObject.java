// Stand-in for the host's application server runtime: something deployed on the server (an application or a module).
package com.ibm.ws.runtime.deploy;

public interface DeployedObject {
	String getName();
	ClassLoader getClassLoader();
}
