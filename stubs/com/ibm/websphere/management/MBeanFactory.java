// Stand-in for the host's admin service: activates MBeans in the platform MBean server under the JMX domain the code queries (name, mbeanIdentifier, type, cell, node, process). The MBean is a reflective DynamicMBean over the collaborator's object (the descriptor is not read): getX/isX/setX give the attribute x, public methods the operations.
package com.ibm.websphere.management;

import java.util.Hashtable;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import com.ibm.websphere.runtime.ServerName;

public class MBeanFactory {

	private final AdminService adminService;

	MBeanFactory(AdminService adminService) {
		this.adminService = adminService;
	}

	public MBeanServer getMBeanServer() {
		return adminService.getMBeanServer();
	}

	/** Registers the collaborator's object (replacing an MBean of the same name) and returns its name. */
	public ObjectName activateMBean(String type, RuntimeCollaborator collaborator, String id, String descriptor) {
		try {
			Hashtable<String, String> keys = new Hashtable<String, String>();
			keys.put("type", type);
			keys.put("name", id);
			keys.put("mbeanIdentifier", id);
			keys.put("cell", ServerName.getCellName());
			keys.put("node", ServerName.getNodeName());
			keys.put("process", ServerName.getDisplayName());
			ObjectName name = new ObjectName("WebSphere", keys);
			MBeanServer server = getMBeanServer();
			if (server.isRegistered(name)) {
				server.unregisterMBean(name);
			}
			server.registerMBean(new ReflectiveMBean(collaborator.getManagedObject()), name);
			collaborator.setObjectName(name);
			return name;
		} catch (Exception e) {
			throw new IllegalStateException("Cannot activate MBean " + id + ": " + e, e);
		}
	}

	public void deactivateMBean(ObjectName name) {
		try {
			getMBeanServer().unregisterMBean(name);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot deactivate MBean " + name + ": " + e, e);
		}
	}
}
