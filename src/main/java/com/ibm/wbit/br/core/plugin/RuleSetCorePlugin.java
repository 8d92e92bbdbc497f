/*
 * Runtime plugin class for the rule set core. It exposes its id and records the most recently
 * constructed instance in a static field for global lookup.
 */
package com.ibm.wbit.br.core.plugin;

import org.eclipse.core.runtime.Plugin;

public final class RuleSetCorePlugin extends Plugin {

	private static final String copyright = "Licensed Material - Property of Example " + //$NON-NLS-1$
			" 5724-I66, 5724-L01 " + //$NON-NLS-1$
			"(C) Copyright Example Corporation 2005, 2011 - All Rights Reserved. " + //$NON-NLS-1$
			"Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			("restricted by GSA ADP Schedule Contract with Example Corp.").intern(); //$NON-NLS-1$

	public static final String PLUGIN_ID = "com.ibm.wbit.br.core"; //$NON-NLS-1$
	private static RuleSetCorePlugin singleton;

	/**
	 * Each construction replaces the shared instance, so getDefault returns null until the runtime
	 * has built one.
	 */
	public RuleSetCorePlugin() {
		singleton = this;
	}

	public static RuleSetCorePlugin getDefault() {
		return singleton;
	}
}
