/*
 * Lazily creates one java.util.logging Logger named after MedLogger and caches it in a static
 * field, so every initLogger caller, such as the plugin's start, shares that logger.
 */
package com.ibm.wbiserver.mediation.validation.util;

import java.util.logging.Logger;

public class MedLogger {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
    private static Logger _log;
    private static String className = MedLogger.class.getName();

    public static Logger initLogger() {
    	try {
	       if (_log == null) {
	           _log = Logger.getLogger(className);
	       }
    	}
    	catch (Exception ex) {
    		System.err.println(Utils.stackTraceToString(ex));
    		if (_log == null) {
 	           _log = Logger.getLogger(className);
 	        }
    	}

        return _log;
    }

}
