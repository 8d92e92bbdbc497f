// Stand-in for the host's admin service: gives the server's admin service (one per process, over the platform MBean server).
package com.ibm.websphere.management;

public class AdminServiceFactory {

	private static AdminService adminService;

	public static synchronized AdminService getAdminService() {
		if (adminService == null) {
			adminService = new AdminService();
		}
		return adminService;
	}
}
