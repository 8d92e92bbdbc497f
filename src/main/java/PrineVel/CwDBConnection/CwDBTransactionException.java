/*
 * Exception for transaction failures in the connection layer, built from a message or a
 * CxExceptionObject passed to the parent.
 */
package PrineVel.CwDBConnection;

import PrineVel.CxExceptionObject;

public class CwDBTransactionException extends CwDBConnectionException
{
  
  /** use serialVersionUID for interoperability */
  private final static long serialVersionUID = 1L;
  
	public CwDBTransactionException(String msg)
	{
		super(msg); 
	}
	
	public CwDBTransactionException(CxExceptionObject e)
	{
		super(e);
	}

}
