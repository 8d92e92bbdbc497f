package com.ibm.wbiserver.migration.ics.datahandler;

import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;

import java.util.HashMap;
import java.util.Map;

public class BoUtil {
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";
	
	private static final String SERVICE_BO_FACTORY = "com/ibm/websphere/bo/BOFactory";

	/**
	 * Get the properties specified in an ASI header
	 * 
	 * @param asiHeader
	 *            the ASI formatted string
	 * @return the properties specified in the string
	 */
	public static Map getAsiProperties(String asiHeader) {
		// Splits on ';' into entries and on '=' into key and value; an entry without exactly one
		// '=' is skipped, so "a=1;b;c=x=y" gives only a=1. Keys and values are trimmed, and the
		// last duplicate key wins.
		Map props = new HashMap();

		if (asiHeader != null) {

			String[] split = asiHeader.split("[;]"); 

			for (int i = 0; i < split.length; i++) {
				String[] kv = split[i].split("[=]"); 

				if (kv.length == 2) {
					String key = kv[0];
					String value = kv[1];

					// An entry such as "=v" has an empty key and is skipped.
					if (key == null || key.length() == 0) {
						continue;
					}
						
					key = key.trim();
					value = value == null ? null : value.trim();

					props.put(key, value);
				}
			}
		}
		return props;
	}
	
	/**
	 * Quick get the value of an ASI property 
	 * 
	 * @param asiHeader
	 *            the ASI formatted string
	 * @param property
	 *            the property we want to get
	 * @return the value of the ASI property
	 */
	public static String getAsiProperty(String asiHeader, String property) {
		// Returns null when the property is absent and an empty string when it appears without
		// '='; for "a=1;b" with "b" this gives "". The first match wins, and anything after a
		// second '=' is dropped.
		if (asiHeader == null) {
			return null;
		}
		String[] split = asiHeader.split("[;]"); 
		for (int i = 0; i < split.length; i++) {
			String[] kv = split[i].split("[=]"); 
			if (kv.length > 0 && property.equals(kv[0].trim())) {
				if (kv.length > 1) {
					return kv[1].trim();
				} else {
					return "";
				}
			}
		}
		return null;
	}
	
	/**
	 * Quick get the value of an ASI property or a default value
	 * 
	 * @param asi
	 *            the ASI formatted string
	 * @param property
	 *            the property we want to get
	 * @param defaultValue
	 *            the default value to return if the ASI property does not exist
	 * @return the value of the ASI property
	 */
	public static String getAsiProperty(String asi, String property, String defaultValue) {
		String res = getAsiProperty(asi, property);
		if (res == null) {
			res = defaultValue;
		}
		return res;
	}
	
	public static DataObject createDataObject(String namespace, String complexTypeName) {
		DataObject obj = getBOFactoryService().create(namespace, complexTypeName);
		return obj;
	}
	/**
	 * The BO factory is looked up from the SCA service manager on every call; no instance is
	 * cached.
	 */
	public static BOFactory getBOFactoryService() {
		ServiceManager serviceManager = ServiceManager.INSTANCE;
		BOFactory service = (BOFactory) serviceManager.locateService(SERVICE_BO_FACTORY);
		return service;
	}

}
