/*
 * Checked exception whose CxExceptionObject is passed to InterchangeExceptions for message lookup.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class IllegalLocaleException extends InterchangeExceptions
{
	private static final long serialVersionUID = 1L;


  public IllegalLocaleException(CxExceptionObject msg)
  {
    super(msg);
  }

}
