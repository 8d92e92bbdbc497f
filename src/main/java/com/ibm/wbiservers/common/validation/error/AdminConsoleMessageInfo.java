package com.ibm.wbiservers.common.validation.error;

import java.text.MessageFormat;

/**
 * Class used to contain messagesID's and arguments for messages
 * that will be displayed in the admin console on deployment
 * 
 *
 */
public class AdminConsoleMessageInfo {
	
	private String messageID;
	private Object[] arguments;
	
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2005, 2006.";
	
	public AdminConsoleMessageInfo(String messageID, Object[] arguments) {
		this.messageID = messageID;
		this.arguments = arguments;
	}
	
	/**
	 * Fills the pattern's placeholders from the stored arguments only; the message ID is not used
	 * here, so the caller must look up the pattern for that ID first.
	 */
	public String format(String pattern) {
		return MessageFormat.format(pattern, this.arguments);
	}
	
	public Object[] getArguments() {
		return arguments;
	}

	public String getMessageID() {
		return messageID;
	}

}
