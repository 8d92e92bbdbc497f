package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import java.util.logging.Logger;

/**
 * Provides entering and exiting logging for API components.
 * The provided methods can be used to start and end method calls.
 */
public class AutoLogger {

	/* When true, entering and exiting messages are printed to standard output
	 * instead of being sent to the logger.
	 */
	private static boolean DEBUG=false;
	
	/**
	 * The second argument names the resource bundle used to localize this logger's messages;
	 * Logger.getLogger throws IllegalArgumentException if this name was already bound to a
	 * different bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbiservers.brules.mgmt.dtable.impl","com.ibm.wbiservers.brules.BrulesPIIMessages");

    static void entering( String sourceClass, String sourceMethod ) {
    	if ( DEBUG ) {
    		System.out.println("Entering " + sourceMethod + " in " + sourceClass + ".");
    	} else {
    		// Logger.entering logs at FINER level, so nothing appears unless the logger and its
    		// handlers are set to FINER or finer.
    		logger.entering(sourceClass, sourceMethod);
    	}
    }

    static void exiting( String sourceClass, String sourceMethod ) {
    	if ( DEBUG ) {
    		System.out.println("Exiting " + sourceMethod + " in " + sourceClass + "."); 
    	} else {
    		logger.exiting(sourceClass, sourceMethod);
    	}
    }
}
