/*
 * Works out which database schema qualifies the repository's table names, and copies input streams
 * into size-limited byte arrays. Three static fields cache the schema results, and the connection
 * passed on the first successful call decides them for every later call. useRepSchema looks at the
 * database product name and, for some products, queries CUSTPROPERTIES for a marker row.
 * getRepositorySchema turns that answer into "REP", the CommonDB schema or "", and getTableName
 * uses it as the prefix. Every failure is recorded through FFDC, logged, and rethrown as the
 * unchecked RepositoryRuntimeException.
 */
package com.ibm.wbiservers.customization.repository.impl;

import com.ibm.wbiserver.commondb.util.CommonDBHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.SecurityContext;

import java.io.IOException;
import java.io.InputStream;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Utility methods to support use of the repository.
 */

public class RepositoryUtils {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2009.";

    private static final String CLASS_NAME = RepositoryUtils.class.getName();
    /**
     * Message keys such as "RepositoryError" and "CWSTM0054E" are resolved through this logger's
     * resource bundle.
     */
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");

    // indicates whether to use a REP schema
    private static Boolean useSchema = null;
    // holds the schema name to use
    private static String repositorySchemaName = null;
    // indicates the CommonDB schema name to use
    private static String commonDBSchemaName = null;

    /**
     * Determine whether to use a schema
     * 
     * @return boolean
     */
    public static boolean useRepSchema(Connection conn) {

        final String methodName = "useRepSchema";
        logger.entering(CLASS_NAME, "useRepSchema");
        String dbProductName = null;
        try {
            // The product name is read on every call, before the cache check. A metadata failure
            // therefore throws even after useSchema has been decided.
            dbProductName = conn.getMetaData().getDatabaseProductName();
            logger.logp(WsLevel.FINER, CLASS_NAME, "useRepSchema", "Database product name is {0}.", dbProductName);
        } catch (SQLException sqle1) {

            FFDCFilter.processException(sqle1, "com.ibm.wbiservers.customization.repository.impl.RepositoryUtils.useRepSchema",
                    "55"/* probeid */);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, "useRepSchema", "RepositoryError", sqle1);

            throw new RepositoryRuntimeException(sqle1);
        }

        // Once set, useSchema is never reset, so the first decision holds for all later
        // connections.
        if (useSchema == null) {

            try {

                String dbProductNameLowerCase = dbProductName.toLowerCase();
                if (dbProductNameLowerCase.indexOf("db2") != -1) {

                    // These two exact names, compared ignoring case, never use the REP schema and
                    // need no query. Any other name containing the substring goes on to the
                    // marker-row lookup.
                    if (dbProductName.equalsIgnoreCase("DB2")
                            || dbProductName.equalsIgnoreCase("DB2 UDB for AS/400")) {
                        useSchema = Boolean.FALSE;

                    } else {
                        String schemaName = getCommonDBSchema();
                        String tableName = "CUSTPROPERTIES";
                        // getCommonDBSchema returns "" when there is no CommonDB schema, so the
                        // length test leaves the table name unqualified in that case.
                        if ((schemaName != null) && (schemaName.length() > 0)) {
                            tableName = schemaName + "." + tableName;
                        }
                        PreparedStatement pstmtSelect = conn.prepareStatement("select * from " + tableName + " WHERE ARTIFACTTYPE='"
                                + "IBM" + "' AND PNAME='" + "IBMSystemSchema"
                                + "'");
                        ResultSet resultSet = pstmtSelect.executeQuery();
                        // A single matching row is enough to turn the REP schema on; zero rows
                        // turn it off.
                        if (resultSet.next()) {
                            useSchema = Boolean.TRUE;
                        } else {
                            useSchema = Boolean.FALSE;
                        }
                    }
                } else {

                    useSchema = Boolean.FALSE;
                }
            } catch (SQLException sqle) {

                FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.RepositoryUtils.useRepSchema",
                        "84"/* probeid */);

                logger.logp(WsLevel.SEVERE, CLASS_NAME, "useRepSchema", "CWSTM0054E", sqle);

                throw new RepositoryRuntimeException(sqle);
            }
        }
        logger.exiting(CLASS_NAME, "useRepSchema", useSchema.toString());
        // The cached Boolean is unboxed to the primitive result.
        return useSchema;
    }

    /**
     * Returns the schema name if one is used
     * 
     * @return String
     */
    public static String getRepositorySchema(Connection conn) {

        final String methodName = "getRepositorySchema(Connection)";
        logger.entering(CLASS_NAME, "getRepositorySchema(Connection)");

        // Calls useRepSchema at most until the name is cached, so the result is fixed at "REP",
        // the CommonDB schema, or "" for no qualifier.
        if (repositorySchemaName == null) {
            if (useRepSchema(conn)) {

                repositorySchemaName = "REP";
            } else {
                repositorySchemaName = getCommonDBSchema();
                if (repositorySchemaName == null) {
                    repositorySchemaName = "";
                }
            }
        }
        logger.exiting(CLASS_NAME, "getRepositorySchema(Connection)", repositorySchemaName);
        return repositorySchemaName;
    }

    /**
     * Returns the common DB schema.
     * 
     * @return the CommonDB schema name.
     */
    public static String getCommonDBSchema() {
        final String methodName = "getCommonDBSchema()";
        logger.entering(CLASS_NAME, "getCommonDBSchema()");

        if (commonDBSchemaName == null) {
            PrivilegedExceptionAction action = new PrivilegedExceptionAction() {
                public Object run() throws Exception {
                    return CommonDBHelper.getSchemaName(null);
                }
            };
            Object o = null;
            try {
                // Runs the CommonDB lookup under the system identity. Any Throwable from it,
                // including an Error, is wrapped and rethrown, and the cache stays null so a later
                // call retries.
                o = SecurityContext.runAsSystem(action);
            } catch (Throwable th) {

                FFDCFilter.processException(th, "com.ibm.wbiservers.customization.repository.impl.RepositoryUtils.getCommonDBSchema",
                        "162"/* probeid */);

                logger.logp(WsLevel.SEVERE, CLASS_NAME, "getCommonDBSchema()", "RepositoryError", th);

                throw new RepositoryRuntimeException(th);
            }
            commonDBSchemaName = (String) o;
            if (commonDBSchemaName == null) {
                // Storing "" instead of null marks the lookup as done, so the helper is not called
                // again.
                commonDBSchemaName = ""; // CommonDBHelper may return null
            }
        }
        logger.exiting(CLASS_NAME, "getCommonDBSchema()", commonDBSchemaName);
        return commonDBSchemaName;
    }

    /**
     * Adds the schema name to the table name if one is used
     * 
     * @param baseTableName
     *            the table name without schema.
     * @return String
     */
    public static String getTableName(Connection conn, String baseTableName) {

        final String methodName = "getTableName(connection, baseTableName)";
        logger.entering(CLASS_NAME, "getTableName(connection, baseTableName)", baseTableName);

        String result = baseTableName;

        String schemaName = getRepositorySchema(conn);
        // The REP schema never prefixes CUSTPROPERTIES, which matches useRepSchema finding the
        // marker row under the CommonDB schema. Examples: ("REP", "CUSTPROPERTIES") gives
        // "CUSTPROPERTIES", ("REP", "T") gives "REP.T", ("S", "CUSTPROPERTIES") gives
        // "S.CUSTPROPERTIES", and ("", "T") gives "T".
        if ((schemaName.length() != 0) && !((schemaName.equals("REP")) && baseTableName
                .equals("CUSTPROPERTIES"))) {
            result = schemaName + "." + baseTableName;
        }

        logger.exiting(CLASS_NAME, "getTableName(connection, baseTableName)", result);
        return result;
    }

    /**
     * Write a stream to a byte array
     * 
     * @return byte array
     */
    public static byte[] convertInitialBytesToByteArray(InputStream inStream) {
        // Reads no more than the initial column size; any further bytes stay unread in the stream.
        return convertToByteArray(inStream, ByteStoreOverflowHelper.INITIAL_DATA_COLUMN_SIZE);
    }

    /**
     * Write a stream to a byte array
     * 
     * @param inStream
     * @return byte array
     */
    public static byte[] convertOverflowBytesToByteArray(InputStream inStream) {
        // Same as the initial variant, but bounded by the overflow column size.
        return convertToByteArray(inStream, ByteStoreOverflowHelper.OVERFLOW_DATA_COLUMN_SIZE);
    }

    private static byte[] convertToByteArray(InputStream inStream, int maxLength) {
        final String methodName = "convertToByteArray";
        // The buffer is allocated at the full maximum on every call, whatever the stream's length.
        byte[] buff = new byte[maxLength];
        int totalBytesRead = 0;
        try {
            // One read may return fewer bytes than are available, so the loop below keeps reading
            // into the remaining space.
            int lengthOfCurrentChunk = inStream.read(buff);
            // an empty stream yields no bytes
            totalBytesRead = lengthOfCurrentChunk == -1 ? 0 : lengthOfCurrentChunk;
            // Stops when the buffer is full or at end of stream. Bytes beyond maxLength are never
            // consumed, and the stream is not closed here.
            while (totalBytesRead < maxLength && lengthOfCurrentChunk != -1) {
                lengthOfCurrentChunk = inStream.read(buff, totalBytesRead, maxLength - totalBytesRead);
                if (lengthOfCurrentChunk != -1) {
                    totalBytesRead += lengthOfCurrentChunk;
                }
            }
        } catch (IOException ioe) {

            FFDCFilter.processException(ioe, "com.ibm.wbiservers.customization.repository.impl.RepositoryUtils.convertToByteArray",
                    "91"/* probeid */);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, "convertToByteArray", "RepositoryError", ioe);

            throw new RepositoryRuntimeException(ioe);
        }

        byte[] bytes;
        // Example: with maxLength 8 and a 3-byte stream, a 3-byte copy is returned. With an empty
        // stream, a zero-length array is returned.
        if (totalBytesRead < maxLength) { // truncate array
            bytes = new byte[totalBytesRead];
            System.arraycopy(buff, 0, bytes, 0, totalBytesRead);
            return bytes;
        }

        // Exactly maxLength bytes were read, so the buffer itself is returned without copying.
        return buff;
    }
}
