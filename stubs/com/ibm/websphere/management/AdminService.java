// Stand-in for the host's admin service: the process's admin service over the platform MBean server. It registers the server MBean (getLocalServer, attribute "state") and an AdminOperations MBean (expandVariable) under the JMX domain the code queries (type, cell, node, process from ServerName); server variables are set by a start (setVariable) or come from system properties.
package com.ibm.websphere.management;

import java.lang.management.ManagementFactory;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.ReflectionException;

import com.ibm.websphere.runtime.ServerName;

public class AdminService {

	private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}");

	private final MBeanServer server = ManagementFactory.getPlatformMBeanServer();

	private final Map<String, String> variables = new ConcurrentHashMap<String, String>();

	private final MBeanFactory mbeanFactory = new MBeanFactory(this);

	private volatile String serverState = "STARTED";

	private ObjectName localServer;

	AdminService() {
		localServer = mbeanFactory.activateMBean("Server", new RuntimeCollaborator(new ServerState()), ServerName.getDisplayName(), null);
		mbeanFactory.activateMBean("AdminOperations", new RuntimeCollaborator(new AdminOperations()), "AdminOperations", null);
	}

	/** The MBean of the server (its "state" attribute: the state a start set, "STARTED" by default). */
	public ObjectName getLocalServer() {
		return localServer;
	}

	public void setServerState(String state) {
		serverState = state;
	}

	public String getProcessName() {
		return ServerName.getDisplayName();
	}

	public String getCellName() {
		return ServerName.getCellName();
	}

	public String getNodeName() {
		return ServerName.getNodeName();
	}

	public MBeanFactory getMBeanFactory() {
		return mbeanFactory;
	}

	MBeanServer getMBeanServer() {
		return server;
	}

	public Object getAttribute(ObjectName name, String attribute) throws AttributeNotFoundException, InstanceNotFoundException, MBeanException, ReflectionException {
		return server.getAttribute(name, attribute);
	}

	public Set queryNames(ObjectName name, QueryExp query) {
		return server.queryNames(name, query);
	}

	public Object invoke(ObjectName name, String operation, Object[] params, String[] signature) throws InstanceNotFoundException, MBeanException, ReflectionException {
		return server.invoke(name, operation, params, signature);
	}

	/** Sets a server variable (as ${NAME} in configuration values). */
	public void setVariable(String name, String value) {
		variables.put(name, value);
	}

	/** The text with each ${NAME} replaced by the variable's value (else the system property); unknown ones stay. */
	public String expandVariable(String text) {
		if (text == null) {
			return null;
		}
		Matcher m = VARIABLE.matcher(text);
		StringBuffer result = new StringBuffer();
		while (m.find()) {
			String value = variables.get(m.group(1));
			if (value == null) {
				value = System.getProperty(m.group(1));
			}
			m.appendReplacement(result, Matcher.quoteReplacement(value != null ? value : m.group()));
		}
		m.appendTail(result);
		return result.toString();
	}

	/** The managed object of the server MBean. */
	public class ServerState {
		public String getState() {
			return serverState;
		}
	}

	/** The managed object of the AdminOperations MBean. */
	public class AdminOperations {
		public String expandVariable(String text) {
			return AdminService.this.expandVariable(text);
		}
	}
}
