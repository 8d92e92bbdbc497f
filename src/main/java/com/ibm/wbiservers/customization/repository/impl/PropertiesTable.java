package com.ibm.wbiservers.customization.repository.impl;

import com.ibm.wbiservers.common.repository.ArtifactID;
import com.ibm.wbiservers.customization.repository.Utils;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class (which is a singleton) represents the properties table in a customization repository.
 * It provides SQL-related functionality for accessing/modifying the Properties Table.
 *
 */
public class PropertiesTable {
    
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";

	/** Constants used to substitute schem-qualified table name into SQL statements. */
    private static final String TABLE_NAME_PACEHOLDER = "{table_name}";
    
    /** Text used to insert a row in the Properties Table. A place-holder should be substituted with
     *  the schema-qualified table name before using it. */
    private static final String INSERT_SQL_STMT = 
        "INSERT INTO " + TABLE_NAME_PACEHOLDER + " (PROPERTYID, PTYPE, PNAME, PVALUE," + 
        	" ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME) VALUES (?, ?, ?, ?, ?, ?, ?)";
    
    /** Text used to select on the Customization Properties Table based on PropertyID. A place-holder 
     *  should be substituted with the proper schema-qualified table name before using it. */
    private static final String SELECT_BY_PKEY_SQL_STMT = 
        "SELECT * FROM " + TABLE_NAME_PACEHOLDER + " WHERE PROPERTYID = ?";
    
    /** Text used to delete a rows from the Customization Properties Table based on artifact type, 
     *  artifact TNS and artifact name. A place-holder should be substituted with the proper 
     *  schema-qualified table name before using it. */
    private static final String DELETE_BY_TYPE_TNS_NAME_SQL_STMT = 
	    "DELETE FROM " + TABLE_NAME_PACEHOLDER + " WHERE " + 
	    "ARTIFACTTYPE = ? AND ARTIFACTTNS = ? AND ARTIFACTNAME = ?";

    /** Text used to delete all the rows in the Customization Properties Table. A place-holder 
     *  should be substituted with the proper schema-qualified table name before using it. */
    private static final String DELETE_ALL_ROWS_SQL_STMT = 
        "DELETE FROM " + TABLE_NAME_PACEHOLDER;
    
    /** Text used to retrieve the property value for a particular property of a particular artifact. 
     *  A placeholder parameter should be substituted with the schema-qualified table name before
     *  using it. */
    private static final String SELECT_PROPERTY_SQL_STMT =
        "SELECT PVALUE FROM " + TABLE_NAME_PACEHOLDER + " WHERE " + 
        	"ARTIFACTTYPE = ? AND ARTIFACTTNS = ? AND ARTIFACTNAME = ? AND " +
        	"PNAME = ? AND PTYPE = ?";
    
    /** Name of the customization properties table without the schema. */
    public static final String ACTUAL_PROP_TABLE_NAME_WITHOUT_SCHEMA = "CUSTPROPERTIES";	
	
	/** The name of this class. */
	private static final String CLASS_NAME = PropertiesTable.class.getName();
	/** A logger to use for logging messages. */
	private static Logger logger = Logger.getLogger(CLASS_NAME,
			"com.ibm.wbiservers.customization.CustomizationPIIMessages");
	
	/** A single Properties Table object (implemented as a singleton). */
	private static PropertiesTable thePropertiesTable = new PropertiesTable();
	
	
	/**
	 * Returns the single PropertiesTable object of the current process.
	 * @return the single PropertiesTable object of the current process.
	 */
	public static PropertiesTable getPropertiesTable() {
		// The instance is created once when the class loads. It holds no per-connection state,
		// because every method takes its connection as a parameter.
		return thePropertiesTable;
	}
	

    /**
     * Inserts the specified row into the Properties Table using the specified connection.
	 * @param conn the database connection to use for this operation.
	 * @param newRow the data of the new row.
     * @throws DuplicateKeyException if the new row contains a primary key already used by an
     * 	existing row in the table.
     * @throws RepositoryRuntimeException if an unexpected error occurs.
	 */
	public void insertRow(Connection conn, PropertiesRow newRow) 
			throws DuplicateKeyException {
		final String methodName = "insertRow";
		logger.entering(CLASS_NAME, methodName, newRow);
		
		PreparedStatement pstmtInsert = null;
		try {
            // The schema-qualified table name is looked up from the connection on every call
            // rather than cached, so one instance can serve connections to different schemas.
            final String tableName = RepositoryUtils.getTableName(conn, ACTUAL_PROP_TABLE_NAME_WITHOUT_SCHEMA);
			final String insertStmt = INSERT_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "SQL statement = {0}", 
					new Object[] { insertStmt });
			pstmtInsert = conn.prepareStatement(insertStmt);
			pstmtInsert.setString(1, newRow.getPropertyID());
			pstmtInsert.setString(2, newRow.getPropertyType());
			String propName = newRow.getPropertyName();
			// Empty or null names are stored as a single space, so a name that was inserted empty
			// comes back as " " rather than "" or null.
			if (propName == null || propName.length() == 0)	propName = " ";
			pstmtInsert.setString(3, propName);            
			String propValue = newRow.getPropertyValue();
			// Empty or null values are also stored as a single space. getPropertyValue then
			// returns " " for them, and callers have to treat that as empty.
			if (propValue == null || propValue.length() == 0) propValue = " ";
			pstmtInsert.setString(4, propValue);
			pstmtInsert.setString(5, newRow.getArtifactType());
			pstmtInsert.setString(6, newRow.getArtifactTNS());
			pstmtInsert.setString(7, newRow.getArtifactName());
			try {
    			pstmtInsert.executeUpdate();
    			// If no exception occurred, then there was no duplicate key. Return
				// (finally block will close the statement).
    		} catch (SQLException sqle) {
    			
    			// The insert failure may have other causes than a duplicate key. Therefore try
    			// to retrieve the row and if it exists, the exception was really caused by a
    			// duplicate.
    			try {
    				// A failed insert is reported as a duplicate only when a row with the same
    				// PROPERTYID can be read back. Any other failure becomes a
    				// RepositoryRuntimeException below.
    				getRowByPrimaryKey(conn, newRow.getPropertyID());
					// We arrive here if the row was successfully retrieved.
    				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
    					"Duplicate key detected - throwing DuplicateKeyException.");
    				// DuplicateKeyException is not an SQLException, so it passes the outer catch,
    				// and the finally block still closes the statement.
    				throw new DuplicateKeyException();
    			} catch (RowNotFoundException rnfe) {
    				// An SQLException was thrown when the row seemed to exist (when inserting
    				// it). However, when accessing it, a RowNotFoundException was thrown.
    				// Therefore, this should be treated as a Repository error.
	  				com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
	 					"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.insertRow", 
	 					"108", this);
	                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", 
						sqle);
	                throw new RepositoryRuntimeException(sqle);
    			}
    		}
		} catch (SQLException sqle) {
  			// An SQL exception occurred - this should be treated as a Repository error.
			com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
				"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.insertRow", 
				"114", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
		} finally {
			try {
				// Closing the statement here also runs on the duplicate and error paths. A failure
				// to close is itself turned into a RepositoryRuntimeException.
				if (pstmtInsert != null) pstmtInsert.close();
			} catch (SQLException sqle) {
	  			// An SQL exception occurred - this should be treated as a Repository error.
	  			com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
	 					"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.insertRow", 
	 					"125", this);
	            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", 
					sqle);
	            throw new RepositoryRuntimeException(sqle);
			}
		}
		logger.exiting(CLASS_NAME, methodName);
	}
	
	
	/**
	 * Retrieves and returns the row with the specified primary key from the Properties Table using 
	 * the specified connection.
	 * @param conn the database connection to use for this operation.
	 * @param propertyID the primary key of the desired row.
	 * @throws RepositoryRuntimeException if an unexpected error occurs.
	 * @throws RowNotFoundException if the specified row does not exist.
	 * @return the row with the specified primary key.
	 */
	public PropertiesRow getRowByPrimaryKey(Connection conn, String propertyID) 
			throws RowNotFoundException {
		final String methodName = "getRowByPrimaryKey";
		logger.entering(CLASS_NAME, methodName, propertyID);
		
		PreparedStatement pstmtSelect = null;
		try {
            final String tableName = RepositoryUtils.getTableName(conn, ACTUAL_PROP_TABLE_NAME_WITHOUT_SCHEMA);
			final String selectStmt = SELECT_BY_PKEY_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "SQL statement = {0}", 
					new Object[] { selectStmt });
			pstmtSelect = conn.prepareStatement(selectStmt); 
			pstmtSelect.setString(1, propertyID);
			ResultSet rs = pstmtSelect.executeQuery();
			// Only the first matching row is read. PROPERTYID is the primary key, so at most one
			// row can match.
			if (rs.next()) {
				// Found requested row
				PropertiesRow foundRow = buildPropertiesRowFromResultSet(rs);
				logger.exiting(CLASS_NAME, methodName, foundRow);
				return foundRow;
			} else {
				// Requested row not found - throw RowNotFoundException
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
					"Row not found - throwing RowNotFoundException.");
				throw new RowNotFoundException();
			}
		} catch (SQLException sqle) {
  			// An SQL exception occurred - this should be treated as a Repository error.
  			com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
 					"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.getRowByPrimaryKey", 
 					"164", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
		} finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			} catch (SQLException sqle) {
	  			// An SQL exception occurred - this should be treated as a Repository error.
	  			com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
	 					"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.getRowByPrimaryKey", 
	 					"174", this);
	            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", 
					sqle);
	            throw new RepositoryRuntimeException(sqle);
			}
		}
	}

		
	/**
	 * Returns the value of the specified property for the specified artifact, as retrieved using
	 * the specified connection.
	 * @param conn the database connection to use for this operation.
	 * @param artifactType the type of the artifact.
	 * @param artifactTNS the TNS (target namespace) of the artifact.
	 * @param artifactName the name of the artifact.
	 * @param pName the name of the property.
	 * @param pType the java class name for the type of the property.
	 * @return the string value of the requested property.
     * @throws RepositoryRuntimeException if an unexpected error occurs.
     * @throws RowNotFoundException no row was found matching the search criteria.
	 */
	public String getPropertyValue(Connection conn, String artifactType, String artifactTNS, 
			String artifactName, String pName, String pType) throws RowNotFoundException {
		final String methodName = "getPropertyValue";
		if (logger.isLoggable(WsLevel.FINER)) {
			// The full argument array is built only when FINER is enabled.
			logger.entering(CLASS_NAME, methodName, 
				new Object[] { artifactTNS, artifactName, artifactType, pName, pType });
		} else {
			logger.entering(CLASS_NAME, methodName);
		}
		
		PreparedStatement pstmtSelect = null;
		try {
            final String tableName = RepositoryUtils.getTableName(conn, ACTUAL_PROP_TABLE_NAME_WITHOUT_SCHEMA);
			final String selectStmt = SELECT_PROPERTY_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
					"SQL statement = {0}", new Object[] { selectStmt });
			pstmtSelect = conn.prepareStatement(selectStmt); 
			// The five parameters must follow the order of the placeholders in
			// SELECT_PROPERTY_SQL_STMT: type, TNS, name, PNAME, PTYPE.
			pstmtSelect.setString(1, artifactType);
			pstmtSelect.setString(2, artifactTNS);
			pstmtSelect.setString(3, artifactName);
			pstmtSelect.setString(4, pName);
			pstmtSelect.setString(5, pType);
			ResultSet rs = pstmtSelect.executeQuery();
			if (rs.next()) {
				// Found a row matching the arguments. Extract and return property value.
				final String propertyValue = rs.getString(1);
				logger.exiting(CLASS_NAME, methodName, propertyValue);
				return propertyValue;
			} else {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Row not found - throwing RowNotFoundException.");
				throw new RowNotFoundException();
			}
		} catch (SQLException sqle) {
  			// An SQL exception occurred - this should be treated as a Repository error.
  			com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
 					"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.getPropertyValue", 
 					"221", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
            throw new RepositoryRuntimeException(sqle);
		} finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			} catch (SQLException sqle) {
	  			// An SQL exception occurred - this should be treated as a Repository error.
	  			com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
	 					"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.getRowByPrimaryKey", 
	 					"231", this);
	            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", 
					sqle);
	            throw new RepositoryRuntimeException(sqle);
			}
		}
	}

	
   /**
    * Retrieves a list containing artifact IDs of artifacts with properties matching the specified
    * query, using the specified connection.
    * @param conn the database connection to use for this operation.
    * @param sqlString the SQL query string to execute on this table (in a form that will return
    *   rows containing artifact type, TNS, and name, as the first three columns).
    * @param artifactTypes a list of java.lang.String objects, specifying the artifact types;
    *   only artifact IDs with artifact type in the list are included in the returned list (null
    *   signifies all types).
    * @param numberToSkip the number of values to skip over before returning values (0 => start 
    *   at beginning).
    * @param maxToReturn the number of values to return (0 => return all of them).
    * @return a non-<code>null</code> list of <code>ArtifactID</code> objects.
    */
	public List getArtifactIDsByPropertyQuery(Connection conn, String sqlString, 
			List artifactTypes, int numberToSkip, int maxToReturn) {
		final String methodName = "getArtifactIDsByPropertyQuery";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = new Object[] { sqlString, artifactTypes, new Integer(numberToSkip), 
				new Integer(maxToReturn) };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		
		// If the database is Informix, some custom processing needs to be performed - call the 
		// method to handle this.
		if (Utils.dbIsInformix()) {
			// On Informix the caller's query is not wrapped. Filtering by type is done in Java on
			// the result rows instead, and no row limit is set on the statement.
			return getArtifactIDsByPropertyQueryForInformix(
				conn, sqlString, artifactTypes, numberToSkip, maxToReturn);
		}
		
		PreparedStatement pstmtSelect = null;
		try {
	    	// Substitute the schema-qualified table names into the SQL query string. 
    		String sqlStringToUse = null;
            final String propTableName = RepositoryUtils.getTableName(conn, ACTUAL_PROP_TABLE_NAME_WITHOUT_SCHEMA);
            final String bytestoreTableName = RepositoryUtils.getTableName(conn, "BYTESTORE");
	    	// The caller's query refers to tables through the {PROPERTIES_TABLE_NAME} and
	    	// {BYTESTORE_TABLE_NAME} placeholders. Each one is replaced with the schema-qualified
	    	// name for this connection.
	    	sqlStringToUse = sqlString.replace("{PROPERTIES_TABLE_NAME}", propTableName);
	    	sqlStringToUse = sqlStringToUse.replace("{BYTESTORE_TABLE_NAME}", 
	    		bytestoreTableName);
			
	    	// Construct full query string based on the passed-in query string. The query results
	    	// include the artifact type, so the query must be further filtered to include only
	    	// the desired artifacts types.
			if (artifactTypes != null && !artifactTypes.isEmpty()) {
				// Construct the query wrapper.
				StringBuffer buff = new StringBuffer(sqlStringToUse.length() + 150);
				// DISTINCT collapses the property rows for the same artifact into a single
				// artifact ID.
				buff.append("SELECT DISTINCT A.ARTIFACTTYPE, A.ARTIFACTTNS, A.ARTIFACTNAME FROM ");
				buff.append("(").append(sqlStringToUse).append(") A WHERE ");
				// Add a parameterized clause for each specified artifact type.
				Iterator iter = artifactTypes.iterator();
				while (iter.hasNext()) {
					String artifactType = (String)iter.next();
					buff.append("A.ARTIFACTTYPE = ?");
					// The type clauses are joined with OR, so a row matches if it has any of the
					// listed types.
					if (iter.hasNext()) buff.append(" OR ");
				}
				// Get final SQL string.
				sqlStringToUse = buff.toString();
			} 
            // Specifying ORDER BY is only necessary if we want to skip some results
            if (numberToSkip > 0) {
            	// The fixed ordering keeps the skipped rows the same from one call to the next, so
            	// paging over repeated calls is consistent. It is appended after the type wrapper,
            	// so the unqualified column names resolve against the derived table A.
            	sqlStringToUse += " ORDER BY ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME";
            }
	
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
					"Query string being used: " + sqlStringToUse);
		
			pstmtSelect = conn.prepareStatement(sqlStringToUse);
			// Bind the artifact types to the clauses of the query wrapper.
			if (artifactTypes != null && !artifactTypes.isEmpty()) {
				// Parameters are bound in the same iteration order that appended the "?" clauses,
				// so each type lines up with its own placeholder.
				int paramIndex = 1;
				Iterator typeIter = artifactTypes.iterator();
				while (typeIter.hasNext()) {
					pstmtSelect.setString(paramIndex++, (String)typeIter.next());
				}
			}
			// Set maximum number of query results to return (according to specified maximum).
			if (maxToReturn > 0) pstmtSelect.setMaxRows(maxToReturn + Math.max(numberToSkip, 0));
			ResultSet rs = pstmtSelect.executeQuery();
			
			// if we need to skip results in the query, do so
			if (numberToSkip > 0) {
				for (int i = 0; i < numberToSkip; i++) {
					// If there are fewer rows than numberToSkip, the skip stops early. Later
					// rs.next() calls return false, and the method returns an empty list.
					if (!rs.next()) break;               
				}
			}
		
			ArrayList returnList = new ArrayList(15);
			// Cycle through and return the artifact IDs of found artifacts (according to the
			// maximum number of artifacts that should be returned).
			if (maxToReturn > 0) {
				// When maxToReturn is positive, at most that many IDs are added after the skipped
				// rows.
				for (int numRows = 0; rs.next() && numRows < maxToReturn; numRows++) {
					ArtifactID id = new ArtifactID(rs.getString(1), rs.getString(2), 
						rs.getString(3));
					returnList.add(id);
				}
			} else {
				// When maxToReturn is 0 or negative, every remaining row is returned.
				while (rs.next()) {
					ArtifactID id = new ArtifactID(rs.getString(1), rs.getString(2), 
						rs.getString(3));
					returnList.add(id);
				}
			}
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
				returnList.size() + " artifact IDs were found.");
			return returnList;
		} catch (SQLException sqle) {
  			// An SQL exception occurred - this should be treated as a Repository error.
  			com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
 					"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.getArtifactIDsByPropertyQuery", 
 					"251", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", 
				sqle);
            throw new RepositoryRuntimeException(sqle);
		} finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			} catch (SQLException sqle) {
	  			// An SQL exception occurred - this should be treated as a Repository error.
	  			com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
	 					"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.getArtifactIDsByPropertyQuery", 
	 					"261", this);
	            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", 
					sqle);
	            throw new RepositoryRuntimeException(sqle);
			}
		}
	}


	   /**
	    * Retrieves a list containing artifact IDs of artifacts with properties matching the specified
	    * query, using the specified connection. <b>This method should only be called if the database is 
	    * Informix</b>.
	    * 
	    * @param conn the database connection to use for this operation.
	    * @param sqlString the SQL query string to execute on this table (in a form that will return
	    *   rows containing artifact type, TNS, and name, as the first three columns).
	    * @param artifactTypes a list of java.lang.String objects, specifying the artifact types;
	    *   only artifact IDs with artifact type in the list are included in the returned list (null
	    *   signifies all types).
	    * @param numberToSkip the number of values to skip over before returning values (0 => start 
	    *   at beginning).
	    * @param maxToReturn the number of values to return (0 => return all of them).
	    * @return a non-<code>null</code> list of <code>ArtifactID</code> objects.
	    */
		private List getArtifactIDsByPropertyQueryForInformix(Connection conn, String sqlString, 
				List artifactTypes, int numberToSkip, int maxToReturn) {
			final String methodName = "getArtifactIDsByPropertyQueryForInformix";
			if (logger.isLoggable(WsLevel.FINER)) {
				Object[] vars = new Object[] { sqlString, artifactTypes, new Integer(numberToSkip), 
					new Integer(maxToReturn) };
				logger.entering(CLASS_NAME, methodName, vars);
			}
			
			PreparedStatement pstmtSelect = null;
			try {
		    	// Substitute the schema-qualified table names into the SQL query string. 
	    		String sqlStringToUse = null;
	            final String propTableName = RepositoryUtils.getTableName(conn, ACTUAL_PROP_TABLE_NAME_WITHOUT_SCHEMA);
	            final String bytestoreTableName = RepositoryUtils.getTableName(conn, "BYTESTORE");
		    	sqlStringToUse = sqlString.replace("{PROPERTIES_TABLE_NAME}", propTableName);
		    	sqlStringToUse = sqlStringToUse.replace("{BYTESTORE_TABLE_NAME}", 
		    		bytestoreTableName);
				
	            // Specifying ORDER BY is only necessary if we want to skip some results
	            if (numberToSkip > 0) {
	            	sqlStringToUse += " ORDER BY ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME";
	            }

	            if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
						"Query string being used: " + sqlStringToUse);
			
	            // Prepare and execute the statement (for the SQL select).
				pstmtSelect = conn.prepareStatement(sqlStringToUse);
				ResultSet rs = pstmtSelect.executeQuery();
				
				// If the specified query results should be filtered by particular artifact types,
				// check if the ResultSet row for a rerturned ArtifactID has one of the specified
				// types; otherwise don't do this check.
				boolean checkTypes = (artifactTypes != null && !artifactTypes.isEmpty());
				
				// First skip over the requested number of rows in the result set.  Remember if we
				// were able to skip them all (rsIsAfterLast == false).
				boolean rsIsAfterLast = false;
				if (numberToSkip > 0) {
					// rsIsAfterLast becomes true as soon as the result set runs out during the
					// skip. Once it is set, no rows are collected.
					rsIsAfterLast = !rs.next();
					// Check if ResultSet rows should be filtered by artifact type...
					if (checkTypes) {
						int numSkipped = 0;
						while (numSkipped < numberToSkip && !rsIsAfterLast) {
							String artifactType = rs.getString(1);
							// Only rows whose type is in artifactTypes count toward the number
							// skipped. Rows of other types are passed over without being counted.
							if (artifactTypes.contains(artifactType))  ++numSkipped;
							// Try to move to the next ResultSet row (the next artifact with the
							// specified type).
							if (numSkipped < numberToSkip) 
								rsIsAfterLast = !rs.next();
						}
					} else { // no filtering by type...
						for (int i = 1; i < numberToSkip; i++) {
							if ((rsIsAfterLast = !rs.next())) break;               
						}
					}
				}
			
				// Move through the remaining rows in the result set, collecting the artifact IDs.
				ArrayList idList = new ArrayList(15);
				if (!rsIsAfterLast) { // ResultSet is positioned on a new row
					// Cycle through and add the artifact IDs of found artifacts (according to the
					// maximum number of artifacts that should be returned).
					if (maxToReturn > 0) {
						int numIDs = 0;
						while (rs.next() && numIDs < maxToReturn) {
							// Check if the current artifact should be included (according to 
							// specified types).
							String artifactType = rs.getString(1);
							// Rows of types that were not requested are skipped without counting
							// toward maxToReturn.
							if (checkTypes && !artifactTypes.contains(artifactType)) 
								continue;
							ArtifactID id = new ArtifactID(artifactType, rs.getString(2), rs.getString(3));
							idList.add(id);
							++numIDs;
						}
					} else {
						while (rs.next()) {
							// Check if the current artifact should be included (according to 
							// specified types).
							String artifactType = rs.getString(1);
							if (checkTypes && !artifactTypes.contains(artifactType)) 
								continue;
							ArtifactID id = new ArtifactID(artifactType, rs.getString(2), rs.getString(3));
							idList.add(id);
						}
					}
				}
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, idList.size() + 
					" artifact IDs were found.");
				return idList;
			} catch (SQLException sqle) {
	  			// An SQL exception occurred - this should be treated as a Repository error.
	  			com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
	 					"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.getArtifactIDsByPropertyQueryForInformix", 
	 					"480", this);
	            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
	            throw new RepositoryRuntimeException(sqle);
			} finally {
				try {
					if (pstmtSelect != null) pstmtSelect.close();
				} catch (SQLException sqle) {
		  			// An SQL exception occurred - this should be treated as a Repository error.
		  			com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
		 					"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.getArtifactIDsByPropertyQueryForInformix", 
		 					"490", this);
		            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
		            throw new RepositoryRuntimeException(sqle);
				}
			}
		}

	
	   /**
	    * Deletes rows in the Properties Table matching the type, TNS and name of artifact ID passed 
	    * in. 
	    * 
	    * @param conn the database connection to use for this operation.
        * @param artifactType the type of an artifact whose properties should be removed.
        * @param artifactTNS the target namespace of an artifact whose properties should be removed.
        * @param artifactName the name of an artifact whose properties should be removed.
     	* @throws RepositoryRuntimeException if an unexpected error occurs
	    */
		public void deleteRowsByTypeTNSAndName(Connection conn, String artifactType, 
                String artifactTNS, String artifactName) {
	        final String methodName = "deleteRowsByTypeTNSAndName";
	        if (logger.isLoggable(WsLevel.FINER)) {
				Object[] vars = new Object[] { artifactType, artifactTNS, artifactName };
				logger.entering(CLASS_NAME, methodName, vars);
	        }
	        
	        PreparedStatement pstmtDelete = null;
	        try {
	            final String tableName = RepositoryUtils.getTableName(
                    conn, ACTUAL_PROP_TABLE_NAME_WITHOUT_SCHEMA);
	            final String deleteStmt = DELETE_BY_TYPE_TNS_NAME_SQL_STMT.replace(
	                TABLE_NAME_PACEHOLDER, tableName);
	            if (logger.isLoggable(WsLevel.FINER)) 
	                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
	                        "SQL statement = {0}", new Object[] { deleteStmt });
	            // Prepare the statement.
	            pstmtDelete = conn.prepareStatement(deleteStmt);
	            pstmtDelete.setString(1, artifactType);
	            pstmtDelete.setString(2, artifactTNS);
	            // A null value here binds SQL NULL, and "= NULL" matches no rows, so nothing is
	            // deleted.
	            pstmtDelete.setString(3, artifactName);
	        } catch (SQLException sqle) {
		  		com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
						"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.deleteRowsByTypeTNSAndName", 
						"399", this);
	            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, 
	                "RepositoryError", sqle);
	            throw new RepositoryRuntimeException(sqle);
	        }
	        
	        try {
	            // Execute the statement.
	            pstmtDelete.executeUpdate();
	        } catch (SQLException sqle) {
		  		com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
						"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.deleteRowsByTypeTNSAndName", 
						"408", this);
	            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, 
	                "RepositoryError", sqle);
	            throw new RepositoryRuntimeException(sqle);
	        } finally {
	        try {
	            // Close the statement.
	            pstmtDelete.close();
	        } catch (SQLException sqle) {
		  		com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
						"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.deleteRowsByTypeTNSAndName", 
						"418", this);
	            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, 
	                "RepositoryError", sqle);
	            throw new RepositoryRuntimeException(sqle);
	        }
	        }
	        logger.exiting(CLASS_NAME, methodName);
	    }
	
	
	   /**
	    * Deletes all rows in the Properties Table. 
	    * 
	    * @param conn the database connection to use for this operation.
     	* @throws RepositoryRuntimeException if an unexpected error occurs
	    */
		public void deleteAllRows(Connection conn) {
	        final String methodName = "deleteAllRows";
       		logger.entering(CLASS_NAME, methodName);
	        
	        PreparedStatement pstmtDelete = null;
	        try {
	            final String tableName = RepositoryUtils.getTableName(
                    conn, ACTUAL_PROP_TABLE_NAME_WITHOUT_SCHEMA);
	            final String deleteStmt = DELETE_ALL_ROWS_SQL_STMT.replace(
	                TABLE_NAME_PACEHOLDER, tableName);
	            if (logger.isLoggable(WsLevel.FINER)) 
	                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
	                        "SQL statement = {0}", new Object[] { deleteStmt });
	            // Prepare and execute the statement, and then close it.
	            pstmtDelete = conn.prepareStatement(deleteStmt);
	            // With no WHERE clause, this removes every property row for all artifacts.
	            pstmtDelete.executeUpdate();
	        } catch (SQLException sqle) {
		  		com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
						"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.deleteAllRows", 
						"445", this);
	            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, 
	                    "RepositoryError", sqle);
	            throw new RepositoryRuntimeException(sqle);
	        } finally {
				try {
					if (pstmtDelete != null) pstmtDelete.close();
				} catch (SQLException sqle) {
					com.ibm.ws.ffdc.FFDCFilter.processException(sqle, 
							"com.ibm.wbiservers.customization.repository.impl.PropertiesTable.deleteAllRows", 
							"456", this);
					logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, 
							"RepositoryError", sqle);
					throw new RepositoryRuntimeException(sqle);
				}
			}
	        logger.exiting(CLASS_NAME, methodName);
	    }
		
	
    /**
     * Constructs and returns a properties row from the data in the current row of
     * the given result set (based on a "select *" query).
     * @param rs the query result set.
     * @return a properties row created from the data in the current row of the result set.
     */
    private PropertiesRow buildPropertiesRowFromResultSet(ResultSet rs) 
    		throws SQLException {
        // The column positions assume the table's column order: PROPERTYID, PTYPE, PNAME, PVALUE,
        // ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME. This is the same order the insert names them,
        // and the order the PropertiesRow constructor takes them.
        return new PropertiesRow(
            rs.getString(1),	// propertyID
        	rs.getString(2),	// propertyType
        	rs.getString(3),	// propertyName
        	rs.getString(4),	// propertyValue
        	rs.getString(5),	// artifactType
        	rs.getString(6),	// artifactTNS
        	rs.getString(7));	// artifactName
    }
    
}
