/*
 * Serves as the base checked exception for this package, storing a CxExceptionObject and reading
 * its message and formatted message on demand. Each constructor sets both errorMessage and the
 * stored object, except the empty one.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class InterchangeExceptions extends Exception {
	private static final long serialVersionUID = 1L;
	public static final String COPYRIGHT = "Copyright Acme Software 2004, 2010.";

  public static final String CLASSNAME = InterchangeExceptions.class.getName();

  public String errorMessage;
  private CxExceptionObject msg;

  public InterchangeExceptions(CxExceptionObject errorMsg) {
    super();
    msg = errorMsg;
    // Calls getMsg at once, so a null errorMsg throws here instead of producing an empty
    // exception.
    errorMessage = msg.getMsg();
  }


  /**
   * Leaves msg null, so getMessage, getFormattedMessage and getExceptionObject all return null.
   */
  public InterchangeExceptions() {
  }

  public InterchangeExceptions(String msgText) {
    errorMessage = msgText;
    msg = new CxExceptionObject("", 0, 0, msgText);
  }

  /**
   * Overrides the Throwable message, ignoring anything passed to super, and reads the text from
   * the stored object.
   */
  public String getMessage() {
    if(msg != null)
      return msg.getMsg();
    return null;
  }

  public CxExceptionObject getExceptionObject() {
    return msg;
  }

  public String getFormattedMessage() {
    if(msg != null)
      return msg.getFormattedMsg();
    return null;
  }

}
