// Stand-in for the host's admin service: ties a managed object to its MBean.
package com.ibm.websphere.management;

import javax.management.ObjectName;

public class RuntimeCollaborator {

	private final Object managedObject;

	private ObjectName objectName;

	public RuntimeCollaborator(Object managedObject) {
		this.managedObject = managedObject;
	}

	public Object getManagedObject() {
		return managedObject;
	}

	public ObjectName getObjectName() {
		return objectName;
	}

	void setObjectName(ObjectName objectName) {
		this.objectName = objectName;
	}
}
