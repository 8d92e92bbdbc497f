// Stand-in for the host adapter runtime's message lookup in the bundle WBIAdapterPIIMessages:
// getString in the default locale, getString_en in English.
package com.ibm.wsspi.wbia.runtime;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class NLS {
    private static final String BUNDLE = "com.ibm.wsspi.wbia.runtime.WBIAdapterPIIMessages";

    private NLS() {
    }

    public static String getString(String key) {
        return get(key, Locale.getDefault());
    }

    public static String getString_en(String key) {
        return get(key, Locale.ENGLISH);
    }

    private static String get(String key, Locale locale) {
        try {
            return ResourceBundle.getBundle(BUNDLE, locale).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
