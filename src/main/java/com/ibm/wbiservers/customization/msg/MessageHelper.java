/*
 * Looks up message text by key in one resource bundle, loaded on first use and kept, and fills
 * placeholders when arguments are given.
 */
package com.ibm.wbiservers.customization.msg;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessageHelper {
	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	private static ResourceBundle resources = null;

	public static String getMessage(String key, Object[] vars) {

		if (resources == null) {
			resources = ResourceBundle
					.getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages");
		}

		String message = resources.getString(key);

		// With null vars, the bundle text is returned as stored, unformatted.
		if (vars != null) {
			message = MessageFormat.format(message, vars);
		}

		return message;
	}
}
