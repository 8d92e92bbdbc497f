package com.ibm.wbiserver.common.mbean;

import java.io.Serializable;

/**
 * The validation message defineds the error in the config
 */
public class ValidationMessage implements Serializable {
	
	public static final  String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";
	
	/** The serialization version   */
	static final long serialVersionUID = 8541011680312987680L;
	
	private String messageID;
	private Object[] arguments;
	
    /**
     * Return the string representation of the validation message with its messageID
     */
    public String toString() {
        // The arguments are left out of this output. Only the message id is printed.
        return new String("\n ValidationMessage \n" + "   messageID = " + messageID);
    }
	
	public ValidationMessage(String messageID, Object[] arguments) {
		this.messageID = messageID;
		// The array is stored as given, without a copy, so later changes by the caller show
		// through here.
		this.arguments= arguments;
	}
	
    public Object[] getArguments() {
        return arguments;
    }

    public void setArguments(Object[] args) {
        this.arguments = args;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }
		
}
