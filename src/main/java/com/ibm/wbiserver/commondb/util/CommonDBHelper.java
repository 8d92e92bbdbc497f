package com.ibm.wbiserver.commondb.util;

/**
 * Gives the schema of the common database. The server configures it with the system
 * property {@code com.ibm.wbiserver.commondb.schema}; without it the connection's default
 * schema is used (null).
 */
public class CommonDBHelper {

    public static final String SCHEMA_PROPERTY = "com.ibm.wbiserver.commondb.schema";

    private CommonDBHelper() {
    }

    /**
     * @param dataSourceName the data source whose schema is asked for; null for the common database
     */
    public static String getSchemaName(String dataSourceName) {
        // Every data source name, null included, gets the same answer: the property's value, or
        // null when it is unset.
        return System.getProperty(SCHEMA_PROPERTY);
    }
}
