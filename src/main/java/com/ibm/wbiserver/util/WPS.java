package com.ibm.wbiserver.util;

/**
 * Tells whether this server runs with the integration-server extensions.
 * The server turns them off with the system property {@code com.ibm.wbiserver.enabled=false}.
 */
public class WPS {

    public static final String ENABLED_PROPERTY = "com.ibm.wbiserver.enabled";

    private WPS() {
    }

    public static boolean isEnabledWBI() {
        // Only "false", in any case, turns the extensions off; an unset property or any other
        // value such as "no" leaves them on.
        return !"false".equalsIgnoreCase(System.getProperty(ENABLED_PROPERTY));
    }
}
