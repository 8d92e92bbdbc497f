// Stand-in for the host's admin service: the default collaborator of a managed object.
package com.ibm.ws.management.collaborator;

import com.ibm.websphere.management.RuntimeCollaborator;

public class DefaultRuntimeCollaborator extends RuntimeCollaborator {

	public DefaultRuntimeCollaborator(Object managedObject) {
		super(managedObject);
	}
}
