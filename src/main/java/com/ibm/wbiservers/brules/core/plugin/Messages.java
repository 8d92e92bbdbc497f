package com.ibm.wbiservers.brules.core.plugin;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the rule logic validator and code generator, by key (validator.NNN).
 * A key without a text in the bundle gives the key followed by its arguments.
 */
public final class Messages {

	private static final String BUNDLE_NAME = "com.ibm.wbiservers.brules.core.plugin.messages"; //$NON-NLS-1$

	/** The texts, for callers that report by key through a bundle. */
	public static final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
		// Do not instantiate
	}

	/**
	 * Falls back instead of throwing, so a key with no text still yields a readable message.
	 */
	public static String format(String key, Object[] args) {
		try {
			return MessageFormat.format(bundle.getString(key), args);
		} catch (MissingResourceException e) {
			StringBuffer sb = new StringBuffer(key);
			// With key K and args {a, b} this builds "K: a, b"; null or empty args give just K.
			for (int i = 0; args != null && i < args.length; i++) {
				sb.append(i == 0 ? ": " : ", ").append(args[i]); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return sb.toString();
		}
	}
}
