package com.ibm.wbiservers.customization.repository.impl;

import com.ibm.wbiservers.common.repository.ArtifactID;
import com.ibm.wbiservers.customization.repository.Utils;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * This class provides methods for performing operations on the BYTESTORE table.
 */
public class ByteStoreTable {

	public  static final String COPYRIGHT = "Copyright Example Vendor 2004, 2009.";

	private static final String                    CLASS_NAME     = ByteStoreTable.class.getName();
	private static       Logger                    logger         = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");

	// Singleton instance of the ByteStoreTable class.
	private static       ByteStoreTable            theByteStoreTable    = new ByteStoreTable();
	
	public  static final String ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA = "BYTESTORE";
	
	/**
     * Returns the singleton instance of the ByteStoreTable class.
     */
	public static ByteStoreTable getByteStoreTable() {
		return theByteStoreTable;
	}

	//////////////////////////////////////////////////////////////////////////////////////
	// METHODS BASED ON SQL QUERIES - COMMENT
	//////////////////////////////////////////////////////////////////////////////////////
    private final static String TABLE_NAME_PACEHOLDER = "{table_name}";

    private final static String INSERT_SQL_STMT =
    	"INSERT INTO " + TABLE_NAME_PACEHOLDER + " (ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, " +
    			"INITIALBYTES, TIMESTAMP1, FILENAME, BACKINGCLASS, CHARENCODING, " +
    			"APPNAME, COMPONENTTNS, COMPONENTNAME, SCAMODULENAME, SCACOMPONENTNAME) " +
    	"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    
    private final static String SELECT_BY_PKEY_SQL_STMT =
    	"SELECT ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, INITIALBYTES, TIMESTAMP1, FILENAME, " +
    			"BACKINGCLASS, CHARENCODING, APPNAME, COMPONENTTNS, COMPONENTNAME, SCAMODULENAME, SCACOMPONENTNAME " +
    	"FROM " + TABLE_NAME_PACEHOLDER + " " +
    	"WHERE ARTIFACTTYPE = ? AND ARTIFACTTNS = ? AND ARTIFACTNAME = ?";
   
    private final static String SELECT_BY_PKEY_FOR_UPDATE_SQL_STMT =
    	"SELECT ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, INITIALBYTES, TIMESTAMP1, FILENAME, " +
    			"BACKINGCLASS, CHARENCODING, APPNAME, COMPONENTTNS, COMPONENTNAME, SCAMODULENAME, SCACOMPONENTNAME " +
    	"FROM " + TABLE_NAME_PACEHOLDER + " " +
    	"WHERE ARTIFACTTYPE = ? AND ARTIFACTTNS = ? AND ARTIFACTNAME = ? " +
    	"FOR UPDATE";

    private final static String SELECT_BY_PKEY_FOR_UPDATE_SQL_STMT_SQL_SERVER =
    	"SELECT ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, INITIALBYTES, TIMESTAMP1, FILENAME, " +
    			"BACKINGCLASS, CHARENCODING, APPNAME, COMPONENTTNS, COMPONENTNAME, SCAMODULENAME, SCACOMPONENTNAME " +
    	"FROM " + TABLE_NAME_PACEHOLDER + " " +
    	"WHERE ARTIFACTTYPE = ? AND ARTIFACTTNS = ? AND ARTIFACTNAME = ?";

    private final static String SELECT_BY_TYPE_SQL_STMT =
    	"SELECT ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, INITIALBYTES, TIMESTAMP1, FILENAME, " +
    			"BACKINGCLASS, CHARENCODING, APPNAME, COMPONENTTNS, COMPONENTNAME, SCAMODULENAME, SCACOMPONENTNAME " +
    	"FROM " + TABLE_NAME_PACEHOLDER + " " +
    	"WHERE ARTIFACTTYPE = ? " +
    	"ORDER BY ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME";

    private final static String SELECT_BY_TYPE_AND_COMPONENT_SQL_STMT =
    	"SELECT ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, INITIALBYTES, TIMESTAMP1, FILENAME, " +
    			"BACKINGCLASS, CHARENCODING, APPNAME, COMPONENTTNS, COMPONENTNAME, SCAMODULENAME, SCACOMPONENTNAME " +
    	"FROM " + TABLE_NAME_PACEHOLDER + " " +
    	"WHERE ARTIFACTTYPE = ? AND COMPONENTTNS = ? AND COMPONENTNAME = ?";

    private final static String SELECT_BY_COMPONENT_SQL_STMT =
    	"SELECT ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, INITIALBYTES, TIMESTAMP1, FILENAME, " +
    			"BACKINGCLASS, CHARENCODING, APPNAME, COMPONENTTNS, COMPONENTNAME, SCAMODULENAME, SCACOMPONENTNAME " +
    	"FROM " + TABLE_NAME_PACEHOLDER + " " +
    	"WHERE COMPONENTTNS = ? AND COMPONENTNAME = ?";

    private final static String SELECT_BY_COMPONENT_AND_FILE_NAME_SQL_STMT =
    	"SELECT ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, INITIALBYTES, TIMESTAMP1, FILENAME, " +
    			"BACKINGCLASS, CHARENCODING, APPNAME, COMPONENTTNS, COMPONENTNAME, SCAMODULENAME, SCACOMPONENTNAME " +
    	"FROM " + TABLE_NAME_PACEHOLDER + " " +
    	"WHERE COMPONENTTNS = ? AND COMPONENTNAME = ? AND FILENAME = ?";

    private final static String SELECT_BY_APP_NAME_SQL_STMT =
    	"SELECT ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, INITIALBYTES, TIMESTAMP1, FILENAME, " +
    			"BACKINGCLASS, CHARENCODING, APPNAME, COMPONENTTNS, COMPONENTNAME, SCAMODULENAME, SCACOMPONENTNAME " +
    	"FROM " + TABLE_NAME_PACEHOLDER + " " +
    	"WHERE APPNAME = ?";

    private final static String SELECT_TIMESTAMP_BY_PKEY_SQL_STMT =
    	"SELECT TIMESTAMP1 " +
    	"FROM " + TABLE_NAME_PACEHOLDER + " " +
    	"WHERE ARTIFACTTYPE = ? AND ARTIFACTTNS = ? AND ARTIFACTNAME = ?";

    private final static String SELECT_ATTRIBUTES_BY_TYPE_AND_COMPONENT_SQL_STMT =
    	"SELECT ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE " +
    	"FROM " + TABLE_NAME_PACEHOLDER + " " +
    	"WHERE COMPONENTTNS = ? AND COMPONENTNAME = ? AND ARTIFACTTYPE = ?";

    private final static String SELECT_ATTRIBUTES_BY_COMPONENT_SQL_STMT =
    	"SELECT ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE " +
    	"FROM " + TABLE_NAME_PACEHOLDER + " " +
    	"WHERE COMPONENTTNS = ? AND COMPONENTNAME = ?";

    private final static String DELETE_BY_PKEY_SQL_STMT =
    	"DELETE FROM " + TABLE_NAME_PACEHOLDER + " " +
    	"WHERE ARTIFACTTYPE = ? AND ARTIFACTTNS = ? AND ARTIFACTNAME = ?";

    private final static String DELETE_ALL_ROWS_SQL_STMT =
    	"DELETE FROM " + TABLE_NAME_PACEHOLDER;

    private final static String UPDATE_SQL_STMT =
    	"UPDATE " + TABLE_NAME_PACEHOLDER + " " +
    	"SET INITIALBYTES=?, TIMESTAMP1=?, FILENAME=?, BACKINGCLASS=?, " +
    			"CHARENCODING=?, APPNAME=?, COMPONENTTNS=?, COMPONENTNAME=?, " +
    			"SCAMODULENAME=?, SCACOMPONENTNAME=? " +
    	"WHERE ARTIFACTTYPE = ? AND ARTIFACTTNS = ? AND ARTIFACTNAME = ?";

	//////////////////////////////////////////////////////////////////////////////////////
	// METHODS BASED ON SQL QUERIES - CODE
	//////////////////////////////////////////////////////////////////////////////////////


	/**
	 * Use this method to insert a row into the BYTESTORE table.
	 * If attempting to insert a row having an existing primary key,
	 * a DuplicateKeyException will be thrown.
	 */
	public void insertRow(Connection dbConn, ByteStoreRow newRow) throws DuplicateKeyException {
		String methodName = "insertRow";
		logger.entering(CLASS_NAME, methodName, newRow);
		PreparedStatement pstmtInsert = null;
		
		// Insert a new row into the database.
		try {
			// Every statement resolves the table name from the connection at call time and
			// replaces the {table_name} placeholder with it, so the same SQL text works with
			// whatever name RepositoryUtils returns for that connection.
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String insertStmt = INSERT_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {insertStmt});
			}
			pstmtInsert = dbConn.prepareStatement(insertStmt);
			// Parameter order follows the INSERT column list: artifact namespace, name, type,
			// bytes, timestamp, then the optional columns.
			pstmtInsert.setString(1, newRow.getArtifactTns());
			pstmtInsert.setString(2, newRow.getArtifactName());
			pstmtInsert.setString(3, newRow.getType());
			pstmtInsert.setBytes(4, newRow.getBytes());
			pstmtInsert.setLong(5, newRow.getTimestamp());
			pstmtInsert.setString(6, newRow.getFileName());
			pstmtInsert.setString(7, newRow.getBackingClassName());
			pstmtInsert.setString(8, newRow.getCharEncoding());
			pstmtInsert.setString(9, newRow.getApplicationName());
			pstmtInsert.setString(10, newRow.getComponentTns());
			pstmtInsert.setString(11, newRow.getComponentName());
			pstmtInsert.setString(12, newRow.getScaModuleName());
			pstmtInsert.setString(13, newRow.getScaComponentName());
			
			// The inner catch decides whether the failure was a duplicate key by looking the key
			// up afterwards. If the row exists, the caller gets DuplicateKeyException. Otherwise
			// the original SQLException is wrapped as a RepositoryRuntimeException.
			try {
				pstmtInsert.executeUpdate();
			}
			catch (SQLException sqle) {
				// Possible reasons for failure are duplicate keys or an actual error condition.
				try {
					// This call will throw a RowNotFoundException if there is no row matching the
					// primary key. That implies that we have a problem other than a duplicate key.
					getRowByPrimaryKey(dbConn,
							 newRow.getType(),
							 newRow.getArtifactTns(), 
							 newRow.getArtifactName());
					logger.exiting(CLASS_NAME, methodName, "Duplicate key detected - throwing DuplicateKeyException.");
					// This is thrown inside the outer try, but DuplicateKeyException is not a
					// SQLException, so it passes the outer catch and reaches the caller after
					// finally closes the statement.
					throw new DuplicateKeyException();
				}
				catch (RowNotFoundException rnfe) {
					// RowNotFoundException is only the signal here. The reported cause is the
					// original insert failure.
					FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.insertRow", "91", this);
					logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
					throw new RepositoryRuntimeException(sqle);
				}
			}
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.insertRow", "101", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtInsert != null) pstmtInsert.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.insertRow", "112", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
		logger.exiting(CLASS_NAME, methodName);
	}


	/**
	 * Use this method to retrieve a row from the BYTESTORE table, based on the specified primary key data.
	 * If no row matches the primary key, a RowNotFoundException is thrown.
	 */
	public ByteStoreRow getRowByPrimaryKey(Connection dbConn,
										   String artifactType,
										   String artifactTns,
										   String artifactName) throws RowNotFoundException {
		String methodName = "getRowByPrimaryKey";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = {artifactType,
							 artifactTns,
							 artifactName};
			logger.entering(CLASS_NAME, methodName, vars);
		}
		PreparedStatement pstmtSelect = null;
		
		// Get the requested ByteStoreRow.
		try {
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String selectStmt = SELECT_BY_PKEY_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {selectStmt});
			}
			pstmtSelect = dbConn.prepareStatement(selectStmt);
			pstmtSelect.setString(1, artifactType);
			pstmtSelect.setString(2, artifactTns);
			pstmtSelect.setString(3, artifactName);
			ResultSet rs = pstmtSelect.executeQuery();
			
			if (rs.next()) {
				ByteStoreRow row = null;
				row = buildByteStoreRowFromResultSet(rs);
				logger.exiting(CLASS_NAME, methodName, row);
				return row;
			}
			else {
				logger.exiting(CLASS_NAME, methodName, "Row not found - throwing RowNotFoundException.");
				throw new RowNotFoundException();
			}
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowByPrimaryKey", "154", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowByPrimaryKey", "164", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
	}


	/**
	 * Use this method to retrieve a row from the BYTESTORE table, based 
	 * on the specified primary key data, getting the row for update.
	 * If no row matches the primary key, a RowNotFoundException is thrown.
	 */
	public ByteStoreRow getRowByPrimaryKeyForUpdate(Connection dbConn,
										   String artifactType,
										   String artifactTns,
										   String artifactName) throws RowNotFoundException {
		String methodName = "getRowByPrimaryKeyForUpdate";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = {artifactType,
							 artifactTns,
							 artifactName};
			logger.entering(CLASS_NAME, methodName, vars);
		}
		PreparedStatement pstmtSelect = null;
		
		// Get the requested ByteStoreRow.
		try {
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String selectStmt = null;
			// SQL Server gets the same select without the FOR UPDATE clause. Every other database
			// locks the matched row for the rest of the caller's transaction.
			if (Utils.dbIsSQLServer()) {
				selectStmt = SELECT_BY_PKEY_FOR_UPDATE_SQL_STMT_SQL_SERVER.replace(TABLE_NAME_PACEHOLDER, tableName);
			} else {
				selectStmt = SELECT_BY_PKEY_FOR_UPDATE_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {selectStmt});
			}
			pstmtSelect = dbConn.prepareStatement(selectStmt);
			pstmtSelect.setString(1, artifactType);
			pstmtSelect.setString(2, artifactTns);
			pstmtSelect.setString(3, artifactName);
			ResultSet rs = pstmtSelect.executeQuery();
			
			if (rs.next()) {
				ByteStoreRow row = null;
				row = buildByteStoreRowFromResultSet(rs);
				logger.exiting(CLASS_NAME, methodName, row);
				return row;
			}
			else {
				logger.exiting(CLASS_NAME, methodName, "Row not found - throwing RowNotFoundException.");
				throw new RowNotFoundException();
			}
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowByPrimaryKeyForUpdate", "205", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowByPrimaryKeyForUpdate", "215", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
	}


	/**
	 * Use this method to retrieve a row from the BYTESTORE table, based 
	 * on the specified component and file name.
	 * If no row matches, a RowNotFoundException is thrown.
	 */
	public ByteStoreRow getRowByComponentAndFileName(Connection dbConn,
										   String componentTns,
										   String componentName,
										   String fileName) throws RowNotFoundException {
		String methodName = "getRowByComponentAndFileName";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = {componentTns,
							 componentName,
							 fileName};
			logger.entering(CLASS_NAME, methodName, vars);
		}
		PreparedStatement pstmtSelect = null;
		
		// Get the requested ByteStoreRow.
		try {
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String selectStmt = SELECT_BY_COMPONENT_AND_FILE_NAME_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {selectStmt});
			}
			pstmtSelect = dbConn.prepareStatement(selectStmt);
			pstmtSelect.setString(1, componentTns);
			pstmtSelect.setString(2, componentName);
			pstmtSelect.setString(3, fileName);
			ResultSet rs = pstmtSelect.executeQuery();
			
			if (rs.next()) {
				ByteStoreRow row = null;
				row = buildByteStoreRowFromResultSet(rs);
				logger.exiting(CLASS_NAME, methodName, row);
				return row;
			}
			else {
				logger.exiting(CLASS_NAME, methodName, "Row not found - throwing RowNotFoundException.");
				throw new RowNotFoundException();
			}
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowByComponentAndFileName", "256", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowByComponentAndFileName", "266", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
	}


	/**
	 * Use this method to retrieve all of the ByteStoreRows from the BYTESTORE table,
	 * based on the specified artifact type.
	 */
	public List getRowsByArtifactType(Connection dbConn, String artifactType) {
		String methodName = "getRowsByArtifactType";
		logger.entering(CLASS_NAME, methodName, artifactType);
		PreparedStatement pstmtSelect = null;
		List returnList = new Vector();
		
		// Get the requested ByteStoreRows.
		try {
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String selectStmt = SELECT_BY_TYPE_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {selectStmt});
			}
			pstmtSelect = dbConn.prepareStatement(selectStmt);
			pstmtSelect.setString(1, artifactType);
			ResultSet rs = pstmtSelect.executeQuery();
			
			// An artifact type with no rows returns an empty Vector, not an exception.
			while (rs.next()) {
				ByteStoreRow row = null;
				row = buildByteStoreRowFromResultSet(rs);
				returnList.add(row);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(CLASS_NAME, methodName, "Returning " + returnList.size() + " rows.");
			}
			return returnList;
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowsByArtifactType", "301", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowsByArtifactType", "311", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
	}

	/**
	 * Takes a SQL query string, and returns a list of byte store rows which correspond to that query.
	 */
	public List getRowsByPropertyQuery(Connection dbConn, String sqlString, List artifactTypes, int numberToSkip, int maxToReturn) {
        final String methodName = "getRowsByPropertyQuery";
		if (logger.isLoggable(WsLevel.FINER)) {
		    Object[] vars = {sqlString,
		   		 			 new Integer(numberToSkip),
		   		 			 new Integer(maxToReturn)};
		    logger.entering(CLASS_NAME, methodName, vars);
		}
		
		// Informix is handled by a separate method.
		if (Utils.dbIsInformix()) {
			// Informix takes a different path: it filters types in Java and fetches each row by
			// key, instead of wrapping the query in a join.
			return getRowsByPropertyQueryForInformix(dbConn, sqlString, artifactTypes, numberToSkip, maxToReturn);
		}
		else {
			// Put the two DB table names into the SQL statement.
			String sqlStringToUse = null;
			String propTableName = RepositoryUtils.getTableName(dbConn, "CUSTPROPERTIES");
			String bytestoreTableName = RepositoryUtils.getTableName(dbConn, ByteStoreTable.ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			sqlStringToUse = sqlString.replace("{PROPERTIES_TABLE_NAME}", propTableName);
			sqlStringToUse = sqlStringToUse.replace("{BYTESTORE_TABLE_NAME}", bytestoreTableName);
			
			// Join the query string, as a subquery, with the bytestore table, and add an artifact type clause if required.
			StringBuffer buff = new StringBuffer(sqlStringToUse.length() + 150);
			// The caller's query is wrapped as subquery A and joined to the bytestore table B on
			// the three key columns, so the full row is always read from B. The caller's query
			// must expose ARTIFACTTYPE, ARTIFACTTNS and ARTIFACTNAME.
			buff.append("SELECT B.ARTIFACTTNS, B.ARTIFACTNAME, B.ARTIFACTTYPE, B.INITIALBYTES, B.TIMESTAMP1, B.FILENAME, B.BACKINGCLASS, B.CHARENCODING, ");
			buff.append("B.APPNAME, B.COMPONENTTNS, B.COMPONENTNAME, B.SCAMODULENAME, B.SCACOMPONENTNAME FROM (");
			buff.append(sqlStringToUse);
			buff.append(") A, ");
			buff.append(bytestoreTableName);
			buff.append(" B WHERE ");
			// A null or empty artifactTypes list adds no type filter. Otherwise the types are ORed
			// together and ANDed with the join, giving for example "(A.ARTIFACTTYPE = 'x' OR
			// A.ARTIFACTTYPE = 'y') AND A.ARTIFACTTYPE = B.ARTIFACTTYPE ...".
			if (artifactTypes != null && !artifactTypes.isEmpty()) {
				buff.append("(");
				Iterator iter = artifactTypes.iterator();
				while(iter.hasNext()) {
					String artifactType = (String) iter.next();
					buff.append("A.ARTIFACTTYPE = '");
					// Quotes are doubled so the value stays inside the SQL string literal.
					buff.append(artifactType == null ? null : artifactType.replace("'", "''"));
					buff.append("'");
					if(iter.hasNext()) buff.append(" OR ");
				}
				buff.append(") AND");
			}
			buff.append(" A.ARTIFACTTYPE = B.ARTIFACTTYPE AND A.ARTIFACTTNS = B.ARTIFACTTNS AND A.ARTIFACTNAME = B.ARTIFACTNAME");
			// A fixed order keeps skip/max paging stable between calls.
			buff.append(" ORDER BY A.ARTIFACTTYPE, A.ARTIFACTTNS, A.ARTIFACTNAME");
			sqlStringToUse = buff.toString();
			
		
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Query string being used: " + sqlStringToUse);
			}
			PreparedStatement pstmtSelect = null;
			// Get the requested ByteStoreRows.
			try {
				pstmtSelect = dbConn.prepareStatement(sqlStringToUse);
				
				// Set the max rows to return, including the rows to skip.
			     if (maxToReturn > 0) {
			       // The skipped rows still come back from the driver, so the cap covers both. For
			       // example, skip 20 and max 10 gives setMaxRows(30). With maxToReturn of 0 or
			       // less there is no cap.
			       pstmtSelect.setMaxRows(maxToReturn + Math.max(numberToSkip, 0));
			     }

				ResultSet rs = pstmtSelect.executeQuery();
				
				// Skip start here.
				boolean rsIsAfterLast = false;
				// After this block the cursor rests on the last skipped row, not before it. For
				// example, with skip 2 it sits on row 2, and the next rs.next() below reads row 3.
				// rsIsAfterLast becomes true once the result has fewer rows than numberToSkip.
				if (numberToSkip > 0) {
					rsIsAfterLast = !rs.next();
					for (int i=1; i<numberToSkip && !rsIsAfterLast; i++) {
						rsIsAfterLast = !rs.next();
					}
				}
						
				// Results are read with rs.next() first, which moves off the last skipped row or,
				// when nothing was skipped, onto the first row.
				ArrayList returnList = new ArrayList(15);
				if (! rsIsAfterLast) {
						// Get the results up to the maximum specified.
						if (maxToReturn > 0) {
							int numRows = 0;
							while (rs.next() && numRows < maxToReturn) {	
								ByteStoreRow row = null;
								row = buildByteStoreRowFromResultSet(rs);
								returnList.add(row);
								numRows++;
							}
						}
						else {
							// Otherwise get all the results.
							while(rs.next()) {
								ByteStoreRow row = null;
								row = buildByteStoreRowFromResultSet(rs);
								returnList.add(row);
							}
						}
					}
				
				// This is logged at FINER without an isLoggable guard, so the message string is
				// always built.
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, returnList.size() + " rows were found.");
	
				return returnList;
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getBRGRowsByPropertyQuery", "673", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
			finally {
				try {
					if (pstmtSelect != null) pstmtSelect.close();
				}
				catch (SQLException sqle) {
					FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getBRGRowsByPropertyQuery", "683", this);
					logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
					throw new RepositoryRuntimeException(sqle);
				}
			}
		}
	}

	/**
	 * Used instead of getRowsByPropertyQuery when the database is Informix.
	 * It takes a SQL query, and returns a list of byte store rows which correspond to that query.
	 */
	private List getRowsByPropertyQueryForInformix(Connection dbConn, String sqlString, List artifactTypes,
			int numberToSkip, int maxToReturn) {
        final String methodName = "getRowsByPropertyQueryForInformix";
		if (logger.isLoggable(WsLevel.FINER)) {
		    Object[] vars = {sqlString,
		   		 			 new Integer(numberToSkip),
		   		 			 new Integer(maxToReturn)};
		    logger.entering(CLASS_NAME, methodName, vars);
		}
		// First, put the two DB table names into the SQL statement.
		String sqlStringToUse = null;
		String propTableName = RepositoryUtils.getTableName(dbConn, "CUSTPROPERTIES");
		String bytestoreTableName = RepositoryUtils.getTableName(dbConn, ByteStoreTable.ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
		sqlStringToUse = sqlString.replace("{PROPERTIES_TABLE_NAME}", propTableName);
		sqlStringToUse = sqlStringToUse.replace("{BYTESTORE_TABLE_NAME}", bytestoreTableName);
		
		// Append an "order by" clause.
		sqlStringToUse = sqlStringToUse + " ORDER BY ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME";
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Query string being used: " + sqlStringToUse);
		}
		PreparedStatement pstmtSelect = null;
		
		// Run the query to retrieve the IDs of all artifacts which satisfy the query criteria,
		// then use those IDs in subsequent queries to get the actual rows.
		try {
			pstmtSelect = dbConn.prepareStatement(sqlStringToUse);
			ResultSet rs = pstmtSelect.executeQuery();
			// When artifactTypes is non-empty, type filtering happens here in Java rather than in
			// SQL. Only matching rows count toward numberToSkip and maxToReturn.
			boolean checkTypes = artifactTypes != null && !artifactTypes.isEmpty();
			
			// Skip start here.
			boolean rsIsAfterLast = false;
			// In the checkTypes branch the loop stops on the row that completed the skip count,
			// leaving the cursor positioned as in the unfiltered branch. Non-matching rows in
			// between are passed over without being counted.
			if (numberToSkip > 0) {
				rsIsAfterLast = !rs.next();
				if (checkTypes) {
					int numSkipped = 0;
					while (numSkipped < numberToSkip && !rsIsAfterLast) {
						String artifactType = rs.getString(1);
						if (artifactTypes.contains(artifactType)) numSkipped++;
						if (numSkipped < numberToSkip) {
							rsIsAfterLast = !rs.next();
						}
					}
				}
				else {
					for (int i=1; i<numberToSkip && !rsIsAfterLast; i++) {
						rsIsAfterLast = !rs.next();
					}
				}
			}
					
			// Build up a list of the matching artifact IDs.
			ArrayList idList = new ArrayList(15);
			if (! rsIsAfterLast) {
				// Get the results up to the maximum specified.
				if (maxToReturn > 0) {
					int numIDs = 0;
					while (rs.next() && numIDs < maxToReturn) {
						String artifactType = rs.getString(1);
						// A row of another type is dropped without counting toward maxToReturn.
						if (checkTypes && !artifactTypes.contains(artifactType)) continue;
						ArtifactID id = new ArtifactID(artifactType, rs.getString(2), rs.getString(3));
						idList.add(id);
						numIDs++;
					}
				}
				else {
					// Otherwise get all the results.
					while(rs.next()) {
						String artifactType = rs.getString(1);
						if (checkTypes && !artifactTypes.contains(artifactType)) continue;
						ArtifactID id = new ArtifactID(artifactType, rs.getString(2), rs.getString(3));
						idList.add(id);
					}
				}
			}
			// Each collected ID costs one more primary-key query on the same connection, so n
			// matches make n+1 queries.
			ArrayList returnList = new ArrayList(idList.size());
			Iterator iter = idList.iterator();
			while(iter.hasNext()) {
				ArtifactID id = (ArtifactID) iter.next();
				ByteStoreRow row = null;
				try {
					row = getRowByPrimaryKey(dbConn, id.getArtifactType(), id.getTargetNameSpace(), id.getName());
				} catch(RowNotFoundException rnfe) {
					FFDCFilter.processException(rnfe, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getBRGRowsByPropertyQueryForInformix", "780", this);
					logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", rnfe);
					throw new RepositoryRuntimeException(rnfe);
				}
				returnList.add(row);
			}	
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName, returnList.size() + " rows were found.");

			return returnList;
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getBRGRowsByPropertyQueryForInformix", "790", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getBRGRowsByPropertyQueryForInformix", "800", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
	}

	/**
	 * Use this method to retrieve all of the ByteStoreRows from the BYTESTORE table,
	 * based on the specified artifact type, allowing for the "skip" and "max" options.
	 * 
	 *  numberToSkip: int containing how many rows to skip and not return; -1 means do not skip any
	 *  maxToReturn: int containing the maximum number of results to return; -1 means return all results
	 */
	public List<ByteStoreRow> getRowsByArtifactType(Connection dbConn, String artifactType, int numberToSkip, int maxToReturn) {
		String methodName = "getRowsByArtifactType";
		logger.entering(CLASS_NAME, methodName, artifactType);
		PreparedStatement pstmtSelect = null;
		List<ByteStoreRow> returnList = new Vector<ByteStoreRow>();
		
		// Get the requested ByteStoreRows.
		try {
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String selectStmt = SELECT_BY_TYPE_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {selectStmt});
			}
			pstmtSelect = dbConn.prepareStatement(selectStmt);

			// Set max rows to the number requested, plus the number to skip if greater than 0.
			if (maxToReturn > 0) {
				int maxRows = maxToReturn;
				if (numberToSkip > 0) maxRows += numberToSkip;
				pstmtSelect.setMaxRows(maxRows);
			}
			pstmtSelect.setString(1, artifactType);
			ResultSet rs = pstmtSelect.executeQuery();
			
			// Now that the result set has been retrieved, skip the requested number.
			boolean rsIsAfterLast = false;
			// This skips the same way as the property query: with skip 3 the cursor stops on row
			// 3, and the loop below starts at row 4.
			if (numberToSkip > 0) {
				rsIsAfterLast = !rs.next();
				for (int i=1; i<numberToSkip && !rsIsAfterLast; i++) {
					rsIsAfterLast = !rs.next();
				}
			}
			
			// If we're not beyond the result set, build up a list of the remaining ByteStoreRows.
			if (!rsIsAfterLast) {
				// Get the results up to the maximum specified.
				if (maxToReturn > 0) {
					int numRows = 0;
					while (rs.next() && numRows < maxToReturn) {
						ByteStoreRow row = buildByteStoreRowFromResultSet(rs);
						returnList.add(row);
						numRows++;
					}
				}
				else {
					// Otherwise get all the results.
					while(rs.next()) {
						ByteStoreRow row = buildByteStoreRowFromResultSet(rs);
						returnList.add(row);
					}
				}
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(CLASS_NAME, methodName, "Returning " + returnList.size() + " rows.");
			}
			return returnList;
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowsByArtifactType", "578", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowsByArtifactType", "593", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
	}


	/**
	 * Use this method to retrieve all of the ByteStoreRows from the BYTESTORE table,
	 * based on the specified type and component.
	 */
	public List getRowsByTypeAndComponent(Connection dbConn, String artifactType, String componentTns, String componentName) {
		String methodName = "getRowsByTypeAndComponent";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = {artifactType,
							 componentName};
			logger.entering(CLASS_NAME, methodName, vars);
		}
		PreparedStatement pstmtSelect = null;
		List returnList = new Vector();
		
		// Get the requested ByteStoreRows.
		try {
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String selectStmt = SELECT_BY_TYPE_AND_COMPONENT_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {selectStmt});
			}
			pstmtSelect = dbConn.prepareStatement(selectStmt);
			pstmtSelect.setString(1, artifactType);
			pstmtSelect.setString(2, componentTns);
			pstmtSelect.setString(3, componentName);
			ResultSet rs = pstmtSelect.executeQuery();
			
			while (rs.next()) {
				ByteStoreRow row = null;
				row = buildByteStoreRowFromResultSet(rs);
				returnList.add(row);
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				for (int i=0; i<returnList.size(); i++) {
					logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Returning row: {0}", returnList.get(i));
				}
				logger.exiting(CLASS_NAME, methodName, "Returning " + returnList.size() + " rows.");
			}
			return returnList;
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowsByTypeAndComponent", "354", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowsByTypeAndComponent", "364", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
	}


	/**
	 * Use this method to retrieve all of the ByteStoreRows from the BYTESTORE table,
	 * based on the specified component.
	 * @componentTns The component's target namespace.
	 */
	public List getRowsByComponent(Connection dbConn, String componentTns, String componentName) {
		String methodName = "getRowsByComponent";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = {componentTns,
							 componentName};
			logger.entering(CLASS_NAME, methodName, vars);
		}
		PreparedStatement pstmtSelect = null;
		List returnList = new Vector();
		
		// Get the requested ByteStoreRows.
		try {
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String selectStmt = SELECT_BY_COMPONENT_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {selectStmt});
			}
			pstmtSelect = dbConn.prepareStatement(selectStmt);
			pstmtSelect.setString(1, componentTns);
			pstmtSelect.setString(2, componentName);
			ResultSet rs = pstmtSelect.executeQuery();
			
			while (rs.next()) {
				ByteStoreRow row = buildByteStoreRowFromResultSet(rs);
				returnList.add(row);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(CLASS_NAME, methodName, "Returning " + returnList.size() + " rows.");
			}
			return returnList;
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowsByComponent", "404", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowsByComponent", "414", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
	}
	
	   
	/**
	 * Use this method to retrieve Artifacts from the BYTESTORE table, based 
	 * on the specified Artifact Type, Component Target Namespace, and Component Name.
	 * 
	 * @param       artifactType - Artifact Type
	 * @param		componentTns - Component Target Namespace
	 * @param		componentName - Component Name
	 * 
	 * @return      A List of Lists. Each inner List represents an Artifact row in the database 
	 * 				and contains the following as elements in the inner List:
	 * 			    element 1 = the Artifact Target Namespace
	 * 			    element 2 = the Artifact Name
	 * 				element 3 = the Artifact Type
	 * 
	 * 
	 * @throws   	RowNotFoundException
	 */
	public List getArtifactsByTypeAndComponentValues(Connection dbConn, String artifactType, 
									     String componentTns, String componentName) 
									     throws RowNotFoundException {
        final String methodName = "getArtifactsByTypeAndComponentValues";
        if (logger.isLoggable(WsLevel.FINER)) {
		    Object[] vars = {artifactType, componentTns,
		    		 componentName};
		    logger.entering(CLASS_NAME, methodName, vars);
        } else {
        	logger.entering(CLASS_NAME, methodName);
        }
		List list = new Vector();
		PreparedStatement pstmtSelect = null;
		
		// Get the requested data.
		try {
			String tableName;
			String selectStmt;


			// A null artifactType selects the query without the type condition. A non-null one is
			// bound as parameter 3 now, while parameters 1 and 2 are bound below for both queries.
			if (artifactType != null) { // If the Artifact Type is not null, it is included
										// in the query parameters, otherwise it is not.
				tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);

				selectStmt = SELECT_ATTRIBUTES_BY_TYPE_AND_COMPONENT_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {selectStmt});
				}

				pstmtSelect = dbConn.prepareStatement(selectStmt);
				pstmtSelect.setString(3, artifactType);
			}
			else {

				tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);

				selectStmt = SELECT_ATTRIBUTES_BY_COMPONENT_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {selectStmt});
				}

				pstmtSelect = dbConn.prepareStatement(selectStmt);

			}

			pstmtSelect.setString(1, componentTns);
			pstmtSelect.setString(2, componentName);

			ResultSet rs = pstmtSelect.executeQuery();
			List values = new Vector();

			// Each inner list holds artifact namespace, name and type in that order. A fresh
			// Vector is made after every add so the rows do not share one list.
			while (rs.next()) {
				values.add(rs.getString(1));
				values.add(rs.getString(2));
				values.add(rs.getString(3));
				list.add(values);
				values = new Vector();
			}
			
			// An empty result is reported as RowNotFoundException, never as an empty list.
			if (list.size() == 0) {
				logger.exiting(CLASS_NAME, methodName, "Row not found - throwing RowNotFoundException.");
				throw new RowNotFoundException();
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(CLASS_NAME, methodName, list);
			} else {
				logger.exiting(CLASS_NAME, methodName);
			}
			
			return list;
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getArtifactsByTypeAndComponentValues", "354", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getArtifactsByTypeAndComponentValues", "364", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
		
	}

	/**
	 * Use this method to retrieve all of the ByteStoreRows from the BYTESTORE table,
	 * based on the specified application name.
	 * @appName The application's name.
	 */
	public List getRowsByAppName(Connection dbConn, String appName) {
        final String methodName = "getRowsByAppName";
        if (logger.isLoggable(WsLevel.FINER)) {
		    Object[] vars = {appName};
		    logger.entering(CLASS_NAME, methodName, vars);
        }
		PreparedStatement pstmtSelect = null;
		List returnList = new Vector();
		
		// Get the requested ByteStoreRows.
		try {
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String selectStmt = SELECT_BY_APP_NAME_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {selectStmt});
			}
			pstmtSelect = dbConn.prepareStatement(selectStmt);
			pstmtSelect.setString(1, appName);
			ResultSet rs = pstmtSelect.executeQuery();
			
			while (rs.next()) {
				ByteStoreRow row = buildByteStoreRowFromResultSet(rs);
				returnList.add(row);
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.exiting(CLASS_NAME, methodName, "Returning " + returnList.size() + " rows.");
			}
			return returnList;
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowsByAppName", "424", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getRowsByAppName", "434", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
	}


	/**
	 * Use this method to retrieve a timestamp from the BYTESTORE table, based on the 
	 * specified primary key data.
	 * If no row matches the primary key, a RowNotFoundException is thrown.
	 */
	public Long getTimeStampByPrimaryKey(Connection dbConn,
			 							 String artifactType,
										 String artifactTns,
										 String artifactName) throws RowNotFoundException {
		String methodName = "getTimeStampByPrimaryKey";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = {artifactType,
							 artifactTns,
							 artifactName};
			logger.entering(CLASS_NAME, methodName, vars);
		}
		PreparedStatement pstmtSelect = null;
		
		// Get the requested timestamp value.
		try {
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String selectStmt = SELECT_TIMESTAMP_BY_PKEY_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {selectStmt});
			}
			pstmtSelect = dbConn.prepareStatement(selectStmt);
			pstmtSelect.setString(1, artifactType);
			pstmtSelect.setString(2, artifactTns);
			pstmtSelect.setString(3, artifactName);
			ResultSet rs = pstmtSelect.executeQuery();
			
			if (rs.next()) {
				Long date = null;
				// A NULL TIMESTAMP1 is returned as 0, because getLong maps SQL NULL to 0.
				date = new Long(rs.getLong(1));
				logger.exiting(CLASS_NAME, methodName);
				return date;
			}
			else {
				logger.exiting(CLASS_NAME, methodName, "Row not found - throwing RowNotFoundException.");
				throw new RowNotFoundException();
			}
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getTimeStampByPrimaryKey", "154", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtSelect != null) pstmtSelect.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.getTimeStampByPrimaryKey", "164", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
	}


	/**
	 * Use this method to update a row in the BYTESTORE table, using values
	 * that are passed within an ByteStoreRow object. If there is no
	 * existing row whose primary key matches the new row's primary key,
	 * a RowNotFoundException will be thrown.
	 */
	public void updateRow(Connection dbConn, ByteStoreRow newRow) throws RowNotFoundException {
		String methodName = "updateRow";
		logger.entering(CLASS_NAME, methodName, newRow);
		PreparedStatement pstmtUpdate = null;
		
		// Update a row in the database.
		try {
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String updateStmt = UPDATE_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {updateStmt});
			}
			pstmtUpdate = dbConn.prepareStatement(updateStmt);
			// Parameters 1 to 10 are the SET columns and 11 to 13 the WHERE key, in type,
			// namespace, name order. That differs from the column order used by insert.
			pstmtUpdate.setBytes(1, newRow.getBytes());
			pstmtUpdate.setLong(2, newRow.getTimestamp());
			pstmtUpdate.setString(3, newRow.getFileName());
			pstmtUpdate.setString(4, newRow.getBackingClassName());
			pstmtUpdate.setString(5, newRow.getCharEncoding());
			pstmtUpdate.setString(6, newRow.getApplicationName());
			pstmtUpdate.setString(7, newRow.getComponentTns());
			pstmtUpdate.setString(8, newRow.getComponentName());
			pstmtUpdate.setString(9, newRow.getScaModuleName());
			pstmtUpdate.setString(10, newRow.getScaComponentName());
			pstmtUpdate.setString(11, newRow.getType());
			pstmtUpdate.setString(12, newRow.getArtifactTns());
			pstmtUpdate.setString(13, newRow.getArtifactName());
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.updateRow", "452", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		
		// Determine whether a row exists with the primary key data present in the new row.
		// This call will throw a RowNotFoundException if the specified row is not found,
		// so no else clause is needed below.
		try {
			getRowByPrimaryKeyForUpdate(dbConn, newRow.getType(), newRow.getArtifactTns(), newRow.getArtifactName());
			pstmtUpdate.executeUpdate();
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.updateRow", "467", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		// The statement is closed in a finally block on every path.
		finally {
			try {
				pstmtUpdate.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.updateRow", "477", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
		logger.exiting(CLASS_NAME, methodName);
	}


	/**
	 * Use this method to delete a row from the BYTESTORE table, based on the specified
	 * primary key data. If the primary key does not match any existing row, a RowNotFoundException
	 * is thrown.
	 */
	public void deleteRowByPrimaryKey(Connection dbConn,
									  String artifactType,
									  String artifactTns,
									  String artifactName) throws RowNotFoundException {
		String methodName = "deleteRowByPrimaryKey";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = {artifactType,
							 artifactTns,
							 artifactName};
			logger.entering(CLASS_NAME, methodName, vars);
		}
		PreparedStatement pstmtDelete = null;
		
		// Delete the specified row in the database.
		try {
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String deleteStmt = DELETE_BY_PKEY_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {deleteStmt});
			}
			pstmtDelete = dbConn.prepareStatement(deleteStmt);
			pstmtDelete.setString(1, artifactType);
			pstmtDelete.setString(2, artifactTns);
			pstmtDelete.setString(3, artifactName);
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.deleteRowByPrimaryKey", "509", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		
		// This call will throw a RowNotFoundException if no such row already exists, otherwise
		// it will just return.
		try {
			getRowByPrimaryKey(dbConn, artifactType, artifactTns, artifactName);
			pstmtDelete.executeUpdate();
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.deleteRowByPrimaryKey", "524", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				pstmtDelete.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.deleteRowByPrimaryKey", "534", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
		logger.exiting(CLASS_NAME, methodName);
	}
	
	
	/**
	 * Use this method to delete all rows from the BYTESTORE table.
	 */
	public void deleteAllRows(Connection dbConn) {
		String methodName = "deleteAllRows";
		logger.entering(CLASS_NAME, methodName);
		PreparedStatement pstmtDelete = null;
		
		// Delete all rows in the database.
		try {
			String tableName = RepositoryUtils.getTableName(dbConn, ACTUAL_BYTESTORE_TABLE_NAME_WITHOUT_SCHEMA);
			String deleteStmt = DELETE_ALL_ROWS_SQL_STMT.replace(TABLE_NAME_PACEHOLDER, tableName);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
							"SQL statement = {0}", new Object[] {deleteStmt});
			}
			pstmtDelete = dbConn.prepareStatement(deleteStmt);
			// This has no WHERE clause, so it removes every row of the resolved table.
			pstmtDelete.executeUpdate();
		}
		catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.deleteAllRows", "556", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
			throw new RepositoryRuntimeException(sqle);
		}
		finally {
			try {
				if (pstmtDelete != null) pstmtDelete.close();
			}
			catch (SQLException sqle) {
				FFDCFilter.processException(sqle, "com.ibm.wbiservers.customization.repository.impl.ByteStoreTable.deleteAllRows", "567", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", sqle);
				throw new RepositoryRuntimeException(sqle);
			}
		}
		logger.exiting(CLASS_NAME, methodName);
	}


	//////////////////////////////////////////////////////////////////////////////////////
	// HELPER METHODS BELOW
	//////////////////////////////////////////////////////////////////////////////////////


	/**
	 * Private helper method which builds and returns a ByteStoreRow object from the 
	 * row in the result set which the cursor is pointing at.
	 */
	private ByteStoreRow buildByteStoreRowFromResultSet(ResultSet rs) throws SQLException {
		String artifactTns = rs.getString(1);
		String artifactName = rs.getString(2);
		String artifactType = rs.getString(3);
		// The order of these column indexes must match the SELECT column lists above and the B.*
		// list in getRowsByPropertyQuery.
		byte[] bytes = RepositoryUtils.convertInitialBytesToByteArray(rs.getBinaryStream(4));
		long timestamp = rs.getLong(5);
		// The key fields and bytes go through the constructor. The remaining columns are set
		// afterwards and may be null.
		ByteStoreRow row = new ByteStoreRow(artifactTns, artifactName, artifactType, bytes, timestamp);
		row.setFileName(rs.getString(6));
		row.setBackingClassName(rs.getString(7));
		row.setCharEncoding(rs.getString(8));
		row.setApplicationName(rs.getString(9));
		row.setComponentTns(rs.getString(10));
		row.setComponentName(rs.getString(11));
		row.setScaModuleName(rs.getString(12));
		row.setScaComponentName(rs.getString(13));
		return row;
	}


}
