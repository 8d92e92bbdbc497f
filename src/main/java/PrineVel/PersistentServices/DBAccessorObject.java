package PrineVel.PersistentServices;

import PrineVel.Exceptions.DBAccessorObjectException;
import PrineVel.HAPILogger;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.logging.Level;

public class DBAccessorObject
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	private static final String CLASSNAME = DBAccessorObject.class.getName();

	public static final String SELECT_STRING  = "select";
	public static final String CALL_STRING = "{call";
	public static final String CALL_STRING_WITH_RETURN = "?";

	private String 							name;					// name of the accessor
	private String 							accessor;			// the statement of the accessor.
	private PreparedStatement 					stmtHandle;			// statement handle for a prepared statement.
	private boolean 						isUpdate = false;	// true if the statement is an updating statement (update, insert, etc).
	private Date					accessorRegistrationDate = null;
	private Connection 			conHdl;
	private boolean                         isStatement = false;
	private boolean                         isStoredProc = false;

	/**
	 * Creates a DBAccessorObject object.
	 * @param accName the name of this accessor
	 * @param content the content of this accessor
	 * @param conn the connection to be used by this accessor
	 * @param regDate the registration date of this accessor
	 */
	public DBAccessorObject(String accName, String content, Connection conn, Date regDate) throws DBAccessorObjectException
	{
		boolean debugON = HAPILogger.LOGGER.isLoggable(Level.FINER);
		if (debugON) HAPILogger.LOGGER.entering(CLASSNAME, "DBAccessorObject");
		printMethodName("DBAccessorObject()");
		printMethodName("DBAccessorObject() accName: "+accName);
		printMethodName("DBAccessorObject() content: "+content);
		printMethodName("DBAccessorObject() conn"+conn.toString());
		name = accName;
		accessor = content;
		conHdl = conn;
		stmtHandle = null;
		// The update flag uses a narrower test than the split below: "{ call p }" is marked as
		// updating, since only "select" and "{call" are excluded.
		isUpdate = isUpdate(content);
		setAccessorRegistrationDate(regDate);

		// Determine whether the statement is a SQL call statement (stored proc) or
		// an ordinary select/insert/update/delete statement.
		StringTokenizer tokenize = new StringTokenizer(accessor);
		String keyToken = null;

		// nextToken() throws NoSuchElementException on an empty or all-whitespace statement, so
		// the constructor fails before any flag is set.
		keyToken = tokenize.nextToken();
		// Only the first whitespace-separated token is checked, so "select*from t" is neither a
		// statement nor a stored proc and getStmtHandle() then returns null.
		if(keyToken.equalsIgnoreCase("select") || keyToken.equalsIgnoreCase("update")
			|| keyToken.equalsIgnoreCase("delete") || keyToken.equalsIgnoreCase("insert")) {
				isStatement = true;
			}
		else if(keyToken.equalsIgnoreCase("{call") 
				|| keyToken.equalsIgnoreCase("{")
				|| keyToken.equalsIgnoreCase(CALL_STRING_WITH_RETURN)
				||keyToken.equalsIgnoreCase("?=")){
			isStoredProc = true;
		}

		if (debugON) HAPILogger.LOGGER.exiting(CLASSNAME, "DBAccessorObject");
	}

	/**
	 * Returns the name of this accessorObject.
	 * @return this Accessor's name
	 */
	public String getName()
	{
		boolean debugON = HAPILogger.LOGGER.isLoggable(Level.FINER);
		if (debugON) HAPILogger.LOGGER.entering(CLASSNAME, "getName");
		String result = name;
		if (debugON) HAPILogger.LOGGER.exiting(CLASSNAME, "getName", result);
		return result;
	}

	/**
	 * Returns the accessor of this accessorObject.
	 * @return this PreparedStatement's accessor
	 */
	public String getAccessor()
	{
		boolean debugON = HAPILogger.LOGGER.isLoggable(Level.FINER);
		if (debugON) HAPILogger.LOGGER.entering(CLASSNAME, "getAccessor");
		String result = accessor;
		if (debugON) HAPILogger.LOGGER.exiting(CLASSNAME, "getAccessor", result);
		return result;
	}

	/**
	 * Returns the statement handle for the accessor, creating the
	 * handle if necessary.
	 * @return this accessorObject's statement handle
	 */
	public PreparedStatement getStmtHandle() throws SQLException
	{
		String METHODNAME="getStmtHandle";
		boolean debugON = HAPILogger.LOGGER.isLoggable(Level.FINER);
		if (debugON) HAPILogger.LOGGER.entering(CLASSNAME, "getStmtHandle");
		try {			
			// The handle is cached; once prepared it is reused until setStmtHandle replaces it,
			// even after setConnection changes the connection.
			if (stmtHandle != null) {
				if (debugON) HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME,
						"stmtHandle is not null");
				return stmtHandle;
			}
		
			if (isStatement) {
				if (debugON) HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME,
						"isStatement is true");
				stmtHandle = conHdl.prepareStatement(accessor);
			} else if (isStoredProc) {
				if (debugON) HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME,
						"isStoredProc is true");
				if (conHdl == null)
					printMethodName("Issues. conHdl is null");
				printMethodName("getStmtHandle: calling conHdl.prepareCall with accessor= " + accessor);				
				// A call statement is prepared with prepareCall, so the cached handle is a
				// CallableStatement, which isStoredProcedureCall relies on.
				stmtHandle = conHdl.prepareCall(accessor);
				printMethodName("getStmtHandle --set stmtHandle = conHdl.prepareCall(accessor)--");
				printMethodName(stmtHandle.toString());
			}
		} catch (SQLException e) {
			printMethodName("getStmtHandle: ERROR");
			throw e;
		} catch (Exception e) {
			printMethodName("getStmtHandle: ERROR");
			e.printStackTrace();
		}
		if (debugON) HAPILogger.LOGGER.exiting(CLASSNAME, "getStmtHandle", stmtHandle);
		return stmtHandle;
	}

	/**
	 * Sets the statement handle for this accessor.
	 */
	public void setStmtHandle(PreparedStatement stmtHdl)
	{
		boolean debugON = HAPILogger.LOGGER.isLoggable(Level.FINER);
		if (debugON) HAPILogger.LOGGER.entering(CLASSNAME, "setStmtHandle");
		stmtHandle = stmtHdl;
		if (debugON) HAPILogger.LOGGER.exiting(CLASSNAME, "setStmtHandle");
	}

	/**
	 * Returns true if this accessor is an updating statement, false otherwise.
	 * @return true if this accessor is an update statement, false otherwise
	 */
	public boolean isUpdate()
	{
		printMethodName("isUpdate() "+isUpdate);
  		boolean result = isUpdate;
		return result;
	}

	/**
	 * Utility to determine if a statement is an updating statement.
	 * Returns true if the first token is not select or {call.
	 */
	public static boolean isUpdate (String sqlStmt)
	{
		boolean debugON = HAPILogger.LOGGER.isLoggable(Level.FINER);
		if (debugON) HAPILogger.LOGGER.entering(CLASSNAME, "isUpdate", sqlStmt);
		StringTokenizer tokenizer = new StringTokenizer (sqlStmt);
		String keyToken = null;

		// As in the constructor, an empty statement throws here; keyToken itself is never null.
		keyToken = tokenizer.nextToken();

		boolean retVal = keyToken != null && !keyToken.equalsIgnoreCase(SELECT_STRING)
											&& !keyToken.equalsIgnoreCase(CALL_STRING);

		if (debugON) HAPILogger.LOGGER.exiting(CLASSNAME, "isUpdate", Boolean.valueOf(retVal));
		return retVal;
	}

/*
 *   Return true if the command starts with "{call" or "?", or
 *   the statement handle is a CallableStatement.
 */
	public boolean isStoredProcedureCall()
	{
		boolean debugON = HAPILogger.LOGGER.isLoggable(Level.FINER);
		if (debugON) HAPILogger.LOGGER.entering(CLASSNAME, "isStoredProcedureCall");
		printMethodName("isStoredProcedureCall");
		// A handle set through setStmtHandle as a CallableStatement counts as a call even when the
		// text would not.
		boolean retVal = (stmtHandle != null && stmtHandle instanceof CallableStatement)
						 || isCallStatement(accessor);
		if (debugON) HAPILogger.LOGGER.exiting(CLASSNAME, "isStoredProcedureCall", new Boolean(retVal));
		return retVal;
	}

	/*
	 *   Return true if the command starts with "{call" or "?".
	 */
	public static boolean isCallStatement (String sqlStmt)
	{
		boolean debugON = HAPILogger.LOGGER.isLoggable(Level.FINER);
		if (debugON) HAPILogger.LOGGER.entering(CLASSNAME, "isCallStatement", sqlStmt);
		// Unlike the constructor, "{" and "?=" are not recognised, so "{ call p }" returns false
		// here.
		StringTokenizer tokenizer = new StringTokenizer (sqlStmt);
		String keyToken = null;
		keyToken = tokenizer.nextToken();
		boolean retVal = keyToken != null && (keyToken.equalsIgnoreCase(CALL_STRING) || 
			(keyToken.equalsIgnoreCase(CALL_STRING_WITH_RETURN)));
		if (debugON) HAPILogger.LOGGER.exiting(CLASSNAME, "isCallStatement", Boolean.valueOf(retVal));
		return retVal;
	}

	public Date getAccessorRegistrationDate()
	{
		printMethodName("getAccessorRegistrationDate");
		Date result = accessorRegistrationDate;
		return result;
	}
	public void setAccessorRegistrationDate(Date regDate)
	{
		printMethodName("setAccessorRegistrationDate");
		accessorRegistrationDate = regDate;
	}

	public void setConnection(Connection con)
	{
		boolean debugON = HAPILogger.LOGGER.isLoggable(Level.FINER);
		if (debugON) HAPILogger.LOGGER.entering(CLASSNAME, "setConnection", con);
		// A null connection is ignored and the previous one kept.
		if (con != null)
			conHdl = con;
		if (debugON) HAPILogger.LOGGER.exiting(CLASSNAME, "setConnection");
	}
	public void printMethodName(String methodName)
	{
		StringBuffer printMe = new StringBuffer ("~~~~~~~~~~~DBAccessorObject.JAVA: ");
		printMe.append(methodName);
		boolean debugON = HAPILogger.LOGGER.isLoggable(Level.FINER);
		// Output goes only to the logger at FINER, so these messages cost a string build but are
		// silent at normal levels.
		if (debugON) HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, methodName, printMe.toString());
	}

}
