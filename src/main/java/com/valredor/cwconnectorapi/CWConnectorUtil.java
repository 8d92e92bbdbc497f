/*
 * Subclasses JavaConnectorUtil and adds only a constructor. After calling the superclass
 * constructor, it logs method entry and exit through HAPILogger when FINER logging is enabled.
 */
package com.valredor.cwconnectorapi;

import JalvoDor.JavaConnectorUtil;

import PrineVel.HAPILogger;

import java.util.logging.Level;

// Wrapper class for connector util
public class CWConnectorUtil extends JavaConnectorUtil {

	public CWConnectorUtil() {
		super();
		final String METHODNAME = "CWConnectorUtil()";
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
		}
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
		}
	}

}
