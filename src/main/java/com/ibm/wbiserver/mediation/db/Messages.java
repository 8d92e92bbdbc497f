/*
 * Reads strings from the db package's resource bundle, which is loaded once when the class
 * initializes. A missing key is reported to FFDC and comes back wrapped in '!' marks, so
 * "AsyncTickets.9" gives "!AsyncTickets.9!", which AsyncTickets.getTableName tests for.
 */
package com.ibm.wbiserver.mediation.db;

import com.ibm.ws.ffdc.FFDCFilter;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {

    public static final String COPYRIGHT = "Copyright Example Corporation 2005, 2006."; //$NON-NLS-1$

    private static final String BUNDLE_NAME = "com.ibm.wbiserver.mediation.db.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {

            FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbiserver.mediation.db.Messages.getString", "42");  //$NON-NLS-1$//$NON-NLS-2$
            return '!' + key + '!';
        }
    }
}
