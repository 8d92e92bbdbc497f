// Stand-in for the host's application server runtime: a change of a property (e.g. "state": "STARTING", "STARTED", "STOPPING", "STOPPED") of a deployed object.
package com.ibm.ws.runtime.deploy;

import java.beans.PropertyChangeEvent;

public class DeployedObjectEvent extends PropertyChangeEvent {

	private static final long serialVersionUID = 1L;

	public DeployedObjectEvent(DeployedObject source, String propertyName, Object oldValue, Object newValue) {
		super(source, propertyName, oldValue, newValue);
	}

	public DeployedObject getDeployedObject() {
		return (DeployedObject) getSource();
	}
}
