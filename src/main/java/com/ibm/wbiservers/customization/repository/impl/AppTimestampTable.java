package com.ibm.wbiservers.customization.repository.impl;

import com.ibm.wbiservers.customization.repository.Utils;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * Encapsulates operations on the APPTIMESTAMP table.
 */
public class AppTimestampTable {

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2005, 2010.";

    // The placeholder.
    private static final String TABLE_NAME_PACEHOLDER = "{table_name}";
    
    // SQL statement templates; the placeholder is replaced by the table name before use.

    private static final String INSERT_SQL_STMT = "INSERT INTO " + TABLE_NAME_PACEHOLDER
                                            + " (APPNAME, TIMESTAMP1) "
                                            + "VALUES (?, ?)";

    private static final String SELECT_BY_PKEY_SQL_STMT = "SELECT * FROM " + TABLE_NAME_PACEHOLDER
                                                        + " WHERE APPNAME = ?";

    private static final String SELECT_BY_PKEY_FOR_UPDATE_SQL_STMT = "SELECT * FROM " + TABLE_NAME_PACEHOLDER
                                                                + " WHERE APPNAME = ? FOR UPDATE";

    // There is no 'FOR UPDATE' clause in SQL Server.
    private static final String SELECT_BY_PKEY_FOR_UPDATE_SQL_STMT_SQL_SERVER = "SELECT * FROM " + TABLE_NAME_PACEHOLDER
                                                                                + " WHERE APPNAME = ?";
                                                
    private static final String DELETE_BY_PKEY_SQL_STMT = "DELETE FROM " + TABLE_NAME_PACEHOLDER
                                                        + " WHERE APPNAME = ?";
    
    private static final String DELETE_ALL_ROWS_SQL_STMT = "DELETE FROM " + TABLE_NAME_PACEHOLDER;

    private static final String UPDATE_SQL_STMT = "UPDATE " + TABLE_NAME_PACEHOLDER
                         + " SET TIMESTAMP1=? WHERE APPNAME = ?";

    // Table name without schema, resolved to the full name by RepositoryUtils.getTableName.
    public static final String APPTIMESTAMP_TABLE_NAME_WITHOUT_SCHEMA = "APPTIMESTAMP";


    // Singleton instance of this class.
    private static AppTimestampTable theAppTimestampTable = new AppTimestampTable();

    private static final String CLASS_NAME = AppTimestampTable.class.getName();
    private static Logger logger = Logger.getLogger(AppTimestampTable.CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");

    /**
     * Returns the singleton AppTimestampTable instance.
     * @return a singleton AppTimestampTable
     */
    public static AppTimestampTable getAppTimestampTable() {
        return theAppTimestampTable;
    }

    /**
     * Inserts the given AppTimestampRow into the database.
     * @param newRow The AppTimestampRow to be inserted.
     * @throws DuplicateKeyException If a row already exists with the AppTimestampRows app name.
     */
    public void insertRow(Connection connection, AppTimestampRow newRow)
    throws DuplicateKeyException {

        final String methodName = "insertRow";

        // Log all input parameters.
        logger.entering( CLASS_NAME, methodName, newRow );

        PreparedStatement pstmtInsert = null;

        try {
            // Create the prepared statement.
            String tableName = RepositoryUtils.getTableName(connection, APPTIMESTAMP_TABLE_NAME_WITHOUT_SCHEMA);
            // Every occurrence of the placeholder is replaced, so a template can name the table
            // more than once; the table name is spliced into the SQL text, not bound as a
            // parameter.
            String insertStmt = INSERT_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "SQL statement = {0}", new Object[] {insertStmt});
            }
            pstmtInsert = connection.prepareStatement(insertStmt);
            pstmtInsert.setString(1, newRow.getAppName());
            pstmtInsert.setLong(2, newRow.getTimestamp());

            // Execute the prepared statement.
            try {
                pstmtInsert.executeUpdate();
            }

            // If we had a row uniqueness problem, determine cause & throw appropriate exception.
            catch (SQLException sqle) {

                // If the row exists, throw a DuplicateKeyException.
                try {
                    // Returning normally means the key already exists, so the line below turns the
                    // failure into DuplicateKeyException instead of a repository error.
                    this.getRowByPrimaryKey(connection, newRow.getAppName());
                    logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Duplicate key detected - throwing DuplicateKeyException.");
                    throw new DuplicateKeyException();
                }
                catch (RowNotFoundException rnfe) {
                    // Nothing to do here. Just trying to process logic to determine if 
                    // the row really exists or not.
                }
                FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.insertRow", "74", this);
                // Trace & Re-throw original exception.
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
                // The original exception is wrapped, not the lookup result, so the caller sees the
                // real cause.
                throw new RepositoryRuntimeException(sqle);
            } // end catch (SQLException sqle)            
        } // End catch (SQLException sqle) {
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.insertRow", "84", this);
            // Trace & throw a RepositoryRuntimeException.
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
        }
        
        // Clean up all of the JDBC resources.
        finally {
            try {
                if (pstmtInsert != null) {
                	pstmtInsert.close();
                }
            }
            catch (SQLException sqle) {
                // Should never happen.
                FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.insertRow", "95", this);
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
                throw new RepositoryRuntimeException(sqle);
            }
        }

        // Log exiting.
        logger.exiting(CLASS_NAME, methodName);

    } // End insertRow

    /**
     * Returns the row by the primary key.
     * @param appName The primary key.
     * @return AppTimestampRow the row with the matching key.
     * @throws RowNotFoundException If the row does not exist.
     */
    public AppTimestampRow getRowByPrimaryKey(Connection connection, String appName)
    throws RowNotFoundException {

        final String methodName = "getRowByPrimaryKey";

        // Log all input parameters.
        logger.entering( CLASS_NAME, methodName, appName );

        PreparedStatement pstmtSelect = null;

        try {
            // Create the prepared statement.
            String tableName = RepositoryUtils.getTableName(connection, APPTIMESTAMP_TABLE_NAME_WITHOUT_SCHEMA);
            String selectStmt = SELECT_BY_PKEY_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "SQL statement = {0}", new Object[] {selectStmt});
            }
            
            pstmtSelect = connection.prepareStatement(selectStmt);
            pstmtSelect.setString(1, appName);

                // Execute the prepared statement.
            ResultSet rs = pstmtSelect.executeQuery();

            // Determine if the row exists and throw the appropriate exception.
            if (!rs.next()) {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Row not found - throwing RowNotFoundException.");
                throw new RowNotFoundException();
            }

            // Construct the AppTimestampRow object from the result set.
            AppTimestampRow theRow = this.buildAppTimestampRowFromResultSet(rs);

            // Log exiting.
            logger.exiting( CLASS_NAME, methodName, theRow );

            return theRow;

        } // End catch (SQLException sqle) {
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.getRowByPrimaryKey", "130", this);
            // Trace & throw a RepositoryRuntimeException.
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);       
        }

        // Clean up all of the JDBC resources.
        finally {
            try {
                if (pstmtSelect != null) {
                	pstmtSelect.close();
                }
            }
            catch (SQLException sqle) {
                // Should never happen.
                FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.getRowByPrimaryKey", "140", this);
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
                throw new RepositoryRuntimeException(sqle);
            }
        }
    } // End getRowByPrimaryKey

    /**
     * Returns the row by the primary key with an update lock set.  This is a "SELECT FOR UPDATE"
     * on databases other than SQL Server, but same as getRowByPrimaryKey in SQL Server as there is no 
     * 'FOR UPDATE' clause there.
     * @param appName The primary key.
     * @return AppTimestampRow The row with the matching key.
     * @throws RowNotFoundException If the row does not exist.
     */
    public AppTimestampRow getRowByPrimaryKeyForUpdate(Connection connection, String appName)
    throws RowNotFoundException {

        final String methodName = "getRowByPrimaryKeyForUpdate";

        // Log all input parameters.
        logger.entering( CLASS_NAME, methodName, appName );

        PreparedStatement pstmtSelect = null;

        try {
            // Create the prepared statement.
            String tableName = RepositoryUtils.getTableName(connection, APPTIMESTAMP_TABLE_NAME_WITHOUT_SCHEMA);

            String selectStmt = null;

            // On SQL Server the plain select is used, so no update lock is taken there and this
            // behaves exactly like getRowByPrimaryKey.
            if(Utils.dbIsSQLServer()) {
                selectStmt = SELECT_BY_PKEY_FOR_UPDATE_SQL_STMT_SQL_SERVER.replace(TABLE_NAME_PACEHOLDER, tableName);
            }
            else {
                selectStmt = SELECT_BY_PKEY_FOR_UPDATE_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);
            }
            
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "SQL statement = {0}", new Object[] {selectStmt});
            }

            pstmtSelect = connection.prepareStatement(selectStmt);
            pstmtSelect.setString(1, appName);

                // Execute the prepared statement.
            ResultSet rs = pstmtSelect.executeQuery();

            // Determine if the row exists and throw the appropriate exception.
            if (!rs.next()) {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Row not found - throwing RowNotFoundException.");
                throw new RowNotFoundException();
            }

            // Construct the AppTimestampRow object from the result set.
            AppTimestampRow theRow = this.buildAppTimestampRowFromResultSet(rs);

            // Log exiting.
            logger.exiting( CLASS_NAME, methodName, theRow );

            return theRow;

        } // End catch (SQLException sqle) {
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.getRowByPrimaryKeyForUpdate", "174", this);
            // Trace & throw a RepositoryRuntimeException.
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
        }

        // Clean up all of the JDBC resources.
        finally {
            try {
                if (pstmtSelect != null) {
                	pstmtSelect.close();
                }
            }
            catch (SQLException sqle) {
                // Should never happen.
                FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.getRowByPrimaryKeyForUpdate", "184", this);
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
                throw new RepositoryRuntimeException(sqle);
            }
        }
    } // End getRowByPrimaryKeyForUpdate
 

    /**
     * Updates the corresponding row at the database.
     * @param newRow   The AppTimestampRow to be updated.
     * @throws RowNotFoundException If the row does not exist.
     */
    public void updateRow(Connection connection, AppTimestampRow newRow)
    throws RowNotFoundException {

        final String methodName = "updateRow";

        // Log all input parameters. Call the row's toString() method;
        logger.entering( CLASS_NAME, methodName, newRow );
        PreparedStatement pstmtUpdate = null;

        try {
            // Create the prepared statement.
            String tableName = RepositoryUtils.getTableName(connection, APPTIMESTAMP_TABLE_NAME_WITHOUT_SCHEMA);
            String updateStmt = UPDATE_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "SQL statement = {0}", new Object[] {updateStmt});
            }
            
            // The statement is prepared before the existence check, so a missing row is found only
            // after a statement has been opened.
            pstmtUpdate = connection.prepareStatement(updateStmt);

                // Don't change the primary key.
            pstmtUpdate.setLong(1, newRow.getTimestamp());
            // The app name is used only in the WHERE clause, so an update can change the timestamp
            // but never the key.
            pstmtUpdate.setString(2, newRow.getAppName());

        } // End catch (SQLException sqle) {
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.updateRow", "211", this);
            // Trace & throw a RepositoryRuntimeException.
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
        }
        // Determine if the row to be updated actually exists.
        // getRowByPrimaryKey will throw the appropriate exception if the row does not exist.
        try {
        this.getRowByPrimaryKey(connection, newRow.getAppName());

        // Execute the prepared statement.
        try {
            // The check above and this update are separate statements, so a row removed in between
            // makes this update change zero rows without an error.
            pstmtUpdate.executeUpdate();
        }
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.updateRow", "226", this);
            // Trace & throw a RepositoryRuntimeException.
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
        }

        }
        // Clean up.
        finally {
        try {
            // This close is reached on success and on any exception after the existence check.
            pstmtUpdate.close();
        }
        catch (SQLException sqle) {
            // Should never happen.
            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.updateRow", "236", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
        }
        }

        // Log exiting.
        logger.exiting( CLASS_NAME, methodName );

    } // End updateRow

    /**
     * Deletes the row with the given primary key.
     * @param appName The primary key.
     * @throws RowNotFoundException If the row does not exist.
     */
    public void deleteRowByPrimaryKey(Connection connection, String appName)
    throws RowNotFoundException {

        final String methodName = "deleteRowByPrimaryKey";

        // Log all input parameters.
        logger.entering( CLASS_NAME, methodName, appName );

        PreparedStatement pstmtDelete = null;

        try {
            // Create the prepared statement.
            String tableName = RepositoryUtils.getTableName(connection, APPTIMESTAMP_TABLE_NAME_WITHOUT_SCHEMA);
            String deleteStmt = DELETE_BY_PKEY_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "SQL statement = {0}", new Object[] {deleteStmt});
            }
            pstmtDelete = connection.prepareStatement(deleteStmt);
            pstmtDelete.setString(1, appName);

        } // End catch (SQLException sqle) {
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.deleteRowByPrimaryKey", "261", this);
            // Trace & throw a RepositoryRuntimeException.
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
        }

        // Determine if the row to be deleted actually exists.
        // getRowByPrimaryKey will throw the appropriate exception if the row does not exist.
        try {
        this.getRowByPrimaryKey(connection, appName);

        // Execute the prepared statement.
        try {
            // A row deleted between the check and this statement gives a zero-row delete without
            // an error.
            pstmtDelete.executeUpdate();
        }
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.deleteRowByPrimaryKey", "276", this);
            // Trace & throw a RepositoryRuntimeException.
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
        }

        }
        // Clean up.
        finally {
        try {
            pstmtDelete.close();
        }
        catch (SQLException sqle) {
            // Should never happen.
            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.deleteRowByPrimaryKey", "286", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
        }
        }

        // Log exiting.
        logger.exiting( CLASS_NAME, methodName );

    } // End deleteRowByPrimaryKey

    /**
     * Deletes all rows from the AppTimestamp table.
     */
    public void deleteAllRows(Connection connection) {
        final String methodName = "deleteAllRows";

        // Log all input parameters.
        logger.entering( CLASS_NAME, methodName );

        PreparedStatement pstmtDelete = null;

        try {
            // Create the prepared statement.
            String tableName = RepositoryUtils.getTableName(connection, APPTIMESTAMP_TABLE_NAME_WITHOUT_SCHEMA);
            String deleteStmt = DELETE_ALL_ROWS_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);
            if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "SQL statement = {0}", new Object[] {deleteStmt});
            }
            pstmtDelete = connection.prepareStatement(deleteStmt);

                // Execute the prepared statement.
            pstmtDelete.executeUpdate();    

        } // End catch (SQLException sqle) {
        catch (SQLException sqle) {
            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.deleteAllRows", "308", this);
            // Trace & throw a RepositoryRuntimeException.
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
        }

        finally {
            try {
                if (pstmtDelete != null) {
                	pstmtDelete.close();
                }
            }
            catch (SQLException sqle) {
                // Should never happen.
                FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.AppTimestampTable.deleteAllRows", "319", this);
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
                throw new RepositoryRuntimeException(sqle);    
            }
        }
        // Log exiting.
        logger.exiting( CLASS_NAME, methodName );

    } // End deleteAllRows

    /**
     * Helper method to take a result set and build a AppTimestampRow object from the bits.
     * @param rs The result set.
     * @return AppTimestampRow A newly constructed row object built up from the result set.
     * @exception SQLException If a SQLException occurs, throw it & propagate it to caller.
     */
    private AppTimestampRow buildAppTimestampRowFromResultSet(ResultSet rs)
    throws SQLException {

    // Column 1 is the app name and column 2 the timestamp, matching the table layout used by the
    // insert.
    return new AppTimestampRow(rs.getString(1), rs.getLong(2));

    }
}
