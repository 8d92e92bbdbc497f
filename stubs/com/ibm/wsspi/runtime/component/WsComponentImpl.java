// Stand-in for the host's application server runtime: the base of server components (initialize, start, stop).
package com.ibm.wsspi.runtime.component;

import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;

public abstract class WsComponentImpl {

	/** Reads the component's configuration; may refuse to run (disabled). */
	public void initialize(Object config) throws ComponentDisabledException, ConfigurationWarning, ConfigurationError {
	}

	public void start() throws RuntimeError, RuntimeWarning {
	}

	public void stop() {
	}

	public void destroy() {
	}
}
