// Stand-in for the host's application server runtime: the base of server components (initialize, start, stop), with access to server services and variables.
package com.ibm.ws.runtime.component;

import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

public abstract class ComponentImpl {

	/** Reads the component's configuration; may refuse to run (disabled). */
	public void initialize(Object config) throws ComponentDisabledException, ConfigurationWarning, ConfigurationError {
	}

	public void start() throws RuntimeError, RuntimeWarning {
	}

	public void stop() {
	}

	public void destroy() {
	}

	/** The server service of the type (see WsServiceRegistry); null if none. */
	protected Object getService(Class type) {
		return WsServiceRegistry.getService(this, type);
	}

	protected void releaseService(Object service) {
	}

	/** The text with each ${NAME} replaced by the server variable's value (see AdminService.expandVariable). */
	protected String expandVariable(String text) {
		return AdminServiceFactory.getAdminService().expandVariable(text);
	}
}
