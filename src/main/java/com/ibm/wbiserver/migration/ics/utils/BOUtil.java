package com.ibm.wbiserver.migration.ics.utils;

import commonj.sdo.DataObject;

/**
 * Business graph test for the data handler wrappers; the test itself stands in XPathProcessor.
 */
public class BOUtil {

	private BOUtil() {
	}

	/**
	 * Same answer as XPathProcessor.isBusinessGraph for the same object.
	 */
	public static boolean isBusinessGraph(DataObject bo) {
		return XPathProcessor.isBusinessGraph(bo);
	}
}
