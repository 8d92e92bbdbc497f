package PrineVel;

import PrineVel.Exceptions.InterchangeExceptions;

/**
 * This is a general Exception for a Business Object Handler.
 */
public class BOFormatException extends InterchangeExceptions
{
	private static final long serialVersionUID = 1L;
/**
 * @param CxExceptionObject message
 */
public BOFormatException(CxExceptionObject message) {
	// The message object is passed straight to the base exception.
	super(message);
}
}
