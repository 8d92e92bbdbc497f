/*
 * Holds the plugin's localized strings, which NLS fills from the named bundle when the class
 * loads.
 */
package com.ibm.wbit.br.core.plugin;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.wbit.br.core.plugin.messages"; //$NON-NLS-1$

	private Messages() {
		// Do not instantiate
	}

	public static String TemplateUtil_templatePrefix;
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
