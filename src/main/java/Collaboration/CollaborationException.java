package Collaboration;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;
import PrineVel.CxMsgFormat;

/**
 * 
 * This is a general Exception for a Collaboration.
 */
public class CollaborationException extends RunTimeEntityException
{
	private static final long serialVersionUID = 1L;
	private String type;
	private String subType;
	private String errorSpace = " ";
	/**
	 * Set only by the three-argument constructor that takes a flag; it is false otherwise.
	 */
	private boolean llbp = false;
	/**
	 * @param CxExceptionObject message
	 */
	public CollaborationException(String pType, CxExceptionObject message)
	{
		super(message);
		type = pType;
	}
	
	/**
	 * @param CxExceptionObject message
	 * @param boolean Last Line Before Proceed
	 */
	public CollaborationException(String pType, CxExceptionObject message, boolean pLLBP)
	{
	    this(pType, message);
		llbp = pLLBP;
	}
	
	/**
	 * @param String message
	 */
	public CollaborationException(String pType, String message)
	{
		super(message);
		type = pType;
	}
	public CollaborationException(String pType, String pSubType, CxExceptionObject message)
	{
	    this(pType, message);
		subType = pSubType;
	}

	/**
	 * The message text is written into the given exception object before that object becomes this
	 * exception's content.
	 */
	public CollaborationException(String pType, String pSubType, String message, CxExceptionObject e)
	{
	    super(e);
	    e.setMsg(message);
		type = pType;
		subType = pSubType;
	}
	
	
	/**
	 * @return java.lang.String
	 */
	@Override
	public String getType()
	{
		return type;
	}
	
	@Override
	public String toString()
	{
		// getMessage() is overridden below, so this prints the prefixed form with the message
		// number.
		String message = this.getMessage();
		if (message == null)
			message = "";

		return type + ": " + message;
	}	

	@Override
	public String getSubType()
	{
	    return subType;
	}
	
	@Override
	public String getMessage() {
	    // Every constructor must leave an exception object set, since its message type and number
	    // are read here without a null check.
	    CxExceptionObject collabException =  getExceptionObject();
		String msgPrefix = CxMsgFormat.getMsgPrefix(collabException.getMsgType());
		int msgNumber = collabException.getMsgNumber();
		// The result has the form "prefix number text prefixnumber", with the prefix and number
		// repeated at the end.
		return msgPrefix + 
        	errorSpace + msgNumber + errorSpace + super.getMessage() 
			+ errorSpace + msgPrefix + msgNumber;
	}
	
	/**
	 * Returns the message number of the exception contained object.
	 * 
	 * @return This is the base exceptions message number.
	 * @see CxExceptionObject for all valid message numbers.
	 */
	public int getMsgNumber() {
		CxExceptionObject collabException = getExceptionObject();
		return collabException.getMsgNumber();
	}
	
	/**
	 * Returns the value of flag.
	 * 
	 * @return boolean
	 */
	public boolean isLLBP()
	{
	    return llbp;
	}	
}
