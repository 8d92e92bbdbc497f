/*
 * Exception for SQL failures in the connection layer, built from a message or a CxExceptionObject
 * passed to the parent.
 */
package PrineVel.CwDBConnection;

import PrineVel.CxExceptionObject;

public class CwDBSQLException extends CwDBConnectionException
{
  
  /** use serialVersionUID for interoperability */
  private final static long serialVersionUID = 1L;
  
	public CwDBSQLException(String msg)
	{
		super(msg); 
	}

   public CwDBSQLException(CxExceptionObject e)
   {
      super(e);
   }
}
