// Stand-in for the host's application server runtime: is told of changes of deployed objects.
package com.ibm.ws.runtime.deploy;

import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;

public interface DeployedObjectListener {
	void stateChanged(DeployedObjectEvent event) throws RuntimeError, RuntimeWarning;
}
