// Stand-in for the host's application server runtime: the name of this server, cell\\node\\server (a start may set it).
package com.ibm.websphere.runtime;

public class ServerName {

	private static volatile String cell = "cell";

	private static volatile String node = "node";

	private static volatile String server = "server1";

	public static void setName(String cellName, String nodeName, String serverName) {
		cell = cellName;
		node = nodeName;
		server = serverName;
	}

	/** cell\\node\\server */
	public static String getFullName() {
		return cell + "\\" + node + "\\" + server;
	}

	public static String getDisplayName() {
		return server;
	}

	public static String getCellName() {
		return cell;
	}

	public static String getNodeName() {
		return node;
	}
}
