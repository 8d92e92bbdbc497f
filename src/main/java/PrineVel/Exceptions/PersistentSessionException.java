/*
 * Extends the base exception with the SQL error code and SQL state of a database failure. These
 * can be taken from an SQLException at construction or set later through setSQLExceptionCodes, and
 * toString prints them with the message.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

import java.sql.SQLException;

public class PersistentSessionException extends InterchangeExceptions {
	private static final long serialVersionUID = 1L;
  /**
   * Defaults to 0 and null respectively until a constructor or setSQLExceptionCodes fills them.
   */
  int SQLErrorCode;
  String SQLState;

  public PersistentSessionException(CxExceptionObject msg) {
    super(msg);
  }

  public PersistentSessionException(String msg) {
    super(msg);
  }

  public PersistentSessionException(CxExceptionObject msg, SQLException ex) {
    super(msg);
    setSQLExceptionCodes(ex);
  }

  /**
   * Uses the driver's message as the text and copies both codes, as setSQLExceptionCodes does.
   */
  public PersistentSessionException(SQLException sqlEx) {
    super(sqlEx.getMessage());
    SQLErrorCode = sqlEx.getErrorCode();
    SQLState = sqlEx.getSQLState();
  }

  /**
   * Returns false unconditionally in this class, whatever the stored codes are.
   */
  public boolean isThisADeadlockException() {
    return false;
  }

  public int getSQLErrorCode() {
    return SQLErrorCode;
  }

  public String getSQLState() {
    return SQLState;
  }

  /**
   * A null argument leaves the existing codes unchanged rather than clearing them.
   */
  public void setSQLExceptionCodes(SQLException se) {
    if (se != null) {
      SQLErrorCode = se.getErrorCode();
      SQLState = se.getSQLState();
    }
  }

  /**
   * Unset fields print as 0 and "null", and a missing message prints as "null".
   */
  public String toString() {
    StringBuffer str1 = new StringBuffer();
    str1.append(" PersistentSessionException : \n");
    str1.append(" SQLErrorCode : " + SQLErrorCode + "\n");
    str1.append("SQLState : " + SQLState + "\n");
    str1.append("Error message : " + getMessage() + "\n");
    return str1.toString();
  }

}
