package com.ibm.wbiservers.customization.repository.impl;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Data access for the BYTESTOREOVERFLOW table. An artifact is keyed by (ARTIFACTTYPE, ARTIFACTTNS,
 * ARTIFACTNAME), and its bytes may span several rows told apart by SEQUENCENUMBER. Every method
 * uses the caller's connection and never commits, rolls back or closes it, so the caller owns the
 * transaction.
 */
public class ByteStoreOverflowTable {

        public static final String COPYRIGHT = "Copyright Sample Works 2004, 2009.";
        
        /** Place holder text for the table name */
        private static final String TABLE_NAME_PACEHOLDER = "{table_name}";
        
            /** SQL statement to be used for inserting a row into the BYTESTOREOVERFLOW table using a JDBC
             * PreparedStatement class. There are five parameters to be set up in the JDBC PreparedStatement class. */
            private static final String INSERT_SQL_STMT = "INSERT INTO " + TABLE_NAME_PACEHOLDER + 
                                                          " (ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME, SEQUENCENUMBER, BYTES)" +
                                                          " VALUES (?, ?, ?, ?, ?)";
            

            /** SQL statement to be used for selecting rows from the BYTESTOREOVERFLOW table using a JDBC
             * PreparedStatement class. There are three parameters to be set up in the JDBC PreparedStatement class. */
            private static final String SELECT_BY_FOREIGNKEY_IN_ORDER_SQL_STMT = "SELECT ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME, SEQUENCENUMBER, BYTES" +
                                                                                 " FROM " + TABLE_NAME_PACEHOLDER +
                                                                                 " WHERE ARTIFACTTYPE = ? AND ARTIFACTTNS = ? AND ARTIFACTNAME = ?" +
                                                                                 " ORDER BY SEQUENCENUMBER";

            /** SQL statement to be used for selecting rows from the BYTESTOREOVERFLOW table using a JDBC
             * PreparedStatement class. There are four parameters to be set up in the JDBC PreparedStatement class. */
            private static final String SELECT_BY_PKEY_SQL_STMT = "SELECT ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME, SEQUENCENUMBER, BYTES" +
                                                                  " FROM " + TABLE_NAME_PACEHOLDER +
                                                                  " WHERE ARTIFACTTYPE = ? AND ARTIFACTTNS = ? AND ARTIFACTNAME = ? AND SEQUENCENUMBER = ?";  

            

            
            /** SQL statement to be used for deleting rows from the BYTESTOREOVERFLOW table using a JDBC
             * PreparedStatement class. There are three parameters to be set up in the JDBC PreparedStatement class. */
            private static final String DELETE_BY_FOREIGNKEY_SQL_STMT = "DELETE FROM " + TABLE_NAME_PACEHOLDER +
                                                                        " WHERE ARTIFACTTYPE = ? AND ARTIFACTTNS = ? AND ARTIFACTNAME = ?";
            
            /** SQL statement to be used for deleting all rows from the BYTESTOREOVERFLOW table using a JDBC
             * PreparedStatement class. There are no parameters to set up in the JDBC PreparedStatement class. */
            private static final String DELETE_ALL_ROWS_SQL_STMT = "DELETE FROM " + TABLE_NAME_PACEHOLDER;
            
            /** BYTESTOREOVERFLOW table name without schema */
            public static final String BYTESTOREOVERFLOW_TABLE_NAME_WITHOUT_SCHEMA = "BYTESTOREOVERFLOW";
            
            /** Name of this class for logging purposes */
            private static final String CLASS_NAME = ByteStoreOverflowTable.class.getName();
            
            /** Logger for this class */
            private static Logger logger =  Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages" );
            
            
            /**
             * The shared instance of the BYTESTOREOVERFLOW TABLE.
             */
            private static ByteStoreOverflowTable theByteStoreOverflowTable = new ByteStoreOverflowTable();
            

            /**
             * Returns the shared BYTESTOREOVERFLOW TABLE.
             * @return The shared ByteStoreOverflowTable instance.
             */
            public static ByteStoreOverflowTable getByteStoreOverflowTable() {
                // The instance holds no per-call state. The table name is resolved from the
                // connection on each call, so one shared instance serves every connection.
                return theByteStoreOverflowTable;
            }
            
            
            /**
             * Inserts a new ByteStoreOverflowRow to the BYTESTOREOVERFLOW table of the repository. 
             * The connection is coming in from the caller, so commit() or rollback() is never 
             * called on it here. This method inserts the new ByteStoreOverflowRow to the repository 
             * within a try block, and handles cleanup afterward regardless of whether or not the 
             * insert succeeded.
             * Impractical conditions in which a SQLException is encountered are caught, logged via
             * FFDC, and a RepositoryRuntimeException is thrown (the SQLException itself is not rethrown).
             * @param connection An open connection to the repository database.
             * @param newRow The row to be inserted to the BYTESTOREOVERFLOW table of the repository.
             * @throws DuplicateKeyException Thrown if an BYTESTOREOVERFLOW row already exists in the 
             *                               repository with the same primary key as newRow. 
             */
            public void insertRow( Connection connection, ByteStoreOverflowRow newRow ) throws  DuplicateKeyException {
                
                String methodName = "insertRow";        

                logger.entering( CLASS_NAME, "insertRow", newRow);
                
                // The PreparedStatement we're going to use to do the insert.
                PreparedStatement pstmtInsert = null;

                try {
                
                    // Create the PreparedStatement...
                    String tableName = RepositoryUtils.getTableName(connection, BYTESTOREOVERFLOW_TABLE_NAME_WITHOUT_SCHEMA);
                    // String.replace swaps every literal occurrence of the placeholder. The
                    // resolved table name is concatenated into the SQL text rather than bound as a
                    // parameter, so the statement is prepared on each call.
                    String insertStmt = INSERT_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName );
                    if ( logger.isLoggable(WsLevel.FINER) ) {
                        logger.logp( WsLevel.FINER, CLASS_NAME, "insertRow", "SQL statement = {0}", new Object[] {insertStmt});
                    }
                    pstmtInsert = connection.prepareStatement(insertStmt);
                    
                    // Set the parameter values...
                    pstmtInsert.setString(1, newRow.getArtifactType());
                    pstmtInsert.setString(2, newRow.getArtifactTns());
                    pstmtInsert.setString(3, newRow.getArtifactName());
                    // The sequence number is the fourth part of the primary key. Two rows for the
                    // same artifact must differ in it, or the insert takes the duplicate-key path
                    // below.
                    pstmtInsert.setInt(4, newRow.getSequenceNumber());
                    pstmtInsert.setBytes(5,newRow.getBytes());
                    
                    // Insert the row.  
                    try {
                        // Any failure here is ambiguous: it may be a duplicate key or some other
                        // database error. The catch below tells the two apart by reading the row
                        // back.
                        pstmtInsert.executeUpdate();
                        
                    } catch( SQLException sqle ) { 
                        // If a SQLException occurs, we don't yet know if it's an impractical 
                        // condition, or if  it indicates that the BYTESTOREOVERFLOW row with 
                        // the same primary key as newRow already exists within the repository.
                        // To check, we attempt to retrieve the row with this primary key.
                        // A RowNotFoundException here means the failure was not caused by
                        // a duplicate key.
                        try {
                            // Read the row for primary key of newRow.
                            getRowByPrimaryKey( connection, newRow.getArtifactType(), newRow.getArtifactTns(), newRow.getArtifactName(), newRow.getSequenceNumber()  );
                            
                        } catch (RowNotFoundException rnfe) { 
                            // If the row doesn't exist, then we'd better not be here, so this 
                            // must be an impractical condition - log the SQLException via FFDC 
                            // and throw a RepositoryRuntimeException (from the bare SQLException itself). 
                            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowTable.insertRow","76",this);  
                            // Reached only when the read-back finds no row with newRow's key, so
                            // the insert failure is reported as a repository error wrapping the
                            // original SQLException.
                            logger.logp( WsLevel.SEVERE, CLASS_NAME, "insertRow", "RepositoryError", sqle );
                            throw new RepositoryRuntimeException(sqle);  
                        } // end catch() the row does not exist
                        // we only get here if the above read succeeded - in other words, if a duplicate key was found.
                        // In this case, throw an DuplicateKeyException (without logging via FFDC or logging
                        // an error) conforming to the contract for this method.
                        logger.exiting( CLASS_NAME, "insertRow", "Duplicate key detected - throwing DuplicateKeyException.");
                        // Reached only when a row with the same four key values already exists.
                        // The original SQLException is dropped and nothing is logged as an error.
                        // If the read-back itself fails, getRowByPrimaryKey throws a
                        // RepositoryRuntimeException, which passes through the outer SQLException
                        // catch unchanged.
                        throw new DuplicateKeyException();
                    } 
                                        
                    
                } catch( SQLException sqle ) { 
                    // Some impractical condition occurred.  Log the SQLException via FFDC 
                    // and throw a RepositoryRuntimeException (from the bare SQLException itself). 
                    FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowTable.insertRow","86",this);  
                    logger.logp( WsLevel.SEVERE, CLASS_NAME, "insertRow", "RepositoryError", sqle );
                    // Covers SQLExceptions from preparing the statement and binding parameters.
                    // Exceptions from executeUpdate are already handled by the inner catch.
                    throw new RepositoryRuntimeException(sqle);
                    
                } finally { 
                    // Clean up the PreparedStatement (even if an exception was thrown)...
                    try {
                        // A failing close throws from the finally block. Under Java rules that
                        // exception replaces any exception already propagating, including a
                        // DuplicateKeyException.
                        if (pstmtInsert != null) { pstmtInsert.close(); }
                    } catch( SQLException sqle ) { 
                        FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowTable.insertRow","97",this);  
                        logger.logp( WsLevel.SEVERE, CLASS_NAME, "insertRow", "RepositoryError", sqle );
                        throw new RepositoryRuntimeException(sqle);
                    } 
                } // end finally
                
                // Reached only when the insert succeeded and the statement closed cleanly.
                logger.exiting( CLASS_NAME, "insertRow" );
            
            } // end insertRow()
            
            
            
            /**
             * Retrieves an BYTESTOREOVERFLOW row from the repository with the given Artifact Type, 
             * Artifact Tns, Artifact Name and Sequence Number i.e specified as its primary key values.  
             * 
             * @param connection An open connection to the repository database.
             * @param artifactTns The primary key value specifying the Artifact Tns of the row that the 
             *                  caller wants to retrieve from the BYTESTOREOVERFLOW table. 
             * @param artifactName The primary key value specifying the Artifact Name of the row that the 
             *                  caller wants to retrieve from the BYTESTOREOVERFLOW table. 
             * @param artifactType The primary key value specifying the Artifact Type of the row that the 
             *                  caller wants to retrieve from the BYTESTOREOVERFLOW table. 
             * @param sequenceNumber The primary key value specifying the Sequence Number of the row that the 
             *                  caller wants to retrieve from the BYTESTOREOVERFLOW table. 
             * @return ByteStoreOverflowRow An BYTESTOREOVERFLOW row whose primary key column values match
             *                                   the caller supplied Artifact Tns, Artifact Name ,  Artifact Type and Sequence Number
             *                                  parameters.
             * @throws RowNotFoundException If no such BYTESTOREOVERFLOW row exists.
             */
            public ByteStoreOverflowRow getRowByPrimaryKey(Connection connection, String artifactType, String artifactTns, String artifactName, int sequenceNumber ) throws RowNotFoundException  {
                String methodName = "getRowByPrimaryKey";

                if ( logger.isLoggable(WsLevel.FINER) ) {
                  // The argument array is built only when FINER is enabled, so the boxing cost is
                  // paid only while tracing.
                  Object[] vars = { artifactType, artifactTns, artifactName, new Integer (sequenceNumber)};
                  logger.entering( CLASS_NAME, "getRowByPrimaryKey", vars );
                }
                
                // The PreparedStatement we will use to perform the select.
                PreparedStatement pstmtSelect = null;

                // This outer try/finally has an empty finally and does not change control flow.
                try {
                    
                    try {
                        // Create the PreparedStatement...
                        String tableName = RepositoryUtils.getTableName(connection, BYTESTOREOVERFLOW_TABLE_NAME_WITHOUT_SCHEMA);
                        String selectStmt = SELECT_BY_PKEY_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName );
                        if ( logger.isLoggable(WsLevel.FINER) ) {
                            logger.logp( WsLevel.FINER, CLASS_NAME, "getRowByPrimaryKey", "SQL statement = {0}", new Object[] { selectStmt });
                        }
                        pstmtSelect = connection.prepareStatement(selectStmt);
                        
                        // Set the parameter values...
                        pstmtSelect.setString(1, artifactType  );
                        pstmtSelect.setString(2, artifactTns );
                        pstmtSelect.setString(3, artifactName );
                        pstmtSelect.setInt(4, sequenceNumber);
                    
                        // Perform the select...
                        ResultSet rs = pstmtSelect.executeQuery();

                        // If the query found a row, then rs.next() will succeed.
                        // if the query did not find any matching row, then rs.next() will fail.
                        if ( !rs.next() ) {
                            // No row matched the primary key.  Don't log an error, just throw
                            // a RowNotFoundException conforming to the
                            // contract for this method.
                            logger.exiting( CLASS_NAME, "getRowByPrimaryKey", "Row not found - throwing RowNotFoundException.");
                            // RowNotFoundException is checked and not a SQLException, so it passes
                            // through the catch below untouched. The statement is still closed by
                            // the finally.
                            throw new RowNotFoundException();
                        } // end if ( the query did not bring back any rows ) 
                    
                        // Read the values from the first row and use them to create and return 
                        // an ByteStoreOverflowRow...
                        String resultType = rs.getString(1);
                        String resultTns = rs.getString(2);
                        String resultName = rs.getString(3);
                        // Column indexes follow the SELECT list order: type, tns, name, sequence,
                        // bytes.
                        int resultSequenceNumber = rs.getInt(4);
                        // BYTES is read as a binary stream and turned into an array by
                        // RepositoryUtils.
                        byte[] bytes = RepositoryUtils.convertOverflowBytesToByteArray(rs.getBinaryStream(5));
                        // Only the first row is read. The WHERE clause names all four primary key
                        // columns, so at most one row can match.
                        ByteStoreOverflowRow resultRow = new ByteStoreOverflowRow( resultType, resultTns, resultName, resultSequenceNumber, bytes );
                        logger.exiting( CLASS_NAME, "getRowByPrimaryKey", resultRow );
                        return resultRow;
                    
                    } catch( SQLException sqle ) { 
                        // An impractical condition occurred.  Log the SQLException via FFDC 
                        // and throw a RepositoryRuntimeException (from the bare SQLException itself). 
                        FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowTable.getRowByPrimaryKey","154",this);  
                        logger.logp( WsLevel.SEVERE, CLASS_NAME, "getRowByPrimaryKey", "RepositoryError", sqle );
                        throw new RepositoryRuntimeException(sqle);
                        
                    } finally { 
                        // Clean up the PreparedStatement (must be done even if an exception was thrown)...
                        try {
                            // Closing can fail after a value has been returned or an exception
                            // thrown. The RepositoryRuntimeException thrown here then replaces
                            // that outcome.
                            if (pstmtSelect != null) { pstmtSelect.close(); }
                        } catch( SQLException sqle ) { 
                            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowTable.getRowByPrimaryKey","164",this);  
                            logger.logp( WsLevel.SEVERE, CLASS_NAME, "getRowByPrimaryKey", "RepositoryError", sqle );
                            throw new RepositoryRuntimeException(sqle);
                        } 
                        
                    } // end finally  
                    
                } finally { } // end try()/finally
                
            } // end getRowByPrimaryKey()
            
                        
           
            
        /**
         * Retrieves all BYTESTOREOVERFLOW row(s) from the repository with the given 
         * Artifact Type, Artifact Tns and Artifact Name i.e foreign keys.
         * @param connection An open connection to the repository database.
         * @param artifactType The foreign key value specifying the Artifact Type of the row(s) the 
         *                  caller wants to retrieve from the BYTESTOREOVERFLOW table. 
         * @param artifactTns The foreign key value specifying the Artifact Tns of the row(s) the 
         *                  caller wants to retrieve from the BYTESTOREOVERFLOW table. 
         * @param artifactName The foreign key value specifying the Artifact Name of the row(s) the 
         *                  caller wants to retrieve from the BYTESTOREOVERFLOW table. 
         * @return Vector   A vector containing all BYTESTOREOVERFLOW row(s) whose foreign key column values match
         *                                   the caller supplied Artifact Type, Artifact Tns and Artifact Name
         *                                  parameters ordered by Sequence Number.
         * @throws RowNotFoundException If no such BYTESTOREOVERFLOW row exists.
         */
        public Vector getRowsByForeignKeyInOrder(Connection connection, String artifactType, String artifactTns, String artifactName) throws RowNotFoundException  { 
            
            String methodName = "getRowsByForeignKeyInOrder";

            if ( logger.isLoggable(WsLevel.FINER) ) {
              Object[] vars = { artifactType, artifactTns, artifactName};
              logger.entering( CLASS_NAME, "getRowsByForeignKeyInOrder", vars );
            }
            
            // The PreparedStatement we will use to perform the select.
            PreparedStatement pstmtSelect = null;

            try {
                
                try { 
                    
                    // Create the PreparedStatement...
                    String tableName = RepositoryUtils.getTableName(connection, BYTESTOREOVERFLOW_TABLE_NAME_WITHOUT_SCHEMA);
                    String selectStmt = SELECT_BY_FOREIGNKEY_IN_ORDER_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName );
                    if ( logger.isLoggable(WsLevel.FINER) ) {
                        logger.logp( WsLevel.FINER, CLASS_NAME, "getRowsByForeignKeyInOrder", "SQL statement = {0}", new Object[] { selectStmt });
                    }
                    pstmtSelect = connection.prepareStatement(selectStmt);
                        
                    // Set the parameter values...
                    pstmtSelect.setString(1, artifactType);
                    pstmtSelect.setString(2, artifactTns);
                    pstmtSelect.setString(3, artifactName );
                        
                    // Perform the select...
                    ResultSet rs = pstmtSelect.executeQuery();

                    // Raw Vector whose elements are ByteStoreOverflowRow objects, in ascending
                    // SEQUENCENUMBER order as given by the ORDER BY.
                    Vector rows = new Vector();

                    // Read the values from all the rows and use them to create and return 
                    // an ByteStoreOverflowRow...
                    while (rs.next()) {
                        String resultType = rs.getString(1);
                        String resultTns = rs.getString(2);
                        String resultName = rs.getString(3);
                        int resultSequenceNumber = rs.getInt(4);
                        // Every chunk's bytes are loaded into memory, so the whole artifact is
                        // held at once.
                        byte[] bytes = RepositoryUtils.convertOverflowBytesToByteArray(rs.getBinaryStream(5));
                        ByteStoreOverflowRow row = new ByteStoreOverflowRow(resultType, resultTns, resultName, resultSequenceNumber, bytes );
                        rows.add(row);
                    }

                        // If the query found a row, then rows.size() will be > 0.
                        // If the query did not find any matching row, then rows.size() will be <= 0.
                        if ( rows.size() <= 0 ) {
                            // No row matched the foreign key.  Don't log an error, just throw
                            // a RowNotFoundException conforming to the
                            // contract for this method.
                            logger.exiting( CLASS_NAME, "getRowsByForeignKeyInOrder", "Row not found - throwing RowNotFoundException.");
                            // An artifact with no rows raises this exception, so callers never
                            // receive an empty Vector.
                            throw new RowNotFoundException();
                        } // end if ( the query did not bring back any rows ) 


                        // Each returned row is logged individually, but only at FINER.
                        if ( logger.isLoggable(WsLevel.FINER) ) {
                            for (int i=0;i<rows.size();i++) {
                                logger.logp( WsLevel.FINER, CLASS_NAME, "getRowsByForeignKeyInOrder", "Returning row: {0}", rows.get(i) );
                            }
                        }

                        logger.exiting( CLASS_NAME, "getRowsByForeignKeyInOrder", "Found " + rows.size() + " rows.");
                        return rows;
                    
                    } catch( SQLException sqle ) { 
                        // An impractical condition occurred.  Log the SQLException via FFDC 
                        // and throw a RepositoryRuntimeException (from the bare SQLException itself). 
                        FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowTable.getRowsByForeignKeyInOrder","147",this);  
                        logger.logp( WsLevel.SEVERE, CLASS_NAME, "getRowsByForeignKeyInOrder", "RepositoryError", sqle );
                        throw new RepositoryRuntimeException(sqle);
                    
                    } finally { 
                        // Clean up the PreparedStatement (must be done even if an exception was thrown)...
                        try {
                            if (pstmtSelect != null) { pstmtSelect.close(); }
                        } catch( SQLException sqle ) {  
                            FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowTable.getRowsByForeignKeyInOrder","157",this);  
                            logger.logp( WsLevel.SEVERE, CLASS_NAME, "getRowsByForeignKeyInOrder", "RepositoryError", sqle );
                            throw new RepositoryRuntimeException(sqle);
                        } 
                     
                    } // end finally  
                
            } finally { } // end try()/finally
            
        } // end getRowsByForeignKeyInOrder()
        
            
        /**
        * Deletes all BYTESTOREOVERFLOW row(s) whose foreignKey is given. 
        * Impractical conditions in which a SQLException is encountered are caught, logged via
        * FFDC, and a RepositoryRuntimeException is thrown (the SQLException itself is not rethrown).
        * 
        * @param connection An open connection to the repository database.
        * @param artifactType The foreignKey of the row(s) the caller wants
        *                     to delete from the BYTESTOREOVERFLOW table.
        * @param artifactTns
        * @param artifactName
        * @throws RowNotFoundException  If no such BYTESTOREOVERFLOW row exists.
        */
        public void deleteRowsByForeignKey( Connection connection, String artifactType, String artifactTns, String artifactName ) throws RowNotFoundException {
            String methodName = "deleteRowsByForeignKey";

            if ( logger.isLoggable(WsLevel.FINER) ) {
                Object[] vars = {artifactType, artifactTns, artifactName};
                logger.entering( CLASS_NAME, "deleteRowsByForeignKey" , vars );
            }       
            
            // Check to see if such a row exists (throws RowNotFoundException otherwise)...
            getRowsByForeignKeyInOrder(connection, artifactType, artifactTns, artifactName);
                    
            // The PreparedStatement we're going to use to do the delete.
            PreparedStatement pstmtDelete = null;

            try {
                
                // Create the PreparedStatement...
                String tableName = RepositoryUtils.getTableName(connection, BYTESTOREOVERFLOW_TABLE_NAME_WITHOUT_SCHEMA);
                // The WHERE clause omits SEQUENCENUMBER, so every chunk of the artifact is deleted
                // together.
                String deleteStmt = DELETE_BY_FOREIGNKEY_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName );
                if ( logger.isLoggable(WsLevel.FINER) ) {
                    logger.logp( WsLevel.FINER, CLASS_NAME, "deleteRowsByForeignKey", "SQL statement = {0}", new Object[] { deleteStmt });
                }
                pstmtDelete = connection.prepareStatement(deleteStmt);
                
                // Set the parameter values...
                pstmtDelete.setString(1, artifactType);
                pstmtDelete.setString(2, artifactTns);
                pstmtDelete.setString(3, artifactName);
                    
                // Delete the BYTESTOREOVERFLOW row(s)...
                pstmtDelete.executeUpdate();
            
            } catch( SQLException sqle ) { 
                // An impractical condition occurred.  Log the SQLException via FFDC 
                // and throw a RepositoryRuntimeException (from the bare SQLException itself). 
                FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowTable.deleteRowsByForeignKey","197",this);  
                logger.logp( WsLevel.SEVERE, CLASS_NAME, "deleteRowsByForeignKey", "RepositoryError", sqle );
                throw new RepositoryRuntimeException(sqle);
                
            } finally { 
                // Clean up the PreparedStatement (must be done even if an exception was thrown)...
                try {
                    // A close failure here throws from finally and replaces any exception already
                    // propagating.
                    if (pstmtDelete != null) { pstmtDelete.close(); }
                } catch( SQLException sqle ) { 
                    FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowTable.deleteRowsByForeignKey","208",this);  
                    logger.logp( WsLevel.SEVERE, CLASS_NAME, "deleteRowsByForeignKey", "RepositoryError", sqle );
                    throw new RepositoryRuntimeException(sqle);
                } 
                
            } // end finally                                                
            
            logger.exiting( CLASS_NAME, "deleteRowsByForeignKey" );
                            
        } // end deleteRowsByForeignKey() 
                    
        /**
         * Deletes all BYTESTOREOVERFLOW row(s) from the repository. 
         * Impractical conditions in which a SQLException is encountered are caught, logged via
         * FFDC, and a RepositoryRuntimeException is thrown (the SQLException itself is not rethrown).  
         * 
         * @param connection An open connection to the repository database.
         */
        public void deleteAllRows(Connection connection) {
            
            String methodName = "deleteAllRows";
            logger.entering( CLASS_NAME, "deleteAllRows" );

            // The PreparedStatement we're going to use to do the delete. 
            PreparedStatement pstmtDelete = null;

            try {
                
                // Create the PreparedStatement... 
                String tableName = RepositoryUtils.getTableName(connection, BYTESTOREOVERFLOW_TABLE_NAME_WITHOUT_SCHEMA);
                // The statement has no WHERE clause and no parameters to bind.
                String deleteStmt = DELETE_ALL_ROWS_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName );
                if ( logger.isLoggable(WsLevel.FINER) ) {
                    logger.logp( WsLevel.FINER, CLASS_NAME, "deleteAllRows", "SQL statement = {0}", new Object[] { deleteStmt });
                }
                pstmtDelete = connection.prepareStatement(deleteStmt);
                
                // Delete all BYTESTOREOVERFLOW row(s)...
                pstmtDelete.executeUpdate();               

            } catch( SQLException sqle ) { 
                // An impractical condition occurred.  Log the SQLException via FFDC 
                // and throw a RepositoryRuntimeException (from the bare SQLException itself). 
                FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowTable.deleteAllRows","231",this);  
                logger.logp( WsLevel.SEVERE, CLASS_NAME, "deleteAllRows", "RepositoryError", sqle );
                throw new RepositoryRuntimeException(sqle);

            } finally { 
                // Clean up the PreparedStatement (must be done even if an exception was thrown)...
                try {
                    if (pstmtDelete != null) { pstmtDelete.close(); }
                } catch( SQLException sqle ) { 
                    FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowTable.deleteAllRows","242",this);  
                    logger.logp( WsLevel.SEVERE, CLASS_NAME, "deleteAllRows", "RepositoryError", sqle );
                    throw new RepositoryRuntimeException(sqle);
                } 

            } // end finally                                                

            logger.exiting( CLASS_NAME, "deleteAllRows" );

        } // end deleteAllRows()

    } // end class ByteStoreOverflowTable
