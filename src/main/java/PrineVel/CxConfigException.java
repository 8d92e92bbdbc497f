package PrineVel;

import PrineVel.Exceptions.InterchangeExceptions;

/**
 * This is a general Exception for any Connector Configuration.
 */
public class CxConfigException extends InterchangeExceptions
{
	private static final long serialVersionUID = 1L;
/**
 * @param CxExceptionObject message
 */
public CxConfigException(CxExceptionObject message) {
	super(message);
}

/**
 * Builds the exception without a message object.
 */
public CxConfigException() {
	super();
}
}
