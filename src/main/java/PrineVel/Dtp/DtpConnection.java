package PrineVel.Dtp;

import PrineVel.CxContext;
import PrineVel.Exceptions.DBAccessorObjectException;
import PrineVel.Exceptions.DtpConnectionException;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.HAPILogger;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.DBAccessorObject;
import PrineVel.PersistentServices.JdbcException;
import PrineVel.PersistentServices.OperationsLog;
import PrineVel.PersistentServices.StoredProcedureOutParam;
import PrineVel.PersistentServices.StoredProcedureParam;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

/**
 * Abstracted DB connection object for DTP to use to handle
 * all database operations.
 */
public class DtpConnection {

  public static final String COPYRIGHT = "Copyright Example Corp 2004, 2010.";

  public static final int DRIVER_TYPE_THIN = 0;

  /**
   * Constant to indicate that a connection is of a type other than the
   * listed types.
   */
  public static final int DRIVER_TYPE_OTHER = 1;
  public static final int DRIVER_TYPE_MERANT_ORACLE = 2;
  public static final int DRIVER_TYPE_MERANT_SS = 3;
  public static final int DRIVER_DB2 = 4;
  public static final int SUCCESSFULLY_EXECUTED = 1;
  
  private static final String CLASSNAME = DtpConnection.class.getName();
  
  private Connection dbConn = null;

  public DatabaseMetaData dtpConnDBMetaData = null;
  
  public String dtpConnDBProdName = null;
  
   public static final int OBJECT_IN_USE = 1;

  public static final int OBJECT_AVAILABLE = 2;
  
  /**
   * Varchar constants used to pass creation string to stored procedures 
   */
  public final static String TYPE_VARCHAR_DB2 = "VARCHAR";

  public final static String TYPE_VARCHAR_ORACLE = "VARCHAR2";

  public final static int TYPE_VARCHAR_LENGTH = 255;

  public final static String TYPE_VARCHAR_SQL_SERVER =  "nvarchar";

  /**
   * Integer constants used to pass creation string to stored procedures 
   */
  
  public final static String TYPE_INTEGER_DB2 = "INTEGER";

  public final static String TYPE_INTEGER_ORACLE = "INTEGER";

  public final static String TYPE_INTEGER_SQL_SERVER = "integer";

  /**
   * Float constants used to pass creation string to stored procedures 
   */
  public final static String TYPE_FLOAT_DB2 = "DECIMAL";
  
  public final static String PRECISION_FLOAT_DB2 = "(31,6)";

  public final static String TYPE_FLOAT_ORACLE = "NUMBER";

  public final static String PRECISION_FLOAT_ORACLE = "(*,6)";

  public final static String TYPE_FLOAT_SQL_SERVER = "float";

  /**
   * Double constants used to pass creation string to stored procedures 
   */
  public final static String TYPE_DOUBLE_DB2 = "double";

  public final static String TYPE_DOUBLE_ORACLE = "NUMBER";
  
  public final static String TYPE_DOUBLE_SQL_SERVER = "double";  
	
	
  /**
   * Boolean constants used to pass creation string to stored procedures 
   */
  public static final String TYPE_BOOLEAN_DB2  = "varchar";

  public static final String TYPE_BOOLEAN_ORACLE = "VARCHAR2";

  public static final String TYPE_BOOLEAN_SQL_SERVER = "nvarchar";

  public static final int    TYPE_BOOLEAN_LENGTH = 6;


  /**
   * Date constants used to pass creation string to stored procedures 
   */
  public final static String TYPE_DATE_ORACLE = "DATE";

  public final static String TYPE_DATE_SQL_SERVER = "date";
  
  public final static String TYPE_DATE_DB2 = "date";
  
  public final static int INVALID_TYPE_NUM=-1;
  
  public final static int OBJECT = 0;
  
  public final static int BOOLEAN = 1;

  public final static int INTEGER = 2;

  public final static int FLOAT = 3;

  public final static int DOUBLE = 4;

  public final static int STRING = 5;
  
  public final static int DATE = 6;

  public final static int LONGTEXT = 7;

  public final static int LONGVARCHAR = 8;

  public final static int LONGVARBINARY = 9;

  public final static int BLOB = 10;
  
	/**
	 * The following constant defines the parameters indexing offset.  SQL use 1-based indexing
	 * while JAVA use 0-based indexing, that is why the value is set to 1.
	 */
	public static final int PARAMETER_INDEX_OFFSET = 1;
	
	// Controls whether the result set is closed when the last row is reached.
	private final boolean closeStatementOnLastRow = true;

	private Connection conHdl;
	
	private boolean inTransaction;

	private boolean inService;
	
	private String quoteDelimeter = "'";
	
  /**
   * Boolean to indicate whether or not the connection is user-level. 
   */
  private boolean userConnection = false;

	  
  /** The command logging manager*/
  private OperationsLog execlog = null;

  private boolean autoReconnect = true;

  private boolean autoReexecute = false;

  private Statement nonPreparedQuery;
  
  private ResultSet currentResultSet;
  
  // Holds the query after executeImmediate parameter substitution.
  private String currentQuery;

	private int status;


	/**
	 * The default size of the accessors hash table.
	 */
	private static final int DEFAULT_ACCESSOR_HASH_SIZE = 20;

	/**
	 * The delimeter to use when specifying paramaters to accessors.
	 */
	private static final char JDBC_DELIM = '?';

	private int JDBCdriverType;
	
	/**
	 * A hashtable used by the persistence agent to store
	 * the accessors that have been registered.
	 */
	private Hashtable accessorDir;
	
	/**
	 * Reference to the current accessor.
	 */
	private DBAccessorObject currentAccessor;
	
	/**
	 * This is the default name used in log and error messages. Nothing shown here changes it.
	 */
	private String sessionName ="ICS2WBI";
	
	/**
	 * Type of the session.  Valid values:
	 * <ul>
	 * <li>PERSISTENT_SESSION_WIPS
	 * <li>PERSISTENT_SESSION_BUSOBJS
	 * <li>PERSISTENT_SESSION_REPOSITORY
	 * <li>PERSISTENT_SESSION_FLOW_MONITORING
	 * <li>PERSISTENT_SESSION_SECURITY
	 * <li>PERSISTENT_SESSION_NONE
	 * <li>PERSISTENT_SESSION_TYPE_BOOT_CONNECTION
	 * <li>PERSISTENT_SESSION_TYPE_NORMAL_CONNECTION
	 * <li>PERSISTENT_SESSION_TYPE_RESTRAINED_CONNECTION
	 * </ul>
	 */
	private int sessionType;

    public static final int DB_NONE = 0;

    public static final int DB_SQL_SERVER = 1;

    public static final int DB_SQL_ANYWHERE = 2;

    public static final int DB_ORACLE = 3;

    public static final int DB_INFORMIX = 4;

    public static final int DB_DB2 = 5;

    public static final String DB_SQL_SERVER_STR = "sqlserver";

    public static final String DB_SQL_ANYWHERE_STR = "sqlanywhere";

    public static final String DB_ORACLE_STR = "oracle";

    public static final String DB_DB2_STR = "db2";

    public static final String DB_INFORMIX_STR = "informix";

    public static final int PERSISTENT_SESSION_NONE = -1;

    public static volatile long SLEEP_TIME_LISTENER_THREAD = 0L;

    public static final int PERSISTENT_SESSION_WIPS = 0;

    public static final int PERSISTENT_SESSION_BUSOBJS = 1;

    public static final int PERSISTENT_SESSION_REPOSITORY = 2;

    public static final int PERSISTENT_SESSION_FLOW_MONITORING = 3;

    public static final int PERSISTENT_SESSION_SECURITY = 4;

    public static final int PERSISTENT_SESSION_TYPE_BOOT_CONNECTION = -1;

    public static final int PERSISTENT_SESSION_TYPE_NORMAL_CONNECTION = 0;

    public static final int PERSISTENT_SESSION_TYPE_RESTRAINED_CONNECTION = 1;	

    public static final int MAP_TYPE_MERC_MAPS = 1;

    public static final int MAP_TYPE_NATIVE_MAPS = 2;

    public static final int MAP_TYPE_NONE = 3;
	
    /**
     * Creates a connection wrapper around the given JDBC connection.
     */
    public DtpConnection(Connection connName)
    {
    	// dbConn and conHdl hold the same connection. Metadata is read through dbConn, and
    	// statements and transactions go through conHdl.
    	dbConn = connName;
    	conHdl=connName;
        accessorDir = new Hashtable(DEFAULT_ACCESSOR_HASH_SIZE);
	  // OperationsLog receives this connection while construction is still under way, before init
	  // has loaded the metadata.
	  execlog = new OperationsLog(this);
	  init();
	  
    }

    /**
     * Metadata is read once at construction. On failure both fields stay null and the error is
     * logged only at FINER.
     */
    public void init(){
    	try {
			dtpConnDBMetaData = dbConn.getMetaData();
			dtpConnDBProdName = dbConn.getMetaData().getDatabaseProductName();
		} catch (SQLException e) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,"init",
					CxContext.msgs.generateMsg(5512,1,"init").getMsg());
		}
    }
    
    public void executeSQL(String query)
			throws DtpConnectionException {
		    // A null list and a zero row limit run the query as written, with no parameter
		    // substitution and no row cap.
		    executeImmediate(query,(ArrayList)null ,0);
	  }
    
	/**
	 * Executes the given query.
	 * @param query The SQL query that will be executed.
	 * @param params The parameters be substituted into the SQL query string.
	 * @exception DtpConnectionException Thrown if an internal, server-related error occurs.
	 */
	public void executeSQL(String query, Vector params)
			throws DtpConnectionException {
				executeImmediate(query,params);
	  }
	
	public void executePreparedSQL(String query)
	throws DtpConnectionException {
		executePreparedSQL(query, null);
  }
	
	public void executePreparedSQL(String query, Vector inputData)
	throws DtpConnectionException {

		try {
			// The accessor name embeds the full SQL text. Identical text reuses one prepared
			// statement, while any textual difference registers a new one that stays until
			// released.
			String accessorName = "prepared statement accessor " + query;
			if (!isAccessorRegistered(accessorName)) {
				registerAccessor(accessorName, query);
			}
			doService(accessorName, prepareBlobParameters(inputData), null, null);
		} catch (InterchangeExceptions e) {
			throw new DtpConnectionException(e.getExceptionObject());
		}
}
	
	/**
	 * Every byte[] is wrapped in a stream so setParameters binds it with setBinaryStream. Other
	 * values pass through unchanged. The copy leaves the caller's Vector untouched, and null input
	 * stays null.
	 */
	public ArrayList prepareBlobParameters(Vector inputData){

		if (inputData == null)
			return null;

		ArrayList clone = new ArrayList(inputData);

		for (int i = clone.size() - 1; i >= 0; i--) {
			Object x = clone.get(i);

			if (x instanceof byte[])
				clone.set(i, new java.io.ByteArrayInputStream((byte[])x));
		}

		return clone;
	}
	
	public final void registerAccessor(String accessorName, String accessorContent) 
    		throws PersistentSessionException {
		  registerAccessor(accessorName,  accessorContent,false,null);
    }
	
	/**
	 * Registers the accessor under the given name.
	 *  
	 * @param accessorName The name of the accessor.
	 * @param accessorContent The sql query/name of the stored procedure, 
	 *        incase of stored procedure.
	 * @param reRegister If this is true, old accessor is removed and added again.
	 * @param registrationDate Registration date for the accessor
	 * @exception PersistentSessionException Thrown if an internal, server-related error occurs.
	 */
	private final void registerAccessor(String accessorName, String accessorContent, boolean reRegister, Date registrationDate) 
		throws PersistentSessionException
	{
		ArrayList params = new ArrayList(2);
		params.add(accessorName);
		params.add(accessorContent);
		
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,"registerAccessor",
				CxContext.msgs.generateMsg(6251,1,params).getMsg());
		}

		// Re-registering closes and drops any existing accessor of that name first. Otherwise a
		// duplicate name is an error rather than a replacement.
		if (reRegister) {
			releasePreparedSql(accessorName);
		} else if (accessorDir.containsKey(accessorName)) {
			throw new DuplicateAccessorException(CxContext.msgs.generateMsg(5511,8,accessorName));
		}

		// Create a new accessor object and add it to the hashtable.
    	DBAccessorObject newAccObj = null;
    	try
    	{
    		newAccObj = new DBAccessorObject(accessorName, accessorContent, conHdl, registrationDate );
    	}
    	catch(DBAccessorObjectException dboe)
    	{
    		throw new PersistentSessionException( dboe.getExceptionObject());
    	}
        // The accessor is stored only after construction succeeded, so a failed build leaves no
        // entry behind.
        accessorDir.put( accessorName, newAccObj );
	}

	public void execStoredProcedure( String sProcName, Vector paramData, boolean keepAccessor ) 
	throws DtpConnectionException   
	{
	    
		ArrayList inputData = new ArrayList();
		ArrayList outputData = new ArrayList();
		ArrayList indexOfInputParms = new ArrayList();
		
		UserStoredProcedureParam param = null;
		String ioType;
		int i = 0, numParams = paramData.size();
	
		// Build the accessor content.
		StringBuffer accessorContent = new StringBuffer();
		// The call text has one '?' per entry of paramData, including null entries. For example, 3
		// entries give {call name(?,?,?)}, and 0 entries give {call name()}.
		accessorContent.append("{call " + sProcName + "(" );
		if( numParams > 0 )
		{
			// Loop through the number of parameters.
			for( i = 0; i < numParams - 1; i++ )
			{
				accessorContent.append("?,");
			}
			
			accessorContent.append("?)}");
		}
		else
		{
			accessorContent.append(")}");
		}
		
		// The accessor name depends only on the procedure name. A later call with a different
		// parameter count reuses the accessor registered first, when it was kept.
		String accessorName = "accessor " + sProcName;
		
		// Register the accessor. 
		try {
			// A duplicate registration is expected when the accessor was kept by an earlier call,
			// and it is ignored. Any other registration failure drops the partly registered
			// accessor and aborts.
			registerAccessor(accessorName, accessorContent.toString());
		} catch (DuplicateAccessorException dae) {
		}
		catch (PersistentSessionException e) {
			try
			{
				releasePreparedSql(accessorName);
			}
			catch (PersistentSessionException ep )
			{
			}
			throw new DtpConnectionException(CxContext.msgs.generateMsg(16214,6,sProcName));
		}
		
		// This is used to map User output parameter with internal output parameter.
		int[] outIndex = new int[numParams];
		
		int count = 0;
		
		// Each element of the vector contains a UserStoredProcedureParam object.
		for( i = 0; i < numParams; i++ )
		{
			// Try to cast it.
			try
			{
				param = (UserStoredProcedureParam) paramData.elementAt(i);
			}
			catch( ClassCastException e )
			{
				throw new DtpConnectionException(CxContext.msgs.generateMsg(16215,6," Parameter index = " + i));
				
			}
			
			// If param is null, this param won't be passed to the stored procedure.
			if( param != null )
			{
			
				// This could be either "IN", "OUT" or "INOUT".
				ioType = param.getParamIOType();
				
				// Do we have an input parameter?
				if( ioType.equalsIgnoreCase("IN") || ioType.equalsIgnoreCase("INOUT"))
				{
					// Add it to the input parameter vector.
					inputData.add(param.getParamValue());
					indexOfInputParms.add(new Integer(i));
				}
				
				// Do we have an output parameter?
				if( ioType.equalsIgnoreCase("OUT") || ioType.equalsIgnoreCase("INOUT"))
				{
					// Add it to the output parameter vector.
					outputData.add( param.getContent());
					outIndex[count++] = i;
				}
				else if( !ioType.equalsIgnoreCase("IN"))
				{
					throw new DtpConnectionException(CxContext.msgs.generateMsg(16216,6,param.getParamName(), ioType));
				}
				
			}

		}
		
		try
		{
			// Issue the command.
			doService( accessorName, inputData, outputData, indexOfInputParms );
			
		}
		catch( PersistentSessionException ps_e )
		{
			throw new DtpConnectionException( ps_e.getExceptionObject());
		}
		
		try
		{
			// Set the output parameter if need be.
			// We need to translate the StoredProcedureParam object to a 
			// UserStoredProcedureParam.
			for( i = 0, numParams = outputData.size(); i < numParams; i++ )
			{
				((UserStoredProcedureParam)paramData.elementAt(outIndex[i])).setContent((StoredProcedureParam)outputData.get(i));
			}
		}
		catch( Exception e )
		{
    FFDCFilter.processException( e, CLASSNAME + ".release", "595", this );
			throw new DtpConnectionException(CxContext.msgs.generateMsg(16217,6,e.toString()));
		}
		
		// Should we release the accessor?
		if( keepAccessor == false )
		{
			// Yes we should.
			try
			{
				releasePreparedSql(accessorName);
			}
			catch( PersistentSessionException ep )
			{
  FFDCFilter.processException( ep, CLASSNAME + ".release", "608", this );
				throw new DtpConnectionException(CxContext.msgs.generateMsg(16218,6,sProcName,ep.toString()));
			}

		}
		
	}
	
	public boolean hasMoreRows() throws DtpConnectionException
	{
	  try
	  {
	    return hasMoreElements();
	  }
	  catch(PersistentSessionException ps_e)
	  {
      FFDCFilter.processException( ps_e, CLASSNAME + ".hasMoreRows", "627", this );
	    throw new DtpConnectionException(ps_e.getExceptionObject());
	  }
	}

  /**
   * Returns a copy of the next row from the last given query in the form of a Vector.
   * @see #hasMoreRows
   * @exception DtpConnectionException Thrown if a non-server exception occurs.
   */
  public Vector nextRow() throws DtpConnectionException
  {
    try
    {
      // Rows are copied into a new Vector, so the caller owns the result independently of the
      // cursor.
      return new Vector((Vector)nextElement( false ));
    }
   	catch(PersistentSessionException ps_e)
   	{
      FFDCFilter.processException( ps_e, CLASSNAME + ".nextRow", "644", this );
   	  throw new DtpConnectionException(ps_e.getExceptionObject());
   	}
  }

  /**
   * Begins a transaction.  The transaction must be committed at some 
   * point using <code>commit()</code>, else the actions 
   * taken during the transaction may not be fully applied to the database.
   * 
   * @exception DtpConnectionException Thrown if a non-server exception occurs.
   * @see #commit
   * @see #rollback
   */
  public void beginTran() throws DtpConnectionException
  {
    try
    {
      beginWork();
    }
    catch(PersistentSessionException ps_e)
	  {
      FFDCFilter.processException( ps_e, CLASSNAME + ".beginTran", "661", this );
	    throw new DtpConnectionException(ps_e.getExceptionObject());
	  }
    	
  }

  /**
   * Commits a transaction.
   * Committing a transaction attempts to complete all actions
   * taken so far on the database.
   * 
   * @exception DtpConnectionException Thrown if a non-server exception occurs.
   * @see #beginTran
   * @see #rollback
   */
  public void commit() throws DtpConnectionException
  {
  	try
  	{
  	    // Committing outside a transaction is a no-op, not an error. The warning is written only
  	    // when FINER is enabled.
  	    if (!inTransaction) {
    				if( HAPILogger.LOGGER.isLoggable(Level.FINER)) {
					HAPILogger.LOGGER.logp(Level.WARNING, CLASSNAME,"commit",
						CxContext.msgs.generateMsg(5048,6,sessionName).getMsg());
				}
  			return;
          }
          	
			try {
				conHdl.commit();
			}
			catch (SQLException se) {
				PersistentSessionException pse = new PersistentSessionException(
					JdbcException.getException(se, 8, 5049, sessionName), se);
				if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,"commit",
						JdbcException.getException(se, 8, 5049,
							sessionName).getMsg());
				}
      FFDCFilter.processException( se, CLASSNAME + ".commit", "689", this );
				// A failed commit is tried once more. Only the second failure propagates, and the
				// first is only logged.
				try {
					conHdl.commit();
				}
				catch (SQLException se1) {
        FFDCFilter.processException( se1, CLASSNAME + ".commit", "701", this );
					pse = new PersistentSessionException(
						JdbcException.getException(se1, 8, 5049, sessionName), se1);
					throw pse;
				}
			}
          
			inTransaction = false;

		// The operations log is cleared only after a successful commit, so a failed commit keeps
		// the logged operations.
		execlog.clearContent();
			
		inTransaction = false;
		try { 
      // Auto-commit is restored so statements issued after the transaction commit individually
      // again.
      conHdl.setAutoCommit(true); 
    }
    catch (SQLException se) {
        FFDCFilter.processException( se, CLASSNAME + ".commit", "722", this );
      	throw new PersistentSessionException(
				JdbcException.getException(se, 8, 5051, sessionName), se);
    }
    	}
    	catch(PersistentSessionException ps_e)
    	{
        FFDCFilter.processException( ps_e, CLASSNAME + ".commit", "728", this );
    	  throw new DtpConnectionException(ps_e.getExceptionObject());
    	}

  }

  /**
   * Reverts the database back the state it was prior to a begin transaction.
   * 
   * @exception DtpConnectionException Thrown if a non-server exception occurs.
   * @see #beginTran
   * @see #commit
   */
  public void rollback() throws DtpConnectionException
  {
  	try
  	{
  	  psrollback();
  	}
  	catch(PersistentSessionException ps_e)
  	{
      FFDCFilter.processException( ps_e, CLASSNAME + ".rollback", "746", this );
  	  throw new DtpConnectionException(ps_e.getExceptionObject());
  	}
  }

  /**
   * Returns the number of rows updated after executing a SQL statement
   * outside a transaction.
   */
  public int getUpdateCount() 
  {
    // This returns the count from the most recent immediate query or serviced accessor. It is 0
    // after a row-returning query or a failure.
    execlog.logUpdateCount(updateCount);
    return updateCount;
  }
  
  private int updateCount;

  /**
   * Determines whether or not a transaction is currently active.
   *
   * @return True if the current session is in transaction, false otherwise.
   */
  public boolean inTransaction() 
  {
  	return inTransaction;
  }
  
	/**
	 * Simulates parameter binding for non-prepared SQL Statements.
	 * Replaces the '?' characters in the SQL with string values
	 * specific by the client.
	 *
	 * @param clientQuery The SQL query string to insert parameters into.
	 * @param parms The parameters to insert in to the SQL query.
	 * @return The virtual query created by substituting the client parameter values into the
	 * '?'s in the SQL query.
	 * @exception DtpConnectionException Thrown if a non-server exception occurs.
	 * @see #executeImmediate
	 */
   private final String replaceParms( String clientQuery, ArrayList parms )
   throws DtpConnectionException
	{
		char[] stringChars = new char[clientQuery.length()];
		StringBuffer query = new StringBuffer(clientQuery.length());
                int currParmIndex = 0;

    // With no parameters the query is returned unchanged, so '?' characters in it stay as written.
    if (parms == null)
        return clientQuery;
              
  	clientQuery.getChars(0,clientQuery.length(),stringChars,0);
  	
  	int length = clientQuery.length();
    for( int i = 0; i < length; i++ )
    {
    	// Each '?' consumes the next parameter in order, including a '?' inside a quoted literal
    	// in the query text. A query with more '?' than parameters fails in parms.get with
    	// IndexOutOfBoundsException. Extra parameters are silently ignored.
    	if (stringChars[i] == JDBC_DELIM) {
    		Object obj=parms.get(currParmIndex++);    	
        	if (obj instanceof String) {
			// Double embedded quote delimiters so the value stays a single literal.
			String value = ((String) obj).replace(quoteDelimeter, quoteDelimeter + quoteDelimeter);
			// Merant SQL Server connections get an N prefix so the literal is sent as a national
			// (Unicode) string, for example N'abc'.
			if( JDBCdriverType == DRIVER_TYPE_MERANT_SS){
				String param = "N" + quoteDelimeter + value + quoteDelimeter;
				query.append(param);
			}
			else {
		    	   query.append(quoteDelimeter + value + quoteDelimeter);
			}
		}
        	else if (obj instanceof Integer)
        		query.append(((Integer) obj).intValue());
		else if(obj instanceof Long) 
				query.append(((Long) obj).longValue());
		else if (obj instanceof Double)
				query.append(((Double) obj).doubleValue());
		else if (obj instanceof Float)
				query.append(((Float) obj).floatValue());
        	else if (obj instanceof CxSqlNull)
        		query.append("null");
            else if (obj == null) {				
                query.append("null");
            }
        	else throw new DtpConnectionException(
					CxContext.msgs.generateMsg(5020,6,Integer.toString(currParmIndex-1),clientQuery));
    	}	else 
    		query.append(stringChars[i]);  
    }
    
	return(query.toString());
	}
	

   /**
    * Executes a non-prepared SQL statement.
    *
    * @param clientQuery The SQL query to execute.
    * @exception DtpConnectionException Thrown if a non-server exception occurs.
    */
   public final void executeImmediate( String clientQuery )
                  throws DtpConnectionException

   {
   			
   		this.executeImmediate( clientQuery, (ArrayList) null );
  	}

        /**
         * Executes a dynamic SQL query.
         * @param query The SQL query string.
         * @param parms An ArrayList of object parameters that are being passed to fill in the ?'s
         * in the SQL query statement.
	 * @exception DtpConnectionException Thrown if a non-server exception occurs.
         */
        public final void executeImmediate(String query, ArrayList parms)
                throws DtpConnectionException
        {
		executeImmediate(query, parms, 0);
	}

  private final void executeImmediate( String clientQuery, ArrayList parms, int maxrows)
								throws DtpConnectionException 
  {
    
				StringBuffer    query    = new StringBuffer(clientQuery.length() );
				query.append(clientQuery );
				
				// The update count is reset first, so a query that returns rows, or one that
				// fails, leaves getUpdateCount at 0.
				updateCount=0;
			 
			    // The expanded query is kept in currentQuery so later cursor errors can name it
			    // when no accessor is current.
			    currentQuery = replaceParms(clientQuery, parms);
				
			    if( HAPILogger.LOGGER.isLoggable(Level.FINER)) {
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,"executeImmediate",
						"Executing add hoc query: " +  currentQuery);
			    }

				execlog.logExecuteImmediate( currentQuery, maxrows);

				try 
				{
					// One plain Statement is created lazily and reused for every immediate query.
					// Executing a new query on it closes the result set obtained from the previous
					// one.
					if( nonPreparedQuery == null ) 
					{
					  nonPreparedQuery = conHdl.createStatement();
					}
					
					// A maxrows of 0 means no row limit. Every public path passes 0.
					nonPreparedQuery.setMaxRows(maxrows);
					
					// A true result means a result set was produced, and that result set becomes
					// the cursor read by hasMoreRows and nextRow. A false result means an update
					// count was produced, and currentResultSet is left untouched.
					if (nonPreparedQuery.execute(currentQuery)) 
					{
					  currentResultSet = nonPreparedQuery.getResultSet();
					  if( currentResultSet == null) 
					  {
	        			throw new DtpConnectionException(JdbcException.getException(null, 9, 5506, currentQuery ));
					  }
					  	
					} 
					else 
					{ 
					 	  updateCount = nonPreparedQuery.getUpdateCount();
					}
					execlog.logSuccessFlag();
				} 
				catch (SQLException se) 
				{
					// The success flag is logged on the failure path as well, so the operations
					// log entry is closed either way.
					execlog.logSuccessFlag();
					FFDCFilter.processException( se, CLASSNAME + ".executeImmediate", "930", this );
	        		throw new DtpConnectionException(JdbcException.getException( se, 8, 5518, currentQuery));
				} 
        
		
   }

    /**
     * Executes dynamic SQL query with Vector representation of the parameters. 
     * Also CxSqlNull objects are allowed if user wants to set field as database NULL.  
     * It is translated to the ArrayList cxParms, because that is what the underlying system eventually creates
     * to pass down the database.
     * @param clientQuery the SQL query string.
     * @param parms a Vector of parameter objects (substituted into '?'s in query).
     * @exception DtpConnectionException Thrown if a non-server exception occurs.
     */
    public final void executeImmediate(String clientQuery, Vector parms)
    								   throws DtpConnectionException
	{
			
			int maxrows = 0;

		// Translate the Vector to an ArrayList.
		if ( null != parms &&
		     0 != parms.size() ) 
		{
			// The Vector is copied into an ArrayList for the shared path. An empty Vector skips
			// substitution, so '?' characters in the query stay literal.
			ArrayList cxParms = new ArrayList(parms.size());
			for ( int i = 0, size = parms.size(); i < size; i++ ) 
			{
				cxParms.add( parms.elementAt(i) );

			}
			executeImmediate(clientQuery, cxParms, maxrows);
			
			cxParms.clear();
			cxParms = null;
		} 
		else 
		{
			executeImmediate( clientQuery );
		}
	}


            private final void releasePreparedSql( String accessorName )
		throws PersistentSessionException
        {

    	    // Releasing an unknown name does nothing.
    	    if ( accessorDir.containsKey(accessorName) ) 
    	    {
            	DBAccessorObject accessor = null;
            	try
           		{
                	accessor = (DBAccessorObject)accessorDir.get( accessorName );
                	PreparedStatement stmtHdl = accessor.getStmtHandle();
					if(stmtHdl!=null)
						stmtHdl.close();
                	stmtHdl=null;
              	  	accessorDir.remove(accessorName);
        	}
 
            	catch (SQLException se) {
                	// The entry is removed even when closing fails, so a broken statement handle
                	// is never handed out again.
                	accessorDir.remove(accessorName);  // Object is probably hosed, so remove it anyway

          
                	FFDCFilter.processException( se, CLASSNAME + ".releasePreparedSql", "991", this );

                	if( HAPILogger.LOGGER.isLoggable(Level.FINER)) {
						HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,"releasePreparedSql",
							CxContext.msgs.generateMsg(5507,4,accessorName).getMsg());
					}
          	}

        	}
        }
        
                    public final void doService( String accessorName, 
                     ArrayList data,
                          ArrayList outputData, 
                                    ArrayList indexOfInputParms)
                          		throws PersistentSessionException
         {
				this.inService = true;
                // variables for PreparedStatement and CallableStatement
                PreparedStatement stmtHdl   = null;
                ResultSet   result  = null;
                DBAccessorObject accObject = null;
                boolean outputParamsExpected = false;

           			// Reset for the same reason as in executeImmediate: only an update path sets a
           			// nonzero count.
           			updateCount = 0;
           				
				// Check to see if hash is available ...
			  accObject = (DBAccessorObject)accessorDir.get( accessorName );
			  
                        // An accessor must be registered before it can be serviced. An unknown
                        // name fails here before anything is logged or executed.
                        if ( null == accObject ) 
			{
			  	throw new PersistentSessionException( JdbcException.getException( null, 9, 5504, accessorName));
                                   
			}
			ArrayList params = new ArrayList(2);
			params.add(accessorName);
			params.add(accObject.getAccessor());

			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,"doService",
					CxContext.msgs.generateMsg(6250,1,params).getMsg());
			}
			if (outputData != null && outputData.size() != 0)
                            outputParamsExpected = true;

			execlog.logDoService( accessorName, data,
				outputData, indexOfInputParms );

			try 
			{
				stmtHdl = accObject.getStmtHandle(); // Try to chase down this handle.
                               
                                // An accessor without a prepared handle is run as a plain update
                                // on a throwaway statement. In that case data and outputData are
                                // ignored.
                                if ( stmtHdl == null)
	    			{
				  Statement stmt2 = conHdl.createStatement();
				  try {
				    updateCount = stmt2.executeUpdate(accObject.getAccessor());
				  } finally {
				    stmt2.close();
				  }
				  // Any open cursor is closed after an update, so hasMoreRows returns false
				  // instead of reading rows from an older query. A close failure is ignored
				  // because the reference is dropped anyway.
				  if(null != currentResultSet)
				  {
					  try{
					        currentResultSet.close();
					     }
					     catch(SQLException se)
					     {}
					     currentResultSet = null;
				  }
				  currentAccessor = accObject;
				  return;
				}			
			
				// Inputs are bound before output parameters are registered. Both must be set on
				// the handle before it executes.
				if (data != null)
					setParameters(stmtHdl, data, indexOfInputParms);
					
				if (outputParamsExpected)
				{
				  // Output parameters are only possible on a stored procedure call, which is cast
				  // to CallableStatement in registerOutputParameters. Any other accessor is
				  // rejected here.
				  if (!accObject.isStoredProcedureCall()) {
				    throw new PersistentSessionException(
							CxContext.msgs.generateMsg(5028,7,accObject.getAccessor()));
				    
				  }
                                    Vector outputDataVector = new Vector();
                                    outputDataVector.addAll(outputData);
                                    registerOutputParameters(accObject, outputDataVector);
				}

				// See if we have an update.
				if( accObject.isUpdate())
				{


					updateCount = stmtHdl.executeUpdate();
				  if(null != currentResultSet)
				  {
					  try{
							currentResultSet.close();
						 }
						 catch(SQLException se)
						 {}
						 currentResultSet = null;
				  }				  				  
				  currentAccessor = accObject;                                   
				  return;

				}
				
				else 
				{
					// execute() returning true means the first result is a result set.
					if (stmtHdl.execute() == true) 
					{
                                            // For a stored procedure, any result sets are drained
                                            // and discarded and the cursor is cleared. Rows
                                            // returned by a procedure are therefore never visible
                                            // through nextRow.
                                            if (accObject.isStoredProcedureCall())
			                    {
                                          clearResultSets(stmtHdl);
				  if(null != currentResultSet)
							{
								try{
							   currentResultSet.close();
							 }
							 catch(SQLException se)
							 {}
							   currentResultSet = null;							   
						    }                                          
                                        }
                                        else
                                        {
						// For a plain query the new result set replaces the cursor.
						result = stmtHdl.getResultSet();
						if (result == null) {
						  throw new PersistentSessionException( JdbcException.getException( null, 9, 5506, null ));
						} else	{
						  currentResultSet = result;
						updateCount = 0;
                                          }
							
						}
					} 
					else {
                                            // If a non-procedure statement returns no result set,
                                            // the current cursor is kept, and the update count
                                            // stays 0.
                                            if(accObject.isStoredProcedureCall())
			                {
						updateCount = stmtHdl.getUpdateCount();
				  if(null != currentResultSet)
							{
							  try{
									currentResultSet.close();
								 }
								 catch(SQLException se)
								 {}
								 currentResultSet = null;
						}				  			                	
			}
						}
					
			          currentAccessor = accObject;                	
                                // Output values are read only after execution. This path is
                                // reached only when execute() ran, not for accessors marked as
                                // updates, whose return at 1015 skips fetching.
                                if (outputParamsExpected) {
                                    Vector outputDataVector = new Vector();
                                    outputDataVector.addAll(outputData);
                                    fetchOutputParameters(accObject, outputDataVector);
                                }
				}

				return;
			} 
			catch (SQLException se) 
			{
				PersistentSessionException pse = new PersistentSessionException(
                	                            JdbcException.getException( se, 8, 5507, accessorName ), se);

				throw pse;

			} 
			catch (Exception e) 
			{
				// Non-SQL failures, such as a bad parameter type or a rejected output format, are
				// rethrown carrying only their message text.
				throw new PersistentSessionException(e.getMessage());
			}
	   
		}


    /**
     * Sets the parameters for a prepared statement and converts the objects
     * into an SQL input stream of parameters.
     *
     * @param preparedStmtHdl The prepared statement to set the parameters on.
     * @param params An ArrayList containing the parameters to apply to the prepared SQL.
     * @param indexOfInputParms The statement positions of the parameters, or null or empty
     * when the parameters are in statement order.
     * @exception Exception Thrown if any internal exception occurs.
     * @see #doService
     */
    private final void setParameters( PreparedStatement preparedStmtHdl, ArrayList params, ArrayList indexOfInputParms
			  )
			  throws Exception
             {
		Object paramObject = null;
		CxSqlNull nullObject = null;
		InputStream is = null;
		int realIndex = 0;
		int numParams = params.size();

		// Parameters are cleared before binding. The statement handle is cached in the accessor
		// and reused, so values from the previous call would otherwise remain on positions this
		// call does not set.
		preparedStmtHdl.clearParameters();
		
                for(int i = 0; i < numParams; i++) {
    	
                    // With no index list the i-th value goes to the i-th placeholder. Otherwise
                    // indexOfInputParms maps each value to its placeholder. For example, with
                    // parameters IN, OUT, INOUT, the list is [0, 2], so the two values bind to
                    // indexes 1 and 3.
                    if (indexOfInputParms == null || indexOfInputParms.size() == 0 )
                    	realIndex = i;
                    else    
                    	realIndex = ((Integer)indexOfInputParms.get(i)).intValue();
                    	
                    paramObject = params.get(i);
       
                    // A null value is skipped rather than bound as NULL. Its placeholder keeps no
                    // value, because clearParameters ran first, so callers must pass CxSqlNull to
                    // send a database NULL.
                    if(paramObject != null) {
                        if (paramObject instanceof CxSqlNull) {
                            nullObject =  (CxSqlNull)paramObject;
                            // Parameter positions in JDBC start at 1, so statement position 0
                            // binds to index 1. A CxSqlNull binds a typed SQL NULL through
                            // getSQLType, which throws for a type number outside OBJECT..BLOB.
                            preparedStmtHdl.setNull( (realIndex + PARAMETER_INDEX_OFFSET), getSQLType( nullObject.getTypeNum()));
                        }
                        else if (paramObject instanceof InputStream) {
                            is = (InputStream) paramObject;
                            int length = 0;

                            // The stream is rewound before its length is read, so a stream already
                            // consumed by an earlier execution of the same accessor is sent again
                            // from its start. For the ByteArrayInputStream built by
                            // prepareBlobParameters, reset returns to position zero and available
                            // then gives the full array length.
                            is.reset();

                            length = is.available();

                            // The length passed is whatever available() reports after the reset.
                            // It matches the full content only for streams whose available()
                            // counts every remaining byte, as a ByteArrayInputStream does.
                            preparedStmtHdl.setBinaryStream( (realIndex + PARAMETER_INDEX_OFFSET), is, length);
                        }
                        else
                            preparedStmtHdl.setObject((realIndex + PARAMETER_INDEX_OFFSET), paramObject);
                    }
				}
                    // Help gc
                    nullObject = null;
                    paramObject = null;
	    }

 	private final int getSQLType(int cxType) throws Exception {
            
            int retType = 0;
			
			// BOOLEAN and OBJECT both map to Types.OTHER, and LONGTEXT maps to VARCHAR. Any number
			// outside 0 to 10 throws.
			switch( cxType ){
				case OBJECT:
					retType = Types.OTHER;
					break;
				case BOOLEAN:
					retType = Types.OTHER;
					break;
				case INTEGER:
					retType = Types.INTEGER;
					break;
				case FLOAT:
					retType = Types.FLOAT;
					break;
				case DOUBLE:
					retType = Types.DOUBLE;
					break;
				case STRING:
					retType = Types.VARCHAR;
					break;
				case DATE:
					retType = Types.DATE;
					break;
				case LONGTEXT:
                                        retType = Types.VARCHAR;
					break;
				case LONGVARCHAR:
					retType = Types.LONGVARCHAR;
					break;
				case LONGVARBINARY:
					retType = Types.LONGVARBINARY;
					break;
				case BLOB:
					retType = Types.BLOB;
					break;
				default:
					throw new Exception();
			}
			
			return retType;
	}

 	private final void registerOutputParameters(DBAccessorObject accObject, Vector outParams) throws Exception {
		
            Object obj = null;
                
            CallableStatement sprocHdl = (CallableStatement)accObject.getStmtHandle();
            // First, determine the type of the parameters.
            Enumeration eNum = outParams.elements();
            // The first non-null element decides which of the two output-parameter forms the whole
            // list is treated as. A list that is empty or all null registers nothing.
            while (eNum.hasMoreElements()) {
                obj = eNum.nextElement();
                if (obj != null)
                    break;
            }
            if(obj == null)
                return;
			
            if(obj instanceof StoredProcedureParam) {
                int numParams = outParams.size();
                    
                for(int i = 0; i < numParams; i++) {
                    StoredProcedureParam paramObject = (StoredProcedureParam)outParams.elementAt(i);
                    if(paramObject != null) {
                        // StoredProcedureParam carries its own statement index and JDBC type, so
                        // list order does not matter here.
                        sprocHdl.registerOutParameter(paramObject.getParamIndex(), paramObject.getParamDataTypeJDBC());
                    }
                }
            }
            else if(obj instanceof StoredProcedureOutParam) {
                int numParams = outParams.size();

                for(int i = 0; i < numParams; i++) {
                    StoredProcedureOutParam paramOutObject = (StoredProcedureOutParam)outParams.elementAt(i);
                    if(paramOutObject != null) {
                        // StoredProcedureOutParam carries a type name string, which
                        // getSQLTypeFromSQLStringDataType converts to a JDBC type.
                        sprocHdl.registerOutParameter(paramOutObject.getParameterIndex(), getSQLTypeFromSQLStringDataType(paramOutObject.getDataType()));
                    }
                }
            }
            else 
                throw new Exception("Output parmeter for stored procedure is not in right format.");
    }

    private final int getSQLTypeFromSQLStringDataType(String sqlStringDataType) {
	// A type name that matches nothing maps to Types.OTHER. Varchar and boolean names match by
	// prefix, so a sized name such as VARCHAR2(255) still maps to VARCHAR. The other names must
	// match exactly, ignoring case.
	int retType = Types.OTHER;
	if(sqlStringDataType.equalsIgnoreCase(DtpConnection.TYPE_FLOAT_ORACLE) || sqlStringDataType.equalsIgnoreCase(DtpConnection.TYPE_FLOAT_SQL_SERVER) || sqlStringDataType.equalsIgnoreCase(DtpConnection.TYPE_FLOAT_DB2) )
            retType = Types.FLOAT;
        else if(sqlStringDataType.equalsIgnoreCase(DtpConnection.TYPE_INTEGER_DB2) || sqlStringDataType.equalsIgnoreCase(DtpConnection.TYPE_INTEGER_SQL_SERVER) || sqlStringDataType.equalsIgnoreCase(DtpConnection.TYPE_INTEGER_ORACLE))
            retType = Types.INTEGER;
        else if(sqlStringDataType.equalsIgnoreCase(DtpConnection.TYPE_FLOAT_ORACLE) || sqlStringDataType.equalsIgnoreCase("double") || sqlStringDataType.equalsIgnoreCase("double") )
            retType = Types.DOUBLE;
        else if(sqlStringDataType.toLowerCase().startsWith(DtpConnection.TYPE_VARCHAR_ORACLE.toLowerCase()) || sqlStringDataType.toLowerCase().startsWith(DtpConnection.TYPE_VARCHAR_SQL_SERVER.toLowerCase()) || sqlStringDataType.toLowerCase().startsWith(DtpConnection.TYPE_VARCHAR_DB2.toLowerCase()))
            retType = Types.VARCHAR;
        else if(sqlStringDataType.toLowerCase().startsWith(DtpConnection.TYPE_BOOLEAN_ORACLE.toLowerCase()) || sqlStringDataType.toLowerCase().startsWith(DtpConnection.TYPE_BOOLEAN_SQL_SERVER.toLowerCase()) || sqlStringDataType.toLowerCase().startsWith(DtpConnection.TYPE_BOOLEAN_DB2.toLowerCase()))
            retType = Types.VARCHAR;
        else if(sqlStringDataType.equalsIgnoreCase(DtpConnection.TYPE_DATE_ORACLE) || sqlStringDataType.equalsIgnoreCase(DtpConnection.TYPE_DATE_SQL_SERVER) || sqlStringDataType.equalsIgnoreCase(DtpConnection.TYPE_DATE_DB2))
            retType = Types.DATE;
        return retType;
	}
 	
 	private final void fetchOutputParameters(DBAccessorObject accObject, Vector outParams) throws Exception {
 		
            Object obj = null;
            CallableStatement sprocHdl = (CallableStatement)accObject.getStmtHandle();
            // First, determine the type of the parameters.
            Enumeration eNum = outParams.elements();
            // The form is chosen exactly as in registerOutputParameters, so both methods walk the
            // list in the same form.
            while (eNum.hasMoreElements()) {
                obj = eNum.nextElement();
                if (obj != null)
                    break;
            }
            if(obj == null)
                return;
			
            if(obj instanceof StoredProcedureParam) {
                int numParams = outParams.size();

                for(int i = 0; i < numParams; i++) {
                    StoredProcedureParam paramObject = (StoredProcedureParam)outParams.elementAt(i);
                    if(paramObject != null) {
                        int index = paramObject.getParamIndex();
                        Object value = sprocHdl.getObject(index);
                        
                        // Integer parameters may come back as BigDecimal.
                        int type = paramObject.getParamDataTypeJDBC();
                        // The value is narrowed with BigDecimal.intValue, which drops any fraction
                        // and keeps only the low 32 bits of a larger number.
                        if (type == Types.INTEGER && value instanceof BigDecimal) {
                            value = new Integer(((BigDecimal)value).intValue());
                        }
                        paramObject.setParamValue(value);
                    }
                }
            }
            else if(obj instanceof StoredProcedureOutParam) {
                int numParams = outParams.size();
                        
                for(int i = 0; i < numParams; i++) {
                    StoredProcedureOutParam paramOutObject = (StoredProcedureOutParam)outParams.elementAt(i);
                    if(paramOutObject != null) {
                        // The raw driver object is stored without any numeric conversion.
                        paramOutObject.setValue(sprocHdl.getObject(paramOutObject.getParameterIndex()));
                    }
                }
            }
            else 
                throw new Exception("Output parmeter for stored procedure is not in right format.");
    }


	/**
	 * Starts the next unit of work.
	 *
	 * @exception PersistentSessionException Thrown if an internal
	 * database exception occurs.
	 */
   private final void beginWork()
   throws PersistentSessionException
   {
    // Transactions cannot be nested. A second begin fails instead of silently joining the first.
    if (inTransaction) 		
    {
      PersistentSessionException pse = new PersistentSessionException(
			CxContext.msgs.generateMsg(5026,8));

	  throw pse;
    }

    // The operations log starts empty for each transaction.
    execlog.clearContent();
    
  try {
            // Disabling auto-commit is what opens the transaction on the JDBC connection. It is
            // retried once, and inTransaction is set only once it has succeeded.
            conHdl.setAutoCommit(false);
       }
  catch (SQLException se) {
    	  PersistentSessionException pse = new PersistentSessionException(
				JdbcException.getException(se, 8, 5516, null), se);
    	    // Retry once before giving up.
    	    try {
        	  conHdl.setAutoCommit(false);
    	    }
			catch (SQLException e)
			    {
			pse = new PersistentSessionException(
					JdbcException.getException(e, 8, 5516, null), e);
 	  throw pse;
			    }
    }
      
    inTransaction = true;
	}

private void clearResultSets(PreparedStatement stmtHdl) throws SQLException {

            // getMoreResults is advanced until it reports no further result set. Only the result
            // set still current at that point is closed.
            while(stmtHdl.getMoreResults()) {
            }

            ResultSet result = stmtHdl.getResultSet();
            if(result == null)
                return;
            else
                result.close();

        }


  /**
   * Retrieve the session name.
   */
  public final String getName()
  {
    return sessionName;
        }

  
	/**
	 * Indicates if the cursor that was last returned by an executeImmediate or
	 * doService statement has more elements to be retrieved.
	 *
	 * @exception PersistentSessionException Thrown if an internal,
	 * server-related error occurs.
	 * @return true if hasMoreRecords, false otherwise.
	 * @see #nextElement
	 */
   private final boolean hasMoreElements( )
       throws PersistentSessionException
	{
		boolean		hasMoreRecords = false;

		// if resultset is null, things have been closed before, return
		if (currentResultSet == null) {
			return false;
		}

		execlog.logQueryStatementFlag();

		try 
		{
			// When the last row has been passed, the cursor is closed and cleared, so a further
			// call returns false without touching the closed result set.
			hasMoreRecords = currentResultSet.next();
			
			 if (!hasMoreRecords && closeStatementOnLastRow) {
			    try {
			      currentResultSet.close();
			    } catch (SQLException e) {
			    }
			    currentResultSet = null;
			  }
			return hasMoreRecords;
		} 
		catch (SQLException se) 
		{
			PersistentSessionException pse = new PersistentSessionException(
				                JdbcException.getException(se, 6, 5507, currentAccessor!= null ? currentAccessor.getName() : currentQuery), se);

            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,"commit",
		  			JdbcException.getException(se, 6, 5507, currentAccessor != null ? currentAccessor.getName() : currentQuery ).getMsg());
            }
		/*
		 * we are asking the problem connection to move beyond the cursor
		 * position, if this causes exception, the connection is bad.
		 */
			try {
				hasMoreRecords = currentResultSet.next();
									 if (!hasMoreRecords && closeStatementOnLastRow) {
					     try {
					       currentResultSet.close();
					     } catch (SQLException e) {
					     }
					     currentResultSet = null;
					   }				
					return hasMoreRecords;
			}
			catch (SQLException se1) {
				pse = new PersistentSessionException(
						JdbcException.getException(se1, 6, 5507, currentAccessor != null ? currentAccessor.getName() : currentQuery), se1);
				throw pse;
			}
		}
	}


	/**
	 * Returns the next row contained in the cursor.
	 *
	 * @exception PersistentSessionException Thrown if an internal,
	 * server-related error occurs.
	 * @return The next row from the cursor as a Vector.
	 * @see #hasMoreElements
	 */
   private final Object nextElement( boolean truncateNumeric )
	  throws PersistentSessionException 
	{
    List recordImpl = new Vector();
		ResultSetMetaData rsmd = null;
		int numCols = 0;
		int columnType = 0;
		Object columnValue = null;

		// Reading a row requires an open cursor. Calling nextRow before a query, or after
		// hasMoreRows returned false, fails here.
		if( currentResultSet == null )
		{
			throw new PersistentSessionException( JdbcException.getException( null, 9, 5508, null));
		}
		
		try 
		{
			rsmd = currentResultSet.getMetaData();
		  	numCols  = rsmd.getColumnCount();

			for( int i = 1; i <= numCols; i++ ) 
			{
				columnType = rsmd.getColumnType(i);
				
				// Long binary columns are returned as streams tied to the open result set, so they
				// must be read before the cursor moves on.
				if (columnType == Types.LONGVARBINARY)
						recordImpl.add(currentResultSet.getBinaryStream(i));
				 else if( columnType != Types.VARCHAR && columnType != Types.CHAR ) 
	  			{
  					columnValue = currentResultSet.getObject( i );
	  			    	if( currentResultSet.wasNull() == true )
			    	  	{
    		  			recordImpl.add( null );
      			}
	  		    	else if( columnType == Types.NUMERIC ||
   	      					 columnType == Types.DECIMAL)
    			{
					// With truncation on, a NUMERIC or DECIMAL value becomes an Integer through
					// intValue, dropping the fraction. For example, 12.75 becomes 12. nextRow
					// always passes false.
					if( truncateNumeric && columnValue instanceof java.math.BigDecimal ) 
					{
			        	recordImpl.add( new Integer( ((java.math.BigDecimal)columnValue).intValue() ));
					}
					else 
					{
						recordImpl.add( columnValue );
					}
				
      		}
	  			else 
	  			{
		        	recordImpl.add( columnValue );
	  			}
	   		}
				else
					recordImpl.add( currentResultSet.getString( i ));

			}
			execlog.logTwoWayFlag();
			return recordImpl;
		} 
		catch (SQLException se) 
		{
			PersistentSessionException pse = new PersistentSessionException(
				JdbcException.getException(se, 6, 5507, currentAccessor != null ? currentAccessor.getName() : currentQuery ), se);

			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,"commit",
						JdbcException.getException(se, 6, 5507, 
							currentAccessor != null ? currentAccessor.getName() : currentQuery).getMsg());
			}
		/*
		 * we are asking the problem connection to move beyond the cursor
		 * position, if this causes exception, the connection is bad.
		 */
			try {
				recordImpl.clear();
				rsmd = currentResultSet.getMetaData();
			  numCols  = rsmd.getColumnCount();

				for( int i = 1; i <= numCols; i++ ) 
				{
					columnType = rsmd.getColumnType(i);
					
					if (columnType == Types.LONGVARBINARY)
							recordImpl.add(currentResultSet.getBinaryStream(i));
					 else if( columnType != Types.VARCHAR && columnType != Types.CHAR ) 
		  			{
	  					columnValue = currentResultSet.getObject( i );
		  			    	if( currentResultSet.wasNull() == true )
				    	  	{
	    		  			recordImpl.add( null );
	      			}
		  		    	else if( columnType == Types.NUMERIC ||
    	      					 columnType == Types.DECIMAL)
      					{
						if( truncateNumeric && columnValue instanceof java.math.BigDecimal ) 
						{
				        	recordImpl.add( new Integer( ((java.math.BigDecimal)columnValue).intValue() ));
						}
						else 
						{
							recordImpl.add( columnValue );
						}
					
     				}
	  				else 
	  				{
		        		recordImpl.add( columnValue );
	  				}
		   		}
					else
						recordImpl.add( currentResultSet.getString( i ));

				}
				execlog.logTwoWayFlag();
				return recordImpl;				
			}
			catch (SQLException se1) {
				pse = new PersistentSessionException(
						JdbcException.getException(se1, 6, 5507, currentAccessor != null ? currentAccessor.getName() : currentQuery), se1);
				throw pse;
			}
		}
	}

	/**
	 * Rolls back the current transaction and restores auto-commit.
	 *
	 * @exception PersistentSessionException Thrown if an internal,
	 * server-related error occurs.
	 */
   private final void psrollback() 
          throws PersistentSessionException 
   {

    // Rolling back with no active transaction logs at SEVERE and returns normally.
    if (!inTransaction) {
    	if( HAPILogger.LOGGER.isLoggable(Level.SEVERE)) {
	  	HAPILogger.LOGGER.logp(Level.SEVERE, CLASSNAME,"psrollback",
			CxContext.msgs.generateMsg(5048,6,sessionName).getMsg());
		}
  		return;	// not treated as an error
      }

			// The flag is cleared before the rollback is attempted, so the session leaves the
			// transaction even if the database rollback fails.
			inTransaction = false;
		
		execlog.clearContent();

	    	inTransaction = false;

			try
				{
			// A failed rollback is logged and thrown before auto-commit is restored, since
			// restoring it would commit the work the rollback was to undo.
			conHdl.rollback();
				}
				  catch (SQLException se) {
						PersistentSessionException pse = new PersistentSessionException(
							JdbcException.getException(se, 8, 5050, sessionName), se);

						if (HAPILogger.LOGGER.isLoggable(Level.SEVERE)) {
							HAPILogger.LOGGER.logp(Level.SEVERE, CLASSNAME,"psrollback",
								JdbcException.getException(se, 8, 5050, sessionName).getMsg());
						}
						throw pse;
				  }

    			// Restoring auto-commit is retried once. Only a second failure is thrown.
    			try { conHdl.setAutoCommit(true); }
    			catch (SQLException se) {
				new PersistentSessionException(
					              JdbcException.getException(se, 8, 5051, sessionName), se);

				if (HAPILogger.LOGGER.isLoggable(Level.SEVERE)) {
					HAPILogger.LOGGER.logp(Level.SEVERE, CLASSNAME,"psrollback",
						JdbcException.getException(se, 8, 5051, sessionName).getMsg());
				}

				// Retry once before giving up.
				try { 
				       conHdl.setAutoCommit(true); 
				} catch (SQLException exc) {
            FFDCFilter.processException( exc, CLASSNAME + ".psrollback", "1995", this );
				throw new PersistentSessionException(
			              JdbcException.getException(se, 8, 5051, sessionName), se);
				}
    			}
      }
  
	/**
	 * A registered name with no stored accessor counts as not registered.
	 */
	public boolean isAccessorRegistered(String accessorName) {
		// Check to see if hash is available ...
		return accessorDir!=null && accessorDir.get( accessorName ) != null;
	}

	public void setUserConnection(boolean val) {
    userConnection = val;
  }
	
  /**
   * Closes the current result set, if any.
   */
  public final void flush() throws PersistentSessionException {
  	
    // Closing failures propagate, but currentResultSet is cleared only on success, so a failed
    // flush leaves the reference in place.
    if( currentResultSet != null ) {
      try {
        currentResultSet.close();
      } catch( SQLException se ) {
  FFDCFilter.processException( se, CLASSNAME + ".flush", "2042", this );
        if( HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	  		HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,"flush",
				CxContext.msgs.generateMsg(5046,4,sessionName).getMsg());
      	}
        PersistentSessionException pse = new PersistentSessionException(
					JdbcException.getException(se, 6, 5516, null), se);
        throw pse;
      }
      
    }
  	
    currentResultSet = null;
    
  }
  
	/**
	 * Releases the connection by
	 * <ul>
	 * <li> Resetting the session state.
	 * <li> Rolling back if a transaction is still in process.
	 * </ul>
	 */
  public final void release() {
      // The session flags return to their initial values before the connection is reused.
      inService = false;
      execlog.clearContent();
      autoReconnect = true;
      autoReexecute = false;
      userConnection = false;
			  // A transaction still open at release is rolled back and auto-commit is restored;
			  // a failed rollback leaves auto-commit off, since restoring it would commit the work.
			  // Failures are logged but never thrown, so release always completes.
			  if( inTransaction ) 
				{
          inTransaction = false;
			  			
		  	inTransaction = false;

          if( conHdl != null )
              {
              try {
                if( HAPILogger.LOGGER.isLoggable(Level.WARNING)) {
                    HAPILogger.LOGGER.logp(Level.WARNING, CLASSNAME,"release",
                        CxContext.msgs.generateMsg(5033,4).getMsg());
                }
            	conHdl.rollback();
             } catch (Exception ex) {
           		FFDCFilter.processException( ex, CLASSNAME + ".release", "2099", this );
                if( HAPILogger.LOGGER.isLoggable(Level.WARNING)) {
                    HAPILogger.LOGGER.logp(Level.WARNING, CLASSNAME,"release",
                        CxContext.msgs.generateMsg(5034,4).getMsg());
                }
                return;
             }
             			
  			try {
  			    conHdl.setAutoCommit(true); 
  			} catch (Exception ex) {
                FFDCFilter.processException( ex, CLASSNAME + ".release", "2109", this );
                if( HAPILogger.LOGGER.isLoggable(Level.SEVERE)) {
                    HAPILogger.LOGGER.logp(Level.SEVERE, CLASSNAME,"release",
                        JdbcException.getException(ex, 8, 5051, sessionName).getMsg());
                }
            }
          }
        }

				// A released object that is neither in use nor a boot connection returns here. The
				// in-use case falls through to the same end of the method.
				if( status != OBJECT_IN_USE &&
				sessionType != PERSISTENT_SESSION_TYPE_BOOT_CONNECTION )
				{
				  return;
				}
            
  }


}
