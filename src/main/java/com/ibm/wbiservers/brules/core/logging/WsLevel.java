package com.ibm.wbiservers.brules.core.logging;

/**
 * The logging levels of the rule code generator: the host's levels (FINER etc. come from java.util.logging).
 */
public class WsLevel extends com.ibm.websphere.logging.WsLevel {
	private static final long serialVersionUID = 1L;

	/**
	 * Protected, so new levels come only from subclasses or this package.
	 */
	protected WsLevel(String name, int value) {
		super(name, value);
	}
}
