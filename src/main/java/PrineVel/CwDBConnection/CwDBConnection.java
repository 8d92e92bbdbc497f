package PrineVel.CwDBConnection;

import PrineVel.CxContext;
import PrineVel.Dtp.DtpConnection;
import PrineVel.Dtp.DtpConnectionFactory;
import PrineVel.Exceptions.DtpConnectionException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.HAPILogger;
import PrineVel.PersistentServices.StoredProcedureParam;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import javax.naming.NamingException;

/**
 * Database connection API (implementation).
 */
public class
CwDBConnection
implements CwDBConstants
{
    public static final String COPYRIGHT = "Copyright Acme Software 2004, 2010."; 

    private static final String CLASSNAME = CwDBConnection.class.getName();

    
    public DatabaseMetaData cwDBConnDBMetaData=null;   
    public String cwDBConnDBProdName = null;
    
    /**
     * Trace/logging subsystem name.
     */
    private static final String SUBSYSTEM_NAME = "USER_DB_CONNECTION";

    /**
     * Common pool name prefix for dummy pool.
     */
    private static final String DUMMY_POOL_PREFIX = "DUMMY-";

    /**
     * DTP connection.
     */
    private DtpConnection m_dConn;

    /**
     * Connection pool information.
     */
    private CwDBConnectionPoolInfo m_poolInfo = null;

    /**
     * Connection pool name - used for exception generation.
     */
    private String m_poolName = "unknown";

    /**
     * Owner name.
     */
    private String m_ownerName = "unknown";

    /**
     * Specifies whether transaction is implicitly bracketed by the system.
     */
    private boolean m_implicitTransactionBracketing = false;

    /**
     * Specifies whether cursor moved ahead by one row.
     *
     * This variable is set to <code>true</code> by <code>hasMoreRows()</code>
     * when there is a following row, and set to <code>false</code> by
     * <code>nextRow()</code> when that row is retrieved. This supports
     * calling <code>hasMoreRows()</code> before <code>nextRow()</code>
     * as well as calling <code>nextRow()</code> alone.
     */
    private boolean m_cursorMovedAhead;

    
    /**
     * Create a connection object based on the specified parameters.
     *
     * @param dbConnName        database connection name
     *
     * @exception CwDBConnectionException
     */
    
    public
    CwDBConnection(String dbConnName)
        throws CwDBConnectionException
    {
    	try {
    		// The database product name is read once, right after the connection is created. A
    		// SQLException here is rethrown as CwDBConnectionException carrying only the SQL
    		// message, so no half-built object reaches the caller.
    		m_dConn = DtpConnectionFactory.createDtpConnnection(dbConnName);
            cwDBConnDBMetaData = m_dConn.dtpConnDBMetaData;
            cwDBConnDBProdName = cwDBConnDBMetaData.getDatabaseProductName();
    	}	catch (NamingException ne){
            FFDCFilter.processException(ne, CLASSNAME, "107", this,
                    new Object[]{ dbConnName });
            throw new CwDBConnectionException(ne.getExplanation() );
    	} catch (SQLException sqle) {
            FFDCFilter.processException(sqle, CLASSNAME, "114", this,
                    new Object[]{ dbConnName });
            throw new CwDBConnectionException(sqle.getMessage() );
        }
    }

    
    /**
     * Returns whether the underlying connection is active.
     *
     * @return
     *      <code>true</code> if there is an active connection; otherwise,
     * <br>  <code>false</code>
     */
    
    public boolean
    isActive()
    {
        // Only _release sets m_dConn to null, so after release every method that calls
        // checkConnectionStatus throws.
        boolean result = (m_dConn != null);
        
        return result;
    }

    
    /**
     * Release database connection.
     * If in transaction, an Unclean Termination exception will be thrown.
     * The caller should rollback the transaction previously.
     *
     * @exception CwDBConnectionException
     */
    
    public void
    release()
        throws CwDBConnectionException
    {
        // An open transaction blocks release so that uncommitted work is never silently dropped.
        // _release skips this check.
        if (inTransaction())
        {
            throw new CwDBTransactionException(
                    CxContext.msgs.generateMsg(37009,6,m_ownerName,m_poolName));
        }
        _release();
    }

    
    /**
     * Begin database transaction.
     *
     * @exception CwDBConnectionException
     */

    
    public void
    beginTransaction()
        throws CwDBConnectionException
    {
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "beginTransaction",
                "Starting a database transaction for a connection in pool");
        }

        // The connection check must come first, because checkTransactionStatus uses m_dConn
        // without a null test. Passing false rejects a nested begin.
        checkConnectionStatus();
        checkTransactionStatus(false);

        try {
            m_dConn.beginTran();
        } catch (InterchangeExceptions e) {
            throw new CwDBTransactionException(e.getExceptionObject() );
        }
    }

    
    /**
     * checks whether transaction is active.
     * 
     *
     * @return <code>true</code> if a transaction is active
     */

    
    public boolean
    inTransaction()
    {
    	boolean result=false;

    	// This is safe to call after release and then reports false.
    	result = ((m_dConn != null)?m_dConn.inTransaction():false );
    		
        return result;
    }

    
    /**
     * Commit database transaction.
     *
     * @exception CwDBConnectionException
     */

    
    public void
    commit()
        throws CwDBConnectionException
    {
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "commit",
                "Committing a database transaction for a connection in pool");
        }

        checkConnectionStatus();
        // Passing true requires that a transaction is already open. Commit and rollback both fail
        // when implicit bracketing is on.
        checkTransactionStatus(true);

        try {
            m_dConn.commit();
        } catch (InterchangeExceptions e) {
            throw new CwDBTransactionException(e.getExceptionObject() );
        }
    }

    
    /**
     * Rollback database transaction.
     *
     * @exception CwDBConnectionException
     */

    
    public void
    rollback()
        throws CwDBConnectionException
    {
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "rollback",
                "Rolling a database transaction for a connection in pool");
        }

        checkConnectionStatus();
        checkTransactionStatus(true);

        try {
            m_dConn.rollback();
        } catch (InterchangeExceptions e) {
            throw new CwDBTransactionException(e.getExceptionObject() );
        }
    }

   
    /**
     * Execute SQL statement immediately.
     *
     * @param query  SQL query
     *
     */
    
    public void
    executeSQL(String query)
        throws CwDBConnectionException
    {
        checkConnectionStatus();

        try {
            m_dConn.executeImmediate(query);
        } catch (InterchangeExceptions e) {
            FFDCFilter.processException(e, CLASSNAME, "254", this,
                    new Object[]{ query });
            throw new CwDBSQLException(e.getExceptionObject() );
        }
    }

    
    /**
     * Execute SQL statement immediately with query parameters.
     *
     * @param query  SQL query
     * @param params query parameters
     *
     */
    
    public void
    executeSQL(String query, Vector params)
        throws CwDBConnectionException
    {
        checkConnectionStatus();

        try {
        	m_dConn.executeImmediate(query, params);
        } catch (InterchangeExceptions e) {
            FFDCFilter.processException(e, CLASSNAME, "290", this,
                    new Object[]{ query, params });
            throw new CwDBSQLException(e.getExceptionObject() );
        }
    }

   
    /**
     * Flush existing result set of a query.
     */
    
    public void
    flush()
        throws CwDBConnectionException
    {
        checkConnectionStatus();

        try {
            m_dConn.flush();
        } catch (InterchangeExceptions e) {
            throw new CwDBSQLException(e.getExceptionObject() );
        }
    }

    
    /**
     * Return the number of rows affected.
     *
     * @return the number of rows affected
     *
     */
    
    public int
    getUpdateCount()
        throws CwDBConnectionException
    {
        checkConnectionStatus();

        return m_dConn.getUpdateCount();
    }

    
    /**
     * Return <code>true</code> if result set has more rows.
     *
     * @return <code>true</code> if result set has more rows;
     *         otherwise <code>false</code>
     *
     */
    
    public boolean
    hasMoreRows()
        throws CwDBConnectionException
    {
        checkConnectionStatus();

        try {
            // Repeated calls without nextRow return true and do not query the connection again.
            if (m_cursorMovedAhead) {
                    // already moved ahead, set by a previous call to this function
                    return true;
            }


            // check to see if there are more rows
            if (!m_dConn.hasMoreRows()) {
                return false;
            }

            // more rows
            m_cursorMovedAhead = true;

            return true;
        } catch (InterchangeExceptions e) {
            throw new CwDBSQLException(e.getExceptionObject() );
        }
    }

    
    /**
     * Return next row.
     *
     * @return next row of data, or <code>null</code> if there are no more rows
     */
    
    public Vector
    nextRow()
        throws CwDBConnectionException
    {
        checkConnectionStatus();

        try {
            // This consumes the row found by hasMoreRows and clears the flag, so the next
            // hasMoreRows queries the connection again.
            if (m_cursorMovedAhead) {
                // already moved ahead, reset to middle position
                m_cursorMovedAhead = false;
                
                return convertBlobResultValues(m_dConn.nextRow());
            }

            // check to see if there are more rows
            if (!m_dConn.hasMoreRows()) {
                // End of results is signalled by null, not by an exception.
                return null;
            }

            // has more rows
            return convertBlobResultValues(m_dConn.nextRow());
        } catch (InterchangeExceptions e) {
            throw new CwDBSQLException(e.getExceptionObject() );
        } catch (IOException e) {
            throw new CwDBSQLException(e.getMessage() );
        }
    }

    /**
     * Convert BLOB objects returned by DTP runtime into byte arrays.
     *
     * @param r result returned by DTP
     *
     * @return result with BLOB values converted into byte arrays
     *
     * @exception IOException   if an I/O error occurs
     */
    private Vector
    convertBlobResultValues(Object r)
        throws IOException
    {
        // The row must be a Vector. The result has the same size and order, with each InputStream
        // column drained into a byte[] and every other value passed through unchanged.
        Vector v = (Vector)r;
        int size = v.size();
        Vector res = new Vector(size);
        Object x;
        int i;

        for (i = 0; i < size; ++i) {
            x = v.get(i);

            if (x instanceof InputStream) {
                InputStream in = (InputStream)x;
                ByteArrayOutputStream out = new ByteArrayOutputStream();

                try {
                    int len = -1;
                    // Each read copies at most 1024 bytes. For example, a 2500-byte stream takes
                    // at least three reads (1024, 1024, 452).
                    byte[] buf = new byte[1024];

                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    // Both streams are closed even if a read fails. The partial value is added,
                    // but the row is dropped because the IOException propagates.
                    res.add(out.toByteArray());
                    out.close();
                    in.close();
                }
            } else {
                res.add(x);
            }
        }

        return res;
    }

   
    /**
     * Execute prepared SQL statement.
     *
     * @param query                 statement query
     */
    
    public void
    executePreparedSQL(String query)
        throws CwDBSQLException
    {
        // A null input list means no parameters and is passed through as null.
        executePreparedSQL(query, null);
    }

   
    /**
     * Execute prepared SQL statement, registering it first if needed.
     *
     * @param query                 statement query
     * @param inputData             list of input objects (can be null)
     */
    
    public void
    executePreparedSQL(String query, Vector inputData)
        throws CwDBSQLException
    {
        try {
            checkConnectionStatus();

            // use query with prefix as accessor name
            String accessorName = "prepared statement accessor " + query;

            // register the accessor if not already done
            if (!m_dConn.isAccessorRegistered(accessorName)) {
                m_dConn.registerAccessor(accessorName, query);
            }

            m_dConn.doService(
                    accessorName, prepareBlobParameters(inputData), (ArrayList) null, (ArrayList) null);
        } catch (InterchangeExceptions e) {
            FFDCFilter.processException(e, CLASSNAME, "460", this,
                    new Object[]{ query, inputData });
            throw new CwDBSQLException(e.getExceptionObject() );
        }
    }

    /**
     * Prepare input parameters for executing SQL statements. This converts
     * byte arrays to <code>ByteArrayInputStream</code>.
     *
     * @param inputData     list of input objects (can be null)
     *
     * @return a new list with byte arrays converted
     */
    private ArrayList
    prepareBlobParameters(Vector inputData)
    {
        // A null list stays null, so doService receives no input list.
        if (inputData == null)
            return null;

        // Working on a copy leaves the caller's Vector unchanged. Elements are only replaced in
        // place, so the loop direction does not matter.
        ArrayList clone = new ArrayList(inputData);
        Object x;
        int i;

        for (i = clone.size() - 1; i >= 0; --i) {
            x = clone.get(i);

            if (x instanceof byte[]) {
                clone.set(i, new ByteArrayInputStream((byte[])x));
            }
        }

        return clone;
    }

    
    /**
     * Execute stored procedure.
     *
     * @param procName              stored procedure's name
     * @param paramData             list of parameter objects
     */
    
    public void
    executeStoredProcedure(String procName, Vector paramData)
        throws CwDBSQLException
    {
        // A null Vector is passed on as null and is rejected by checkStoredProcedureParameters.
        Object[] data = (paramData != null)? paramData.toArray(): null;

        executeStoredProcedure(procName, data);
    }

   
    /**
     * Execute stored procedure.
     *
     * @param procName              stored procedure's name
     * @param paramData             array of parameter objects
     */
    
    public void
    executeStoredProcedure(String procName, Object[] paramData)
        throws CwDBSQLException
    {
        try {
            checkConnectionStatus();
            // Validation runs before paramData.length and the casts below. A null array or a wrong
            // element type yields a message, not a runtime exception.
            checkStoredProcedureParameters(procName, paramData);

            int numParams = paramData.length;

            String accessorName =
                registerStoredProcedureAccessor(procName, numParams);

            ArrayList inputData = new ArrayList(numParams);
            ArrayList outputData = new ArrayList();
            CwDBStoredProcedureParam param;
            StoredProcedureParam spp;
            int paramType;
            int pos = 0;
            // The array is sized to numParams because at most every parameter is an output.
            int[] outIndex = new int[numParams];

            // Example: types [0,1,2] give inputData [v0,v2], outputs at 1-based positions 2 and 3,
            // and outIndex [1,2].
            for (int i = 0; i < numParams; ++i) {
                param = (CwDBStoredProcedureParam)paramData[i];
                paramType = param.getParamType();

                // IN and INOUT parameters pass an input value
                if ((paramType == PARAM_IN) ||
                    (paramType == PARAM_INOUT)) {
                    inputData.add(param.getValue());
                }

                // OUT and INOUT parameters receive an output value
                if ((paramType == PARAM_OUT) ||
                    (paramType == PARAM_INOUT)) {
                    spp = new StoredProcedureParam(
                            i + 1,
                            param.getDataType(),
                            param.getValue(),
                            param.getParamTypeText() );

                    outputData.add(spp);
                    outIndex[pos++] = i;
                }
            }

            m_dConn.doService(accessorName, inputData, outputData, (ArrayList) null);

            int size = outputData.size();
            int index;

            // The j-th output is written back to the caller's parameter at outIndex[j]. This
            // relies on doService keeping the order and size of outputData.
            for (int j = 0; j < size; ++j) {
                index = outIndex[j];
                param = (CwDBStoredProcedureParam)paramData[index];
                spp = (StoredProcedureParam)outputData.get(j);

                param.setValue(spp.getParamValue());
            }
        } catch (InterchangeExceptions e) {
            FFDCFilter.processException(e, CLASSNAME, "568", this,
                    new Object[]{ procName, paramData });
            throw new CwDBSQLException(e.getExceptionObject() );
        }
    }

    /**
     * Check parameters for stored procedure call.
     *
     * @param procName  stored procedure's name
     * @param paramData array of parameter objects (can not be null)
     *
     * @exception CwDBSQLException
     */
    private void
    checkStoredProcedureParameters(String procName, Object[] paramData)
        throws CwDBSQLException
    {
        if (paramData == null) {
            throw new CwDBSQLException(
                CxContext.msgs.generateMsg(37020, 6, procName));
        }

        CwDBStoredProcedureParam param;
        int paramType;

        // Error messages report the 1-based position of the bad parameter.
        for (int i = 0; i < paramData.length; ++i) {
            Object x = paramData[i];

            if (!(x instanceof CwDBStoredProcedureParam)) {
                throw new CwDBSQLException(CxContext.msgs.generateMsg(37021,
                    6,procName, Integer.toString(i + 1) ));
            }

            param = (CwDBStoredProcedureParam)x;
            paramType = param.getParamType();

            if ((paramType != PARAM_IN) &&
                (paramType != PARAM_OUT) &&
                (paramType != PARAM_INOUT)) {
                throw new CwDBSQLException(
                    CxContext.msgs.generateMsg(37022,6,
                            procName, Integer.toString(i + 1) ));
            }
        }
    }

    /**
     * Register an accessor for the stored procedure if needed.
     *
     * @param procName  stored procedure's name
     * @param numParams number of parameters
     *
     * @return the stored procedure's accessor name
     *
     * @exception PersistentSessionException
     */
    private String
    registerStoredProcedureAccessor(String procName, int numParams)
        throws PersistentSessionException
    {
        StringBuffer accessorContent = new StringBuffer();

        // compose the stored procedure call statement
        accessorContent.append("{call " + procName + '(');

        if (numParams > 0) {
            int count = numParams - 1;

            for (int i = 0; i < count; ++i) {
                accessorContent.append("?,");
            }

            accessorContent.append("?)}");
        } else {
            accessorContent.append(")}");
        }

        // use procedure name with prefix as accessor name
        String accessorName = "stored procedure accessor " + procName;

        // register the accessor if not already done
        if (!m_dConn.isAccessorRegistered(accessorName)) {
            m_dConn.registerAccessor(accessorName, accessorContent.toString());
        }

        return accessorName;
    }

    /**
     * Check active database connection status.
     *
     * @exception CwDBConnectionException
     */
    private void
    checkConnectionStatus()
        throws CwDBConnectionException
    {
        if (!isActive()) {
            throw new CwDBConnectionException(CxContext.msgs.generateMsg(37010, 6, m_ownerName, m_poolName));
        }
    }

    /**
     * Check database transaction status.
     *
     * @param needTransactionStarted
     *          indicator of whether transaction is expected to be started or
     * <br>     not
     *
     * @exception CwDBTransactionException
     */
    private void
    checkTransactionStatus(boolean needTransactionStarted)
        throws CwDBTransactionException
    {
        // With implicit bracketing, explicit begin, commit and rollback are always rejected.
        if (m_implicitTransactionBracketing) {
            throw new CwDBTransactionException(CxContext.msgs.generateMsg(37011, 6, m_ownerName, m_poolName));
        }

        if (needTransactionStarted) {
            if (!m_dConn.inTransaction()) {
                throw new CwDBTransactionException(CxContext.msgs.generateMsg(37012, 6, m_ownerName, m_poolName));
            }
        } else {
            if (m_dConn.inTransaction()) {
                throw new CwDBTransactionException(CxContext.msgs.generateMsg(37013, 6, m_ownerName, m_poolName));
            }
        }
    }

    /**
     * End current database transaction.
     *
     * @param commitAction
     *          <code>true</code> to commit current transaction, or
     *          <code>false</code> to rollback
     *
     * @return
     *      <code>true</code> if all transactions ended (by current routine);
     *      otherwise, <code>false</code>
     *
     * @exception CwDBTransactionException
     */
    public boolean
    _endTransaction(boolean commitAction)
        throws CwDBTransactionException
    {
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "_endTransaction",
                "Ending a database transaction for a connection in pool");
        }

        try {
            // With no connection or no open transaction, this returns true without doing anything.
            // Unlike commit and rollback, the bracketing flag is not checked before acting.
            if ((m_dConn != null) && m_dConn.inTransaction()) {
                if (commitAction) {
                    m_dConn.commit();
                } else {
                    m_dConn.rollback();
                }

                // After ending a transaction, this returns true only under implicit bracketing.
                return m_implicitTransactionBracketing ? true : false;
            }

            return true;
        } catch (DtpConnectionException e) {
            FFDCFilter.processException(e, CLASSNAME, "712", this,
                    new Object[]{ commitAction ? Boolean.TRUE : Boolean.FALSE });
            throw new CwDBTransactionException(e.getExceptionObject() );
        }
    }

    
    /**
     * Release database connection.
     * This function DOES NOT check any TRANSACTION, just releases the connection.
     */
    
    public void
    _release()
    {
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "_release",
                "Releasing a database transaction for a connection in pool");
        }

        // The owner's pool reference is released once and then cleared, so a second _release does
        // not decrement it again.
        if (m_poolInfo != null) {
            m_poolInfo.release(m_ownerName);
            m_poolInfo = null;
        }

        if (m_dConn != null) {
            m_dConn.setUserConnection(false);

            try {
                // A flush failure is ignored so the connection is always released. Nulling m_dConn
                // makes repeated calls harmless.
                m_dConn.flush();
            } catch (PersistentSessionException e) {
                // release the connection even if flushing fails
            }

            m_dConn.release();
            m_dConn = null;
        }
    }

   
    /**
     * Log the user-defined database connections and their connection pools.
     */
    public static void
    initialize(Map login2poolsMap)
    {
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.logp(
                    Level.FINER, CLASSNAME, SUBSYSTEM_NAME,
                    "Begin user defined database connection setup.");
        }

        // This method only logs. Keys are CwDBConnectionLogin objects and values are Sets of
        // pool-name Strings.
        Iterator it = login2poolsMap.keySet().iterator();
        CwDBConnectionLogin login;
        Set pools;
        String poolName;

        while (it.hasNext()) {
            login = (CwDBConnectionLogin)it.next();

            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, SUBSYSTEM_NAME,
                    "Found user database connection: " +
                        login.getJdbcURL() + '/' + login.getUsername());
            }

            pools = (Set)login2poolsMap.get(login);
            Iterator it2 = pools.iterator();

            while (it2.hasNext()) {
                poolName = (String)it2.next();

                // An index of 0 means the name starts with the prefix. Such pools are skipped but
                // their login is still logged.
                if (poolName.indexOf(DUMMY_POOL_PREFIX) == 0) {
                    // skip dummy pool
                    continue;
                }

                if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
                            SUBSYSTEM_NAME,
                            "Build database connection pool \"" + poolName + "\"");
                }
            }
        }
    }
}
