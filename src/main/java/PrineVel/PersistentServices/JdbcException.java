/*
 * Turns SQLExceptions into readable text and wraps generated messages into exception objects.
 * getExceptionMsg walks a chain of SQLExceptions, and both getException overloads end in the
 * list-based one, which adds that text only when an exception is given.
 */
package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

import java.sql.SQLException;
import java.util.ArrayList;

public class JdbcException {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	/*
	 * During DB access if SQLException occurs, this method
	 * will return String
	 */
	public static String getExceptionMsg(SQLException inf)
	{
		SQLException ex = inf;
		// Starts as a single space, so null input yields " ", not an empty string.
		String msg = " ";

		if (ex == null)
			return msg;
		while (ex != null) // walk the chain of SQLExceptions
		{
			msg =
				msg.concat(
					"(SQLState ["
						+ ex.getSQLState()
						+ "]:"
						+ ex.getMessage()
						+ "DB specific error:"
						+ ex.getErrorCode()
						+ ")");
			// Moves to the chained exception until none is left.
			ex = ex.getNextException();
		}
		return msg;
	}

	public static CxExceptionObject getException(Exception se, int type, int errNum, String param)  {

		// Wraps the single param so the list-based overload can be reused.
		ArrayList params = new ArrayList(1);
		params.add(param);
		return getException(params, se, type, errNum);
	}

public static CxExceptionObject getException(ArrayList params,Exception se, int type, int errNum) {
	String jdbcMsg = null;
	if(se != null)
	{
		// Any non-null se must be an SQLException, since it is cast before use.
		jdbcMsg = getExceptionMsg( (SQLException)se);
		try {
			// Thrown and caught at once, only to get its exception object.
			throw new InterchangeExceptions(CxContext.msgs.generateMsg(errNum ,type , params, jdbcMsg));
		} catch (InterchangeExceptions e) {
			return e.getExceptionObject();
		}
	}
	else {
		try {
			throw new InterchangeExceptions(CxContext.msgs.generateMsg(errNum ,type , params));
		} catch (InterchangeExceptions e) {
			return e.getExceptionObject();
		}
	}
}
}
