package com.ibm.wbiservers.brules.core.logging;

import java.util.logging.Level;

/**
 * Trace and error logging for the rule code generator and validator.
 */
public class Logger {
	private static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("com.ibm.wbiservers.brules.core"); //$NON-NLS-1$

	public static void logTraceMsg(String msg) {
		// FINER is below the default INFO threshold, so trace messages appear only when this
		// logger is set finer.
		logger.log(WsLevel.FINER, msg);
	}

	public static void logError(String msg, Throwable t) {
		logger.log(Level.SEVERE, msg, t);
	}

	public static void logError(Throwable t) {
		// If t has no message, the record's message is null, but t is still logged.
		logger.log(Level.SEVERE, t.getMessage(), t);
	}
}
