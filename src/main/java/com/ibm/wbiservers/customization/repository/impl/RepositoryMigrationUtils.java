package com.ibm.wbiservers.customization.repository.impl;

import com.ibm.ejs.util.Uuid;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * This class implements a utility which migrates the data from the RepositoryDB to the jdbc/WPSDB 
 * datasource.
 */
public class RepositoryMigrationUtils {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2009.";
	static final private String CLASS_NAME = RepositoryMigrationUtils.class.getName();
	static private Logger logger = Logger.getLogger(
			CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");
	static private final String dataSourceJNDIName = "jdbc/wbiserver/DynamicArtifactRepositoryDataSource";
	/**
	 * Null means the table location has not been decided yet. Once set, it is reused for every
	 * later call in this class loader, including later migrations.
	 */
	private static Boolean schemaREP = null;
	/**
	 * Cached the same way as schemaREP, but it describes the legacy source database rather than
	 * the target.
	 */
	private static Boolean schemaLegacy = null;

	/**
	 * This method carries out the actual migration.
	 * 
	 * @return true for completed successfully. 
	 */
	static public boolean migrateRepository() {
		final String methodName = "migrateRepository";
		logger.entering(CLASS_NAME, methodName);
		// Both migration steps share this one connection. A failure rolls back everything not yet
		// committed, so the marker rows and the data they describe are always committed together.
		Connection connWPSDB= null;
		try {
			RepositoryDB repDB = new RepositoryDB();
			connWPSDB = repDB.getConnection(); 
			// Order matters: the 6.1 step copies the BYTESTORE rows that the 6.1.2 step then walks
			// to add UUID properties. Each step checks its own marker row, so running both on an
			// already migrated database only executes two selects.
			migrateTo6_1(connWPSDB);
			migrateTo6_1_2(connWPSDB);
		// The final commit for connWPSDB. The 6.1 step commits on its own only before it removes the
		// legacy datasource config; otherwise a crash before this line leaves the database as it was
		// and the next start repeats the migration.
		connWPSDB.commit();
			} catch (SQLException e) {
				FFDCFilter.processException(e, 
											"com.ibm.wbiservers.customization.runtime.repository.RepositoryMigrationUtils.migrateRepository",
											"172");
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "CWSTM0042E", e);
				try {
					if (connWPSDB != null) {
						connWPSDB.rollback();
					}
				} catch (SQLException sqle){
					// If there is a problem rolling back we don't want to lose the 
					// original Exception
				}
				// Callers see a RuntimeException wrapping the SQLException; the method never
				// returns false, so true means both steps ran and were committed.
				throw new RuntimeException("Interaction with the jdbc/WPSDB datasource has failed.", e);
			} catch (RuntimeException e) {
				try {
					if (connWPSDB != null) {
						connWPSDB.rollback();
					}
				} catch (SQLException sqle){
					// If there is a problem rolling back we don't want to lose the 
					// original Exception
				}
				throw e;
			} finally {
				// Closes connWPSDB on every path, after the commit or after the rollback.
				closeObjectHelper(null, connWPSDB, null, null);
			}
			logger.exiting(CLASS_NAME, methodName);
		return true;
	}	



    /**
     * migrateTo6-1
     * 
     * This method carries out the migration from earlier versions to the 6.1 schema
     */

        private static void migrateTo6_1(Connection connWPSDB) throws SQLException {
                final String methodName = "migrateTo6_1(Connection connWPSDB)";
            logger.entering(CLASS_NAME, methodName);

            ConfigService configService = null;
            Session session = null;
            String dbProductName = null;
            ObjectName dataSource = null;

            ResultSet rs = null;
            PreparedStatement pstmt = null;
            Connection connLegacy = null;
            
            try {              
                // Check whether this migration has already been done ...           
                String commonDBSchemaName = RepositoryUtils.getCommonDBSchema();
                String propTableName = "CUSTPROPERTIES";
                if (commonDBSchemaName != null && commonDBSchemaName.length() > 0) {
                    propTableName = commonDBSchemaName + "." + propTableName;
                }
                
                // The presence of this marker row means the 6.1 migration already ran and
                // committed, so a restart does not copy the legacy data a second time. The row is
                // inserted at the end of this method, in the same transaction as the copied data,
                // and becomes visible only when connWPSDB commits.
                String sqlStmt = "select * from " + propTableName + " WHERE ARTIFACTTYPE='IBM' AND PNAME='IBMSystemRepositoryMigrated'";
                pstmt = connWPSDB.prepareStatement(sqlStmt);
                rs = pstmt.executeQuery();
                
                if(rs.next()){
                        logger.logp(WsLevel.FINER, CLASS_NAME, methodName,"Database has migration flag set, no further action required");
                } else {
                        // Look for the legacy datasource
                        // This may have to be done via the configserver because the datasource
                        // may not be available if the server hasn't been restarted since config
                        // was migrated.
                        if(schemaREP == null){
                                // The schema choice is cached in a static field for the life of
                                // the class, so both migration steps and every helper agree on one
                                // table location. setREPSchema runs only on that first decision
                                // and writes the IBMSystemSchema row only when the REP schema is
                                // chosen.
                                schemaREP = setSchemaFlag(connWPSDB);
                                setREPSchema(connWPSDB, schemaREP);
                        }
                        
                        // get the config service ...
                        session = new Session();
                        configService = ConfigServiceFactory.getConfigService();  
                        
                        // look up the datasource config ...
                        dataSource = getDataSource(dataSourceJNDIName, configService, session);
                                                
                        // A null result means no config object has this JNDI name, so there is no
                        // legacy store to copy from. The custom properties and the migrated marker
                        // are still written below, so the check above succeeds on the next start.
                        if (dataSource!=null) {
                                // call the runtime to get the actual datasource.
                                
                                DataSource dsLegacy = null;
                                InitialContext ic;
                                try {
                                    ic = new InitialContext();
                                    dsLegacy = (DataSource)ic.lookup(dataSourceJNDIName);
                                } catch (NamingException ne) {
                                    FFDCFilter.processException(ne, 
                                                                "com.ibm.wbiservers.customization.runtime.repository.RepositoryMigrationUtils.migrateRepository",
                                                                "113");
                                    logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "CWSTM0043E", ne);
                                    try {
                                        // Undoes anything this transaction has already written to
                                        // connWPSDB before the failure leaves the method. A failed
                                        // rollback is swallowed so the lookup failure stays the
                                        // cause of the thrown exception.
                                        connWPSDB.rollback();
                                    } catch (SQLException sqle){
                                        // If there is a problem rolling back we don't want to lose the 
                                        // original Exception
                                    }
                                    throw new RuntimeException("Lookup to the legacy datasource has failed.", ne);
                                } // catch
                                
                                logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
                                                "Found datasource with JNDI name {0} ", dataSourceJNDIName);
                                
                                connLegacy = dsLegacy.getConnection();
                                dbProductName = connLegacy.getMetaData().getDatabaseProductName();
                                logger.logp(WsLevel.FINER, CLASS_NAME, methodName,"Database Product Name = {0}", dbProductName);
                                
                                // Setting autocommit to off ...
                                connLegacy.setAutoCommit(false);
                                
                                // If the database product name is oracle then call: 
                                // connLegacy.setTransactionIsolation(java.sql.Connection.TRANSACTION_READ_COMMITTED);
                                if(connLegacy.getMetaData().getDatabaseProductName().equalsIgnoreCase("oracle")){
                                    connLegacy.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
                                } else {
                                // For all other Products call:
                                // connLegacy.setTransactionIsolation(java.sql.Connection.TRANSACTION_REPEATABLE_READ);
                                    connLegacy.setTransactionIsolation(Connection.TRANSACTION_REPEATABLE_READ);
                                }
                                
                                // move the data ...
                                migrateData(connWPSDB, connLegacy, schemaREP);
                                // Ends the read transaction on the legacy connection. The copied
                                // rows are not committed here; they commit with connWPSDB
                                // together with the marker row inserted below.
                                connLegacy.commit();
                        }
                        
                        // Runs whether or not legacy data was found, so BRG artifacts already in
                        // the current store also receive their IBMSystemTargetNameSpace and
                        // IBMSystemName rows.
                        addCustPropertyValues(connWPSDB, schemaREP);
                        
                        pstmt = connWPSDB.prepareStatement(
                            "INSERT INTO " + propTableName + 
                            " (PROPERTYID, PTYPE, PNAME, PVALUE, ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME) VALUES (?, ?, ?, ?, ?, ?, ?)");
                        // This fixed PROPERTYID identifies the 6.1 marker row. setREPSchema uses
                        // the neighbouring id 00006100_1 and the 6.1.2 marker uses 00006120_0, so
                        // the three rows never share an id.
                        pstmt.setString(1, "00006100_2");      // PROPERTYID
                        pstmt.setString(2, "SystemDefined");   // PTYPE
                        pstmt.setString(3, "IBMSystemRepositoryMigrated");   // PNAME
                        pstmt.setString(4, "6100");            // PVALUE
                        pstmt.setString(5, "IBM");             // ARTIFACTTYPE
                        pstmt.setString(6, "IBM");             // ARTIFACTTNS
                        pstmt.setString(7, "IBM");             // ARTIFACTNAME    
                        pstmt.executeUpdate();
                        
                        // Commits the copied rows and the marker before the legacy datasource
                        // config is removed, so a failed save cannot lose the legacy data.
                        if (dataSource != null) {
                                connWPSDB.commit();
                                // Clean up the datasource
                                cleanUpConfiguration(dataSource, session, configService);
                        }
            } 
        } finally {
                // Closes the legacy connection but not connWPSDB, which belongs to
                // migrateRepository and must stay open for migrateTo6_1_2 and the final commit.
                closeObjectHelper(connLegacy, null, rs, pstmt);
                // The session exists only when the migration branch ran. Discarding it releases
                // the configuration workspace; a failure here is ignored so it cannot hide an
                // earlier exception or break a successful migration.
                if(session != null){
                    try{
                        configService.discard(session);
                    } catch (Exception e){
                        // Do nothing ...
                    }
                }
            }
            logger.exiting(CLASS_NAME, methodName);
        }
        
    
    /**
     * migrateTo6_1_2
     * 
     * This method carries out the migration from 6.1.x to 6.1.2
     */
    private static void migrateTo6_1_2(Connection connWPSDB) throws SQLException {
            final String methodName = "migrateTo6_1_2(Connection)";
            logger.entering(CLASS_NAME, methodName);                
            // This marker is kept separate from the 6.1 marker, so a database already migrated to
            // 6.1 still receives the UUID step exactly once.
            String migratedTag = "IBMSystemRepositoryMigratedTo612";
            
            // Check whether this migration has already been done ...           
            String commonDBSchemaName = RepositoryUtils.getCommonDBSchema();
            String propTableName = "CUSTPROPERTIES";
            if (commonDBSchemaName != null && commonDBSchemaName.length() > 0) {
                propTableName = commonDBSchemaName + "." + propTableName;
            }
            
            String sqlStmt = "select * from " + propTableName + " WHERE ARTIFACTTYPE='IBM' AND PNAME='" + migratedTag + "'";
            PreparedStatement pstmt = connWPSDB.prepareStatement(sqlStmt);
            ResultSet rs = pstmt.executeQuery();
            
            if(rs.next()){
                    logger.logp(WsLevel.FINER, CLASS_NAME, methodName,"Database has been migrated to 6.1.2; no further action required");
            } else {
    
                // The schema flag may already be cached by migrateTo6_1. When that step skipped
                // its work because its marker was set, the flag is decided here instead.
                if(schemaREP == null){
                        schemaREP = setSchemaFlag(connWPSDB); 
                        setREPSchema(connWPSDB, schemaREP);
                }

                addUUIDPropertyValues(connWPSDB, schemaREP);
                
                // record that migration has been completed
                pstmt = connWPSDB.prepareStatement(
                    "INSERT INTO " + propTableName + 
                    " (PROPERTYID, PTYPE, PNAME, PVALUE, ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME) VALUES (?, ?, ?, ?, ?, ?, ?)");
                // Writing the marker row in the same transaction as the UUID rows means that if
                // the UUID step fails, both are rolled back and the step reruns on the next start.
                pstmt.setString(1, "00006120_0");      // PROPERTYID
                pstmt.setString(2, "SystemDefined");   // PTYPE
                pstmt.setString(3, migratedTag);       // PNAME
                pstmt.setString(4, "6120");            // PVALUE
                pstmt.setString(5, "IBM");             // ARTIFACTTYPE
                pstmt.setString(6, "IBM");             // ARTIFACTTNS
                pstmt.setString(7, "IBM");             // ARTIFACTNAME    
                pstmt.executeUpdate();
        } 

        logger.exiting(CLASS_NAME, methodName);
    }
 
    /**
     * addUUIDPropertyValues
     * 
     * Adds the minimum required values for UUID artifact property to the
     * customization schema.
     *  
     * @throws SQLException
     */
	public static void addUUIDPropertyValues(Connection connWPSDB, boolean schemaREP) throws SQLException {
		final String methodName = "addUUIDPropertyValues(Connection, boolean)";
		logger.entering(CLASS_NAME, methodName);

        // Only these three artifact types receive a UUID property; BYTESTORE rows of any other
        // ARTIFACTTYPE are left untouched.
        addUUIDPropertyValuesForType(connWPSDB, schemaREP, "BRG");
        addUUIDPropertyValuesForType(connWPSDB, schemaREP, "DTABLE");
        addUUIDPropertyValuesForType(connWPSDB, schemaREP, "RULESET");
        
	    logger.exiting(CLASS_NAME, methodName);
	}

    
    private static void addUUIDPropertyValuesForType(Connection connWPSDB, boolean schemaREP, String artifactType) throws SQLException {

        final String methodName = "addUUIDPropertyValuesForType(Connection, boolean)";
        logger.entering(CLASS_NAME, methodName);

        PreparedStatement pstmtSelect = null;
        ResultSet rs = null;
        String fullClassAndMethodName = "com.ibm.wbiservers.customization.repository.impl.RepositoryMigrationUtils.addUUIDPropertyValues";

        try {
            String tableName; 
            // When the REP schema flag is set the table is always REP.BYTESTORE, regardless of the
            // common DB schema name; otherwise the common schema prefix is added only when it is
            // non-empty.
            if(schemaREP){
                tableName = "REP.BYTESTORE";
            } else {
                String commonDBSchemaName = RepositoryUtils.getCommonDBSchema();
                tableName = "BYTESTORE";
                if (commonDBSchemaName != null && commonDBSchemaName.length() > 0) {
                    tableName = commonDBSchemaName + "." + tableName;
                }
            }

            pstmtSelect = connWPSDB.prepareStatement("SELECT ARTIFACTTNS, ARTIFACTNAME FROM " + tableName + " WHERE ARTIFACTTYPE='" + artifactType + "'");
            rs = pstmtSelect.executeQuery();
            
            PropertiesTable propTable = PropertiesTable.getPropertiesTable();
                        
            // For each of the resulting rows, create a UUID 
            while (rs.next()) {
                String tns = rs.getString(1);
                String name = rs.getString(2);

                String oldUUID = null;
                try {
                    // Look for a UUID property on the artifact ..
                    oldUUID = propTable.getPropertyValue(connWPSDB, artifactType, tns, name, "IBMSystemUUID", "SystemDefined");
                } catch (RowNotFoundException e) {
                    // In this case there is no UUID defined for this artifact 
                    
                    String runtimeID;
                    // Reached only when the lookup threw RowNotFoundException, so a UUID is
                    // written only for artifacts that have no IBMSystemUUID row; artifacts that
                    // already carry one keep their value.
                    if (oldUUID != null) {
                        // Unlikely ...                  
                        runtimeID = oldUUID;
                    } else {
                        runtimeID = new Uuid().toString();             
                    }
                  
                    // Generate and save a new UUID
                    try {
                        RepositoryDB.insertNewPropTableRow(connWPSDB, propTable, "IBMSystemUUID", runtimeID, artifactType, tns, name);
                    } catch (DuplicateKeyException dke) {
                        logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
                        "Duplicate key detected; will continue.");
                        // Something else got in first.  Presumably the artifact was
                        // create by a migrator.  If that risks inconsistency then it
                        // will be the responsibility of the migrator.
                    }
                    
                }
            }
        } catch (SQLException sqle) {
            FFDCFilter.processException(sqle, fullClassAndMethodName, "318");
            logger.logp(WsLevel.INFO, CLASS_NAME, methodName, "CWSTM0054E", sqle);
            // Any SQL failure while walking one artifact type aborts the whole 6.1.2 step, and the
            // caller then rolls back the shared transaction.
            throw new RuntimeException(
                        "An error occurred while attemping to add the UUID property during migration of the business rules artifacts.", sqle);
        } finally {
            closeObjectHelper(null, null, rs, pstmtSelect);
        }
        
        logger.exiting(CLASS_NAME, methodName);

    }
    
	/**
	 * This method determines if system schema qualifiers are to be used.
	 * 
	 * For some environments the customization code will need to use non-null schema 
	 * qualifiers in SQL. For other environments using non-null schema qualifiers 
	 * in SQL will result in an SQL exception.  Also in this method, the qualifier used for 
	 * the customization schema is first chosen and then stored in a Boolean object.
	 * 
	 * @param connWPSDB
	 * @return true if a custom schema qualifier should be used for SQL queries
	 * else false.
	 */
	private static Boolean setSchemaFlag(Connection connWPSDB) {
		final String methodName = "setSchemaFlag";
		logger.entering(CLASS_NAME,methodName);
		
		Boolean returnValue = false;
		
		String dbProductName = null; 
		PreparedStatement pstmtSelect = null;

		try {
			dbProductName = connWPSDB.getMetaData().getDatabaseProductName();
			logger.logp(WsLevel.FINER, CLASS_NAME,methodName, "Database product name is {0}.", dbProductName);
		} catch (SQLException sqle1) {
			FFDCFilter.processException(
					sqle1,
					"com.ibm.wbiservers.customization.repository.impl.RepositoryMigrationUtils.setSchemaFlag",
					"226");
			
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle1);
			throw new RepositoryRuntimeException(sqle1);
		}
		
		
		// Any product whose name contains neither "db2" nor exactly "apache derby" never uses the
		// REP schema. Of the DB2 family, plain "DB2" and "DB2 UDB for AS/400" are excluded too, so
		// only the remaining DB2 variants and Derby reach the probe below.
		String dbProductNameLowerCase = dbProductName.toLowerCase();
		if (dbProductNameLowerCase.indexOf("db2") == -1 && 
			!dbProductNameLowerCase.equalsIgnoreCase("apache derby")) {
			// This dbProductName is unlikely to use a schema.
			returnValue = false;
		} else if (dbProductName.equalsIgnoreCase("DB2") ||
				   dbProductName.equalsIgnoreCase("DB2 UDB for AS/400")) {
			// These products do not use a schema qualifier
			returnValue = false;
		} else {
			// In most cases we can't tell if we are running on the REP 
			// schema from the DatabaseMetaData.  But we know that in 
			// the earlier releases the customization tables were in the REP
			// schema, so we can see if the REP schema exists as we migrate
			// to see if the tables are in the REP schema or not.

			try {
				// Probe: if APPTIMESTAMP can be read under the common schema, the tables already
				// live there and REP is not used.
				String tableName = "APPTIMESTAMP";
				String schemaName = RepositoryUtils.getCommonDBSchema();
			    if (schemaName != null && schemaName.length() > 0) {
			        tableName = schemaName + "." + tableName;
			    }

				pstmtSelect = connWPSDB.prepareStatement("select * from "+tableName);
				pstmtSelect.executeQuery();
				returnValue = false;
			} catch (SQLException sqle) {
				// The current location failed, so the older REP location is tried. If that also
				// fails, neither location holds the tables and the migration stops with a
				// RepositoryRuntimeException.
				try {
					pstmtSelect = connWPSDB.prepareStatement("select * from REP.APPTIMESTAMP");
					pstmtSelect.executeQuery();
					returnValue = true; 
				} catch (com.ibm.websphere.ce.cm.DuplicateKeyException dKE) {
					// Its unlikely that we will see this exception but if so we will preserve the
					// original exception
					FFDCFilter.processException(
							dKE,
							"com.ibm.wbiservers.customization.repository.impl.RepositoryMigrationUtils.setSchemaFlag",
							"451");
					logger.logp(WsLevel.WARNING, CLASS_NAME, methodName, "CWSTM0054E", dKE);
					// A duplicate key error still shows the REP table was reached, so the REP
					// schema is chosen even on this path.
					returnValue = true;
				} catch (SQLException sqle2) { 
					FFDCFilter.processException(
							sqle2,
							"com.ibm.wbiservers.customization.repository.impl.RepositoryMigrationUtils.setSchemaFlag",
							"461");
					logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "CWSTM0054E", sqle2);
					throw new RepositoryRuntimeException(sqle2);
				}
			} finally {
				closeObjectHelper(null, null, null, pstmtSelect);
			}
		}

		logger.exiting(CLASS_NAME, methodName, returnValue);
		return returnValue;
	}

	/**
	 * Closes in dependency order: result set, then statement, then connections. Pass null for any
	 * resource the caller still owns. The first close that fails stops the rest and is rethrown as
	 * a RepositoryRuntimeException.
	 */
	static void closeObjectHelper(Connection connLegacy, Connection connWPSDB, ResultSet rs, PreparedStatement pstmt) {
		final String methodName = "closeObjectHelper";
		logger.entering(CLASS_NAME,methodName);
			
		// Clean up the database connections and resource
		try {
			if(rs !=null){
				rs.close();
				rs = null;
			}
			if(pstmt != null){
				pstmt.close(); 
				pstmt = null;
			}
			if(connWPSDB != null){
				connWPSDB.close();
				connWPSDB = null;
			}
			if(connLegacy != null){
				connLegacy.close();
				connLegacy = null;
			}			
		} catch (SQLException sqle1) {
			FFDCFilter.processException(
					sqle1,
					"com.ibm.wbiservers.customization.repository.impl.RepositoryMigrationImpl.closeObjectHelper",
					"204");			
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle1);
			throw new RepositoryRuntimeException(sqle1);
		}
		logger.exiting(CLASS_NAME, methodName);			
	}


	/**
   	 * migrateData
   	 * This method is called to migrate the data from the legacy schema to the REP schema
   	 * @param connWPSDB The current jdbc/WPSDB datasource
   	 * @param connLegacy The legacy jdbc/WPSDB data source
   	 */
	private static boolean migrateData(Connection connWPSDB, Connection connLegacy, boolean schemaREP){
		final String methodName = "migrateData";
		logger.entering(CLASS_NAME, methodName);

       	ResultSet rs = null;
       	PreparedStatement pstmtSelect = null;
       	PreparedStatement pstmtInsert = null;
       	boolean found = false;
       	
       	// The legacy connection gets its own cached flag, because the source and target databases
       	// may keep their tables in different schemas. No IBMSystemSchema row is written for the
       	// source database.
       	if(schemaLegacy == null){
			schemaLegacy = setSchemaFlag(connLegacy);
			// Don't set the REPSchema flag for connLegacy
       	}
       
		try {
		   	// Step 0 - Prepare
			String commonDBSchemaName = RepositoryUtils.getCommonDBSchema();
			
		    if(schemaLegacy){
		            pstmtSelect = connLegacy.prepareStatement("SELECT * FROM REP.BYTESTORE");
		    } else {
	            String tableName = "BYTESTORE";
	            if (commonDBSchemaName != null && commonDBSchemaName.length() > 0) {
	                tableName = commonDBSchemaName + "." + tableName;
	            }
		            pstmtSelect = connLegacy.prepareStatement("SELECT * FROM " + tableName);
		    }

	        rs = pstmtSelect.executeQuery();
	        
	        String insertSQL = null;
	        if(schemaREP){
                insertSQL = "INSERT INTO REP.BYTESTORE " +
                "(ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, INITIALBYTES, TIMESTAMP1, " +
                "FILENAME, BACKINGCLASS, CHARENCODING, APPNAME, COMPONENTTNS, " +  
                "COMPONENTNAME, SCAMODULENAME, SCACOMPONENTNAME) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"; 
	        } else {
                String tableName = "BYTESTORE";
                if (commonDBSchemaName != null && commonDBSchemaName.length() > 0) {
                        tableName = commonDBSchemaName + "." + tableName;
                }
                insertSQL = "INSERT INTO " + tableName + " " +
                    "(ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, INITIALBYTES, TIMESTAMP1, " +
                    "FILENAME, BACKINGCLASS, CHARENCODING, APPNAME, COMPONENTTNS, " +  
                    "COMPONENTNAME, SCAMODULENAME, SCACOMPONENTNAME) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	        }

	        // Each row is copied column by column in the order of the source table. This depends
	        // on the legacy BYTESTORE column order matching the INSERT column list, because values
	        // are read by position from SELECT *.
	        while(rs.next()) {
		    found = true;
		    // Insert retrieved row
	            pstmtInsert = connWPSDB.prepareStatement(insertSQL);
	            pstmtInsert.setString(1,rs.getString(1)); // ARTIFACTTNS
	            pstmtInsert.setString(2,rs.getString(2)); // ARTIFACTNAME
	            pstmtInsert.setString(3,rs.getString(3)); // ARTIFACTTYPE
	            pstmtInsert.setBytes(4,rs.getBytes(4));   // INITIALBYTES  // BLOB
	            pstmtInsert.setLong(5,rs.getLong(5));     // TIMESTAMP1
	            pstmtInsert.setString(6,rs.getString(6)); // FILENAME
	            pstmtInsert.setString(7,rs.getString(7)); // BACKINGCLASS
	            pstmtInsert.setString(8,rs.getString(8)); // CHARENCODING
	            pstmtInsert.setString(9,rs.getString(9)); // APPNAME
	            pstmtInsert.setString(10,rs.getString(10)); // COMPONENTTNS
	            pstmtInsert.setString(11,rs.getString(11)); // COMPONENTNAME 
	            pstmtInsert.setString(12,rs.getString(12)); // SCAMODULENAME
	            pstmtInsert.setString(13,rs.getString(13)); // SCACOMPONENTNAME
		           
	            pstmtInsert.executeUpdate();
	        }
	        
		    // The overflow and timestamp tables are copied only when BYTESTORE had at least one
		    // row; an empty store logs CWSTM0045I and copies nothing more.
		    if(found){
		    	if(schemaLegacy){
	                pstmtSelect = connLegacy.prepareStatement("SELECT * FROM REP.BYTESTOREOVERFLOW");
	            } else {
	                    String tableName = "BYTESTOREOVERFLOW";
	                    if (commonDBSchemaName != null && commonDBSchemaName.length() > 0) {
	                            tableName = commonDBSchemaName + "." + tableName;
	                    }
	                    pstmtSelect = connLegacy.prepareStatement("SELECT * FROM " + tableName);
	            }

	            rs = pstmtSelect.executeQuery();
	            
	            insertSQL = null;
	            if(schemaREP){
	                insertSQL = "INSERT INTO REP.BYTESTOREOVERFLOW " +
	                "(ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME, SEQUENCENUMBER, BYTES) " +
	                "VALUES (?, ?, ?, ?, ?)";
	            } else {
	                String tableName = "BYTESTOREOVERFLOW";
	                if (commonDBSchemaName != null && commonDBSchemaName.length() > 0) {
	                        tableName = commonDBSchemaName + "." + tableName;
	                }
	                insertSQL = "INSERT INTO " + tableName + " " +
	                    "(ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME, SEQUENCENUMBER, BYTES) " +
	                    "VALUES (?, ?, ?, ?, ?)";
	            }

	            // Overflow rows carry the SEQUENCENUMBER used to put long content back together,
	            // so it is copied as is rather than renumbered.
	            while(rs.next()) {
                        pstmtInsert = connWPSDB.prepareStatement(insertSQL);
                        pstmtInsert.setString(1,rs.getString(1));
                        pstmtInsert.setString(2,rs.getString(2));
                        pstmtInsert.setString(3,rs.getString(3));
                        pstmtInsert.setInt(4,rs.getInt(4));
                        pstmtInsert.setBytes(5,rs.getBytes(5));  // BLOB
                        pstmtInsert.executeUpdate();
	            }
		            	        
	            if(schemaLegacy){
                    pstmtSelect = connLegacy.prepareStatement("SELECT * FROM REP.APPTIMESTAMP");
                } else {
                        String tableName = "APPTIMESTAMP";
                        if (commonDBSchemaName != null && commonDBSchemaName.length() > 0) {
                                tableName = commonDBSchemaName + "." + tableName;
                        }
                        pstmtSelect = connLegacy.prepareStatement("SELECT * FROM " + tableName);
                }	
	            rs = pstmtSelect.executeQuery();

	            insertSQL = null;
	            if(schemaREP){
	                insertSQL = "INSERT INTO REP.APPTIMESTAMP " +
	                            "(APPNAME, TIMESTAMP1) " +
	                            "VALUES (?, ?)";
	            } else {
	                String tableName = "APPTIMESTAMP";
	                if (commonDBSchemaName != null && commonDBSchemaName.length() > 0) {
	                        tableName = commonDBSchemaName + "." + tableName;
	                }
	                insertSQL = "INSERT INTO " + tableName + " " +
	                        "(APPNAME, TIMESTAMP1) " +
	                        "VALUES (?, ?)";
	            }

	            while(rs.next()) {
	            pstmtInsert = connWPSDB.prepareStatement(insertSQL);
	            pstmtInsert.setString(1,rs.getString(1));
		            pstmtInsert.setLong(2,rs.getLong(2));
		            pstmtInsert.executeUpdate();
	            }
			
		    Object[] vars = {connLegacy.getMetaData().getDatabaseProductName(), 
		    		connWPSDB.getMetaData().getDatabaseProductName()};
		    
		    logger.logp(WsLevel.INFO, CLASS_NAME, methodName, "CWSTM0044I", vars);
		} else {
		    logger.logp(WsLevel.INFO, CLASS_NAME, methodName, "CWSTM0045I");
		}
	    } catch (SQLException sqle) {
	        FFDCFilter.processException(sqle, 
	        							"com.ibm.wbiservers.customization.runtime.repository.RepositoryMigrationUtils.migrateData", 
	        							"279");
			logger.logp(WsLevel.INFO, CLASS_NAME, methodName, "CWSTM0046E", sqle);
			// Wrapped as a RuntimeException so it passes through migrateTo6_1 without being caught
			// there. migrateRepository catches it and rolls back the shared transaction.
			throw new RuntimeException(
					"An error occurred while attemping to migrate data from the separate RepositoryDB to the jdbc/WPSDB datasource.", 
		    		sqle);
		} finally {
			closeObjectHelper(null, null, rs, pstmtInsert);
		}
		
		logger.exiting(CLASS_NAME, methodName);
		return found;		
	} // migrateData
	
	
	
	private static void addCustPropertyValues(Connection connWPSDB, 
	                                          boolean schemaREP) throws SQLException {
	    final String methodName = "addCustPropertyValues";
	    logger.entering(CLASS_NAME, methodName);
	
	
	    PreparedStatement pstmtSelect = null;
	    ResultSet rs = null;
	
	    try {
	        String commonDBSchemaName = RepositoryUtils.getCommonDBSchema();
	        
	        // When REP is used, BYTESTORE is read from REP, but the CUSTPROPERTIES rows below go
	        // to the common schema table, the same table where the marker rows live.
	        if(schemaREP) {  // migrating from earlier version.  Retrieve entries keyed by BRG to change ...
	                pstmtSelect = connWPSDB.prepareStatement("SELECT ARTIFACTTNS, ARTIFACTNAME FROM REP.BYTESTORE " + 
	                        "WHERE ARTIFACTTYPE='BRG'");
	        } else {
	                String tableName = "BYTESTORE";
	                if (commonDBSchemaName != null && commonDBSchemaName.length() > 0) {
	                        tableName = commonDBSchemaName + "." + tableName;
	                }
	                pstmtSelect = connWPSDB.prepareStatement("SELECT ARTIFACTTNS, ARTIFACTNAME FROM " +
	                        tableName + " WHERE ARTIFACTTYPE='" + "BRG" + "'");
	        }
	        rs = pstmtSelect.executeQuery();
	        
	        String propTableName = "CUSTPROPERTIES";
	        if (commonDBSchemaName != null && commonDBSchemaName.length() > 0) {
        	        propTableName = commonDBSchemaName + "." + propTableName;
	        }
	        
	        while (rs.next()) {
	                String tns = rs.getString(1);
	                String name = rs.getString(2);
	                
	                pstmtSelect = connWPSDB.prepareStatement(
	                "INSERT INTO " + propTableName + " (PROPERTYID, PTYPE, PNAME, PVALUE, ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME) VALUES (?, ?, ?, ?, ?, ?, ?)");
	                // Each property row gets a fresh random PROPERTYID, so running this twice
	                // would add a second pair of rows rather than fail. The 6.1 marker row
	                // prevents that rerun.
	                pstmtSelect.setString(1, new Uuid().toString());       // PROPERTYID
	                pstmtSelect.setString(2, "SystemDefined");        // PTYPE
	                pstmtSelect.setString(3, "IBMSystemTargetNameSpace"); // PNAME
	                pstmtSelect.setString(4, tns);                    // PVALUE
	                pstmtSelect.setString(5, "BRG");                  // ARTIFACTTYPE
	                pstmtSelect.setString(6, tns);                    // ARTIFACTTNS
	                pstmtSelect.setString(7, name);                   // ARTIFACTNAME    
	                pstmtSelect.executeUpdate();
	                
	                pstmtSelect = connWPSDB.prepareStatement(
	                "INSERT INTO " + propTableName + " (PROPERTYID, PTYPE, PNAME, PVALUE, ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME) VALUES (?, ?, ?, ?, ?, ?, ?)");
	                pstmtSelect.setString(1, new Uuid().toString());       // PROPERTYID
	                pstmtSelect.setString(2, "SystemDefined");        // PTYPE
	                pstmtSelect.setString(3, "IBMSystemName");        // PNAME
	                pstmtSelect.setString(4, name);                   // PVALUE
	                pstmtSelect.setString(5, "BRG");                  // ARTIFACTTYPE
	                pstmtSelect.setString(6, tns);                    // ARTIFACTTNS
	                pstmtSelect.setString(7, name);                   // ARTIFACTNAME    
	                pstmtSelect.executeUpdate();
	        }       
	    } catch (SQLException sqle) {
	        FFDCFilter.processException(sqle, 
	                                    "com.ibm.wbiservers.customization.runtime.repository.RepositoryMigrationUtils.migrateData", 
	                                    "279");
	        logger.logp(WsLevel.INFO, CLASS_NAME, methodName, "CWSTM0054E", sqle);
	        throw new RuntimeException(
	                        "An error occurred while attemping to add custom properties during migration of the business rules artifacts.", 
	                        sqle);
	    } finally {
	        closeObjectHelper(null, null, rs, pstmtSelect);
	    }
	
	    logger.exiting(CLASS_NAME, methodName);
	} 
	

	/**
	 * cleanUpConfiguration
	 * 
	 * This method is called to cleanup the configuration that defines the now obsolete legacy
	 * datasource.  
	 */
	private static void cleanUpConfiguration(ObjectName dataSource, Session session, ConfigService configService) 
	throws RuntimeException{
		final String methodName = "cleanUpConfiguration";
		logger.entering(CLASS_NAME,methodName);
		
		ObjectName[] dataSourcesList = null;
		ObjectName jdbcProvider = null;
		boolean complete = false;

		try {                       
			// The first parent of the datasource is taken as its JDBC provider. Its DataSource
			// children are read so the code can tell whether the provider holds anything besides
			// the legacy datasource.
			jdbcProvider = (configService.getRelationship(session, dataSource, "parent"))[0];                               
			dataSourcesList = configService.getRelationship(session, jdbcProvider, "DataSource");                   
			// dataSourcesList is expected to have at least 1 element,since we find the datasource by looking under it.                       
			if (dataSourcesList==null || dataSourcesList.length==0)     {
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError");
				throw new ConfigServiceException("No datasource found under JDBC Provider ");
			}
			for (int k=0; k<dataSourcesList.length; k++) {
				dataSource = dataSourcesList[k];
				if(dataSourceJNDIName.equalsIgnoreCase((String)configService.getAttribute(session, dataSource,
				                "jndiName"))){
					// With other datasources under the provider, only the legacy datasource is
					// deleted (CWSTM0047I). When it is the only one, the whole provider is deleted
					// instead (CWSTM0048I), so no empty provider is left behind.
					if (dataSourcesList.length>1) {
								configService.deleteConfigData(session, dataSource);
								complete=true;
					}
					else {
						configService.deleteConfigData(session, jdbcProvider);
						complete=false;
					}
					// Saves the session workspace to the master configuration. The true argument
					// is passed on to ConfigService.save unchanged.
					configService.save(session, true);
					if (complete)
						logger.logp(WsLevel.INFO, CLASS_NAME, methodName, "CWSTM0047I");
					else
						logger.logp(WsLevel.INFO, CLASS_NAME, methodName, "CWSTM0048I");
					break;
				} //if
			} //for
		} catch (ConfigServiceException e){
			 FFDCFilter.processException(e, 
		             					"com.ibm.wbiservers.customization.runtime.repository.RepositoryMigrationUtils.cleanUpConfiguration", 
		             					"408");
			logger.logp(WsLevel.INFO, CLASS_NAME, methodName, "CWSTM0049E", e);
			throw new RuntimeException(
					"An error occurred while attemping to cleanup the configuration.", 
					e);
		} catch (ConnectorException e){
			 FFDCFilter.processException(e, 
		             					"com.ibm.wbiservers.customization.runtime.repository.RepositoryMigrationUtils.cleanUpConfiguration", 
		             					"420");
			logger.logp(WsLevel.INFO, CLASS_NAME, methodName, "CWSTM0050E", e);
			throw new RuntimeException(
					"An error occurred while attemping to cleanup the configuration.", 
					e);
		}
		
	    logger.exiting(CLASS_NAME, methodName);
	}

	
	/**
	 * getDataSource
	 * 
	 * This method gets the configuration for the DataSource which
	 * is used by this (customization).  This is required to be able to 
	 * cleanup the legacy configuration after migration.
	 * 
   	 * @param jndiName The JNDI name of the datasource to obtain.  
   	 * @param configService A ConfigService helpful in obtaining the datasource
   	 * @param session The session that must be provided for getting objects. 
   	 * @return The configuration of the datasource.  To be used in cleanup.
   	 */
	private static ObjectName getDataSource(String jndiName, ConfigService configService, Session session) {
		
		final String methodName = "getDataSource";
		
		ObjectName dataSourceProvider = null;
		
		try {
			// Matches every DataSource config object at any scope; the loop then picks the first
			// whose jndiName equals the given name, ignoring case.
			ObjectName pattern = ConfigServiceHelper.createObjectName(null,
									"DataSource", null);
			ObjectName[] dataSourceList = configService.queryConfigObjects(
									session, null, pattern, null);
			
			// No DataSource objects at all is an error and ends in a RuntimeException, while
			// datasources that exist but none match return null.
			if (dataSourceList == null || dataSourceList.length == 0) 
				throw new ConfigServiceException("No JDBC providers were found while attempting to cleanup the configuration.");
			
			for (int k=0; k<dataSourceList.length; k++) {
				dataSourceProvider = dataSourceList[k];
				String currentJNDIName = (String)configService.getAttribute(session, dataSourceProvider,
				"jndiName");
				if (currentJNDIName != null && currentJNDIName.equalsIgnoreCase(jndiName)) {
					return dataSourceProvider;
				} // if
				
				dataSourceProvider = null;
			} // for
		} catch (ConfigServiceException e) {
			 FFDCFilter.processException(e, 
		 								 "com.ibm.wbiservers.customization.runtime.repository.RepositoryMigrationUtils.getDataSource", 
		 								 "469");
			 logger.logp(WsLevel.INFO, CLASS_NAME, methodName, "CWSTM0051E", e);
			 throw new RuntimeException(
					"An error occurred while attemping to cleanup the configuration.", 
					e);
		} catch (ConnectorException e) {
			 FFDCFilter.processException(e, 
		 								 "com.ibm.wbiservers.customization.runtime.repository.RepositoryMigrationUtils.getDataSource", 
		 								 "481");
			 logger.logp(WsLevel.INFO, CLASS_NAME, methodName, "CWSTM0052E", e);
			 throw new RuntimeException(
					"An error occurred while attemping to cleanup the configuration.", 
					e);
		}
		return dataSourceProvider;
	}
	

	
	/**
	 * setREPSchema
	 * 
	 * This method sets the REPSchema property
	 * 
	 * @param connWPSDB
	 * @param useSchema
	 */
	private static void setREPSchema(Connection connWPSDB, boolean useSchema) {
		final String methodName = "setREPSchema";
		
        // Record the useage in the CUSTPROPERTIES table ...
		if(useSchema) {
		        // Get the REP schema property for use by all the objects during this migration ...
		        try {
		                String commonDBSchemaName = RepositoryUtils.getCommonDBSchema();
		                String propTableName = "CUSTPROPERTIES";
		                if (commonDBSchemaName != null && commonDBSchemaName.length() > 0) {
		                        propTableName = commonDBSchemaName + "." + propTableName;
		                }
		    
		                PreparedStatement pstmtSelect = connWPSDB.prepareStatement("select * from " + propTableName +
		                                " WHERE PROPERTYID='00006100_1'");
		                ResultSet rs = pstmtSelect.executeQuery();
		    
		                // The row is inserted only when missing, so repeated calls, for example
		                // from both migration steps, leave a single row with the fixed id
		                // 00006100_1.
		                if (!rs.next()) {
							pstmtSelect = connWPSDB.prepareStatement(
							"INSERT INTO " + propTableName + " (PROPERTYID, PTYPE, PNAME, PVALUE, ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME) VALUES (?, ?, ?, ?, ?, ?, ?)");
							pstmtSelect.setString(1, "00006100_1");     // PROPERTYID
							pstmtSelect.setString(2, "SystemDefined");  // PTYPE
							pstmtSelect.setString(3, "IBMSystemSchema");    // PNAME
							pstmtSelect.setString(4, "1");          // PVALUE
							pstmtSelect.setString(5, "IBM");            // ARTIFACTTYPE
							pstmtSelect.setString(6, "IBM");            // ARTIFACTTNS
							pstmtSelect.setString(7, "IBM");            // ARTIFACTNAME    
							pstmtSelect.executeUpdate();
		                }
		        } catch (SQLException sqle) {
		                FFDCFilter.processException(sqle, 
		                		"com.ibm.wbiservers.customization.runtime.repository.RepositoryMigrationUtils.setREPSchema", 
		                		"945");
		                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "CWSTM0054E", sqle);
		                throw new RuntimeException("An error occurred while recording the REP schema for the customization tables.", sqle);
		        }
		}
    }
}
