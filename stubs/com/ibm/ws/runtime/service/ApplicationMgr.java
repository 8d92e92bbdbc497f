// Stand-in for the host's application server runtime: the application manager: listeners of deployed objects; a start fires their changes (fireStateChanged).
package com.ibm.ws.runtime.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.runtime.deploy.DeployedObject;
import com.ibm.ws.runtime.deploy.DeployedObjectEvent;
import com.ibm.ws.runtime.deploy.DeployedObjectListener;

public class ApplicationMgr {

	private final List<DeployedObjectListener> listeners = new CopyOnWriteArrayList<DeployedObjectListener>();

	public void addDeployedObjectListener(DeployedObjectListener listener) {
		listeners.add(listener);
	}

	public void removeDeployedObjectListener(DeployedObjectListener listener) {
		listeners.remove(listener);
	}

	/** Tells every listener that the "state" of the object went from oldState to newState. */
	public void fireStateChanged(DeployedObject object, String oldState, String newState) throws RuntimeError, RuntimeWarning {
		DeployedObjectEvent event = new DeployedObjectEvent(object, "state", oldState, newState);
		for (DeployedObjectListener listener : listeners) {
			listener.stateChanged(event);
		}
	}
}
