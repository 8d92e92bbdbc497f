// Stand-in for the host's application server runtime: the registry of server services by type (the application manager is always there; a start adds others).
package com.ibm.wsspi.runtime.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.ibm.ws.runtime.service.ApplicationMgr;

public class WsServiceRegistry {

	private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<Class<?>, Object>();

	static {
		SERVICES.put(ApplicationMgr.class, new ApplicationMgr());
	}

	/** Registers (or with null removes) the service of a type. */
	public static void addService(Class<?> type, Object service) {
		if (service == null) {
			SERVICES.remove(type);
		} else {
			SERVICES.put(type, service);
		}
	}

	/** The service of the type for the caller; null if none. */
	public static Object getService(Object caller, Class<?> type) {
		return SERVICES.get(type);
	}
}
